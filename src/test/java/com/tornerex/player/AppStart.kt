package com.tornerex.player

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.tornerex.cms.CmsStandIn
import com.tornerex.player.online.data.local.database.ProofOfPlayDB
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity
import com.tornerex.player.online.ui.setup.SetupActivity
import com.tornerex.player.player.activity.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.jsoup.Jsoup
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The start command (see README): runs the app in its host here, Robolectric, the way Android would.
 * It starts the CMS stand-in, points the app at it through the app's own settings (the server-address
 * preference and the native-lib stand-in's settings), launches the manifest's launcher activity through
 * TornerexSignApp and then each activity the app opens in turn, keeping the main looper (and with it
 * WorkManager's callbacks) going for -Dapp.start seconds. On the registration and setup screens it fills
 * in the form as a person would; the stand-in refuses the licence, and once the screen shows that, the run
 * goes on behind the check from a registration that test code stores (RegisteredDevice). The app's log goes to stdout, a PNG of each screen shown is saved under
 * target/screens, and the number of proof-of-play rows is printed at the end. Left out of the default
 * test run by the pom's surefire excludes; -Dtest=AppStart runs it.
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
        val seconds = System.getProperty("app.start")?.toLongOrNull() ?: 60
        ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        TornerexSignPreferences().dynamicBaseUrl = cms!!.baseUrl()

        val screens = File("target/screens").apply { mkdirs() }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var controller = open(launch)
        var shown = 0
        save(controller.get(), File(screens, "${++shown}-${controller.get().javaClass.simpleName}.png"))
        var used = false
        // The device is online: its network has internet, and Android tells each network callback
        // (WorkManager's network constraint among them) so, once, as a real device does.
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        val told = mutableSetOf<ConnectivityManager.NetworkCallback>()

        for (second in 1..seconds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Lets the app's background threads (network, WorkManager) run between looper steps.
            Thread.sleep(200)
            (shadowOf(network).networkCallbacks - told).forEach {
                told += it
                it.onAvailable(network.activeNetwork!!)
                it.onCapabilitiesChanged(network.activeNetwork!!, online)
            }
            if (!used) used = use(controller.get())
            // The stand-in, as a licence server's must, refuses the licence: once the screen shows the
            // refusal, the run goes on behind the check, from a device whose registration test code stores.
            val refusal = controller.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            if (controller.get() is RegisterOnlineActivity && refusal != null && !TornerexSignPreferences().isRegister) {
                println("AppStart: ${second}s the registration screen shows: ${refusal.text}")
                save(controller.get(), File(screens, "${++shown}-RegistrationRefused.png"))
                RegisteredDevice.store(cms!!.baseUrl())
                controller.get().startActivity(Intent.makeRestartActivityTask(launch.component))
            }
            // The player changes slides by itself: its screen is saved every 5 seconds.
            if (controller.get() is MainActivity && second % 5 == 0L) {
                save(controller.get(), File(screens, "${++shown}-MainActivity-${second}s.png"))
            }
            val next = shadowOf(app).nextStartedActivity ?: continue
            println("AppStart: ${second}s ${controller.get().javaClass.simpleName} opens ${next.component?.className}")
            if (next.component?.packageName != app.packageName) {
                // A system screen asking the person's consent (screen capture): the person allows it.
                shadowOf(controller.get()).receiveResult(next, Activity.RESULT_OK, Intent())
                continue
            }
            if (controller.get().isFinishing) controller.pause().stop().destroy()
            controller = open(next)
            used = false
            save(controller.get(), File(screens, "${++shown}-${controller.get().javaClass.simpleName}.png"))
        }
        val db = ProofOfPlayDB.getDatabase(app)
        val (plays, sends) = runBlocking { db.proofOfPlay().getAll().size to db.popData().getAll().size }
        println("AppStart: ProofOfPlayDB holds $plays proof-of-play rows and $sends POP-data rows")
    }

    /** Does on the screen what a person would; true once done. */
    private fun use(activity: Activity): Boolean = when (activity) {
        is RegisterOnlineActivity -> with(activity.binding) {
            // A Robolectric device has no ANDROID_ID of its own, which the device id is made from.
            Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
            msCloud.isChecked = false
            tieServerAddress.setText(cms!!.baseUrl())
            tieEmail.setText("display@example.com")
            tieLicence.setText("lic-1")
            tieDisplayName.setText("Lobby TV")
            mbGenerate.performClick()
            mbStart.performClick()
        }
        is SetupActivity -> with(activity.binding.vAccountInformation) {
            msOnline.isChecked = true
            mbSaveSetting.performClick()
        }
        else -> true
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun save(activity: Activity, file: File) = save(activity.window.decorView, file)

    private fun save(view: View, file: File) {
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("AppStart: saved $file")
        // Robolectric draws no web page, so the pages the screen's web views show are printed.
        webViews(view).map { shadowOf(it).lastLoadDataWithBaseURL?.data?.let { page -> Jsoup.parse(page).body().text() } ?: shadowOf(it).lastLoadedUrl }
            .distinct().forEach { println("AppStart:   a web view shows: $it") }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
