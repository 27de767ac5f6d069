package com.tornerex.player

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.tornerex.cms.CmsStandIn
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The start command (see README): runs the app in its host here, Robolectric, the way Android would.
 * It starts the CMS stand-in, points the app at it through the app's own settings (the server-address
 * preference and the native-lib stand-in's settings), launches the manifest's launcher activity through
 * TornerexSignApp and then each activity the app opens in turn, keeping the main looper (and with it
 * WorkManager's callbacks) going for -Dapp.start seconds. The app's log goes to stdout and a PNG of each
 * screen shown is saved under target/screens. Skipped unless -Dapp.start is given.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AppStart {

    companion object {
        private var cms: CmsStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startCms() {
            assumeTrue(System.getProperty("app.start") != null)
            val content = Paths.get(System.getProperty("app.content", "src/test/resources/cms"))
            cms = CmsStandIn(content, Files.createTempDirectory("cms-store"), "start-token").start(0)
            System.setProperty("TORNEREX_BASE_URL", cms!!.baseUrl())
            System.setProperty("TORNEREX_TOKEN", "start-token")
        }

        @AfterClass
        @JvmStatic
        fun stopCms() {
            cms?.stop()
        }
    }

    @Test
    fun start() {
        val seconds = System.getProperty("app.start")!!.toLongOrNull() ?: 60
        ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        TornerexSignPreferences().dynamicBaseUrl = cms!!.baseUrl()

        val screens = File("target/screens").apply { mkdirs() }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var controller = open(launch)
        var shown = 0
        save(controller.get(), File(screens, "${++shown}-${controller.get().javaClass.simpleName}.png"))

        for (second in 1..seconds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Lets the app's background threads (network, WorkManager) run between looper steps.
            Thread.sleep(200)
            val next = shadowOf(app).nextStartedActivity ?: continue
            println("AppStart: ${second}s ${controller.get().javaClass.simpleName} opens ${next.component?.className}")
            if (controller.get().isFinishing) controller.pause().stop().destroy()
            controller = open(next)
            save(controller.get(), File(screens, "${++shown}-${controller.get().javaClass.simpleName}.png"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun save(activity: Activity, file: File) {
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("AppStart: saved $file")
    }
}
