package com.tornerex.player.player.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.di._isPlayerRunning
import com.tornerex.player.online.domain.model.Scheduled
import com.tornerex.player.online.ui.setting.SettingActivity
import com.tornerex.player.online.ui.setup.SetupActivity
import com.tornerex.player.online.utils.download.ScreenShotStatus
import com.tornerex.player.online.utils.download.ScreenShotStatusLiveData
import com.tornerex.player.online.utils.ext.REQUEST_CODE_SCREEN_CAPTURE
import com.tornerex.player.player.adapter.PlayListAdapter
import com.tornerex.player.player.helper.GlobalText
import com.tornerex.player.player.helper.widget.NonScrollableRecyclerView
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val main = shadowOf(Looper.getMainLooper())
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()
    private val preferences = TornerexSignPreferences()

    @After
    fun destroy() = started.forEach { if (!it.get().isDestroyed) it.destroy() }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup().get().also { main.idle() }

    private fun writeLayout(regions: String, mapping: String = "[]") =
        File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Tornerex/library").apply { mkdirs() }.parentFile!!.also {
            File(it, "mapping.json").writeText(mapping)
            File(it, "layout.xml").writeText("""<layout width="1000" height="500" bgcolor="#000000">$regions</layout>""")
        }

    private fun clock(id: Int, duration: Int) =
        """<media id="$id" type="clock" duration="$duration"><options><clockTypeId>1</clockTypeId></options><raw><format>x</format></raw></media>"""

    private fun clocks(n: Int, duration: Int) = """<region id="1" width="1000" height="500" top="0" left="0" zindex="0">""" +
        (1..n).joinToString("") { clock(it, duration) } + "</region>"

    private fun rows(activity: MainActivity) =
        java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<com.tornerex.player.online.data.local.entity.ProofOfPlayEntity>> { activity.proofOfPlayRepository.proofOfPlayDao.getAll() }.get()

    private fun shown(activity: MainActivity) =
        (activity.multiplePlayLists[0].recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /** Sets this device up for sync on SetupActivity's fields, offline with the layout written here as its unpacked ZIP. */
    private fun setUp(slave: Boolean) {
        val setup = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        main.idleFor(2, TimeUnit.SECONDS)
        setup.binding.vAccountInformation.apply {
            msOnline.isChecked = false
            msSync.isChecked = true
            msSlave.isChecked = slave
            if (slave) { tieIpAddress.setText("127.0.0.1"); tiePortServer.setText(GlobalText.PORT_SYNC.toString()); tieNumberOfPlayer.setText("1") }
            else tieTotalPlayer.setText("2")
            setup.isUriZipFile = true
            mbSaveSetting.performClick()
        }
        main.idleFor(6, TimeUnit.SECONDS)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) { Thread.sleep(20); main.idle() }
    }

    @Test
    fun playsBothRegionsOfTheDownloadedLayoutAndRecordsProofOfPlay() {
        val dir = writeLayout("""
              <region id="1" width="1000" height="400" top="0" left="0" zindex="2">
                <media id="10" type="image" duration="3" fileId="5"/>
                <media id="11" type="clock" duration="3"><options><clockTypeId>2</clockTypeId></options><raw><format>[HH:mm]</format></raw></media>
              </region>
              <region id="2" width="500" height="100" top="400" left="250" zindex="1">
                <media id="20" type="clock" duration="60"><options><clockTypeId>2</clockTypeId></options><raw><format>[HH:mm]</format></raw></media>
              </region>""", """[{"mediaid":"5","mediaFileName":"a.png"}]""")
        File(dir, "library/a.png").writeBytes(ByteArray(8))
        preferences.defaultLayoutId = 20

        val activity = start()

        // Region 2 has the lower zindex, so it is added (drawn) first; sizes scale with the screen.
        val regions = (0 until activity.root.childCount).map { activity.root.getChildAt(it) as NonScrollableRecyclerView }
        assertEquals(listOf(2, 1), regions.map { rv -> activity.multiplePlayLists.first { it.recyclerView === rv }.idRecyclerView })
        val screen = activity.resources.displayMetrics
        val params = regions[0].layoutParams as RelativeLayout.LayoutParams
        assertEquals(listOf(Math.round(500f * screen.widthPixels / 1000), Math.round(100f * screen.heightPixels / 500), Math.round(250f * screen.widthPixels / 1000)),
            listOf(params.width, params.height, params.leftMargin))
        assertTrue(firstSlide(regions[1]) is ImageView)
        assertTrue(firstSlide(regions[0]) is TextClock)
        assertTrue(_isPlayerRunning.value)

        // After the image's 3 s the region moves to the clock, and the image's play is stored.
        main.idleFor(3100, TimeUnit.MILLISECONDS)
        val deadline = System.currentTimeMillis() + 5000
        while (rows(activity).none { it.mediaId == 10 } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val row = rows(activity).single { it.mediaId == 10 }
        assertEquals(listOf("image", 1, 20), listOf(row.type, row.widgetId, row.layoutId))
        assertTrue(row.start.isNotEmpty() && row.end.isNotEmpty())

        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        main.idle()
        assertEquals(ScreenShotStatus.AVAILABLE, ScreenShotStatusLiveData.value)
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun firstSlide(region: NonScrollableRecyclerView) =
        (region.getChildAt(0) as RelativeLayout).getChildAt(0)

    @Test
    fun aTickerShownAgainTurnsToItsNextItem() {
        val dir = writeLayout("""<region id="1" width="1000" height="500" top="0" left="0"><media id="6" type="ticker" duration="3">
            <options><templateId>title-only</templateId><effect>fade_in</effect><speed>1</speed></options></media>${clock(7, 3)}</region>""")
        File(dir, "6.json").writeText("""{"items":[{"title":"One","enclosure":{}},{"title":"Two","enclosure":{}}]}""")
        val activity = start()
        val tickerItem = {
            val ticker = (firstSlide(activity.multiplePlayLists[0].recyclerView) as LinearLayout).getChildAt(0) as RecyclerView
            (ticker.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
        main.idleFor(1600, TimeUnit.MILLISECONDS)
        assertEquals(1, tickerItem())

        // The clock's 3 s, then the ticker again.
        main.idleFor(4500, TimeUnit.MILLISECONDS)
        assertEquals(listOf(0, 0), listOf(shown(activity), tickerItem()))
        main.idleFor(1600, TimeUnit.MILLISECONDS)
        assertEquals(1, tickerItem())
    }

    @Test
    fun aSlaveFollowsTheMastersSlidePlaysOnWhenTheMasterGoesAndRejoinsIt() {
        // Minute-long slides: the master stays on one slide while the players wait for each other.
        writeLayout(clocks(3, 60))
        setUp(slave = false)
        val master = start()
        main.idleFor(60100, TimeUnit.MILLISECONDS)
        assertEquals(1, shown(master))

        setUp(slave = true)
        val slave = start()
        // The slave's first region shows the master's slide and steps on at the master's deadline.
        waitFor { slave.offlineRunner.isRunning }
        main.idleFor(50, TimeUnit.MILLISECONDS)
        assertEquals(shown(master), shown(slave))

        // Without its master the slave's own slide timer takes the region on from there.
        started[0].destroy()
        waitFor { !slave.offlineRunner.isRunning }
        main.idle()
        val resumed = slave.curPosMap[1]!!
        assertEquals(PlayListAdapter.currentPosition, resumed)
        main.idleFor(60100, TimeUnit.MILLISECONDS)
        assertEquals((resumed + 1) % 3, slave.curPosMap[1])

        // The slave tries again every 3 s and follows its master once it is back (one app's preferences stand for both
        // devices here, so the master's role is put back).
        preferences.isMaster = true; preferences.isSlave = false
        val back = start()
        main.idleFor(3100, TimeUnit.MILLISECONDS)
        waitFor { slave.offlineRunner.isRunning }
        main.idleFor(50, TimeUnit.MILLISECONDS)
        assertEquals(shown(back), shown(slave))
    }

    @Test
    fun aSlaveWithoutMasterPlaysOnItsOwnAndIgnoresAMalformedPayload() {
        writeLayout(clocks(2, 1500))
        preferences.syncOrSingle = true; preferences.isMaster = false; preferences.isSlave = true
        preferences.ipAddress = "127.0.0.1"; preferences.playerPort = ServerSocket(0).use { it.localPort }.toString()
        val slave = start()
        slave.onSyncMessage("{\"position\": \"oops", "success", 1)
        waitFor { !slave.syncClient.isConnecting }
        main.idleFor(1600, TimeUnit.MILLISECONDS)
        assertFalse(slave.offlineRunner.isRunning)
        assertEquals(1, shown(slave))
    }

    @Test
    fun theCommandSocketAnswersAndRestartsTheLayout() {
        writeLayout(clocks(2, 1500))
        preferences.syncOrSingle = false
        val activity = start()
        main.idleFor(1600, TimeUnit.MILLISECONDS)
        assertEquals(1, shown(activity))

        var answer = ""
        waitFor {
            runCatching {
                Socket("127.0.0.1", GlobalText.PORT).use {
                    DataOutputStream(it.getOutputStream()).writeUTF("""{"BRAND":"android","IP_TARGET":"127.0.0.1","COMMAND":"restart"}""")
                    answer = DataInputStream(it.getInputStream()).readUTF()
                }
            }.isSuccess
        }
        assertTrue(answer.startsWith("Sukses...#"))
        main.idle()
        assertEquals(0, shown(activity))
    }

    @Test
    fun aClientClosingWithoutACommandLeavesTheCommandSocketListening() {
        writeLayout(clocks(2, 1500))
        preferences.syncOrSingle = false
        val activity = start()
        waitFor { runCatching { Socket("127.0.0.1", GlobalText.PORT).close() }.isSuccess }

        var answer = ""
        waitFor {
            runCatching {
                Socket("127.0.0.1", GlobalText.PORT).use {
                    it.soTimeout = 2000
                    DataOutputStream(it.getOutputStream()).writeUTF("""{"BRAND":"android","IP_TARGET":"127.0.0.1","COMMAND":"stop"}""")
                    answer = DataInputStream(it.getInputStream()).readUTF()
                }
            }.isSuccess
        }
        assertEquals("Sukses...#1", answer)
        main.idle()
        assertTrue(activity.multiplePlayLists.isEmpty())
    }

    @Test
    fun aStoppedSlaveDialsItsMasterAgainWhenTheMasterGoes() {
        writeLayout(clocks(2, 60))
        setUp(slave = false)
        start()
        setUp(slave = true)
        val slave = start()
        waitFor { slave.offlineRunner.isRunning }

        // A stop command clears the slave's screen; its master then goes and comes back.
        slave.onCommand(GlobalText.STOP)
        started[0].destroy()
        preferences.isMaster = true; preferences.isSlave = false
        val back = start()
        waitFor { main.idleFor(1, TimeUnit.SECONDS); back.syncServer.connections.isNotEmpty() }
        assertEquals(1, back.syncServer.connections.size)
    }

    @Test
    fun aCampaignSlaveFollowsItsMastersLayoutAndRejoinsItWhenItRestarts() {
        val storage = RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!
        for (id in 1..2) File(storage, "Tornerex/Campaign/Layout_$id").apply { mkdirs() }.also {
            File(it, "layout.xml").writeText("""<layout width="1000" height="500">${clocks(1, 60)}</layout>""")
        }
        File(storage, "Tornerex/multipleMapping.json").writeText(
            """[{"layoutID":2,"displayOrder":2,"duration":60},{"layoutID":1,"displayOrder":1,"duration":60}]""")
        // As a campaign download leaves it.
        preferences.isCampaignOrDefault = "keyIsCampaignLayout"
        setUp(slave = false)
        val master = start()
        // The master is on Layout_2 when its slave starts, and tells the slave so once it connects.
        master.nextLayout.run()
        setUp(slave = true)
        val slave = start()
        waitFor { slave.folderIndex == 1 }
        assertEquals("Layout_2", slave.folderNames[slave.folderIndex].folderName)

        // Without its master the slave's own timer takes it on to Layout_1. The restarted master shows Layout_1 too: the
        // slave rejoins it and, told the layout it shows already, restarts its timer, so it stays with its master.
        started[0].destroy()
        main.idleFor(70, TimeUnit.SECONDS)
        preferences.isMaster = true; preferences.isSlave = false
        val back = start()
        main.idleFor(3100, TimeUnit.MILLISECONDS)
        waitFor { back.campaignServer.hashSet.isNotEmpty() }
        repeat(50) { Thread.sleep(10); main.idleFor(1, TimeUnit.SECONDS) }
        assertEquals(listOf(0, 0), listOf(back.folderIndex, slave.folderIndex))
    }

    @Test
    fun eachSlideShownGivesOneRowWithItsLayoutAndScheduleAcrossALayoutSwitch() {
        val storage = RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!
        // Layout 1: a one-item region, and a region whose image has no media and is skipped; layout 2: one item.
        mapOf(1 to """<region id="1" width="1000" height="250" top="0" left="0">${clock(1, 60)}</region>
                 <region id="2" width="1000" height="250" top="250" left="0">${clock(2, 2)}<media id="3" type="image" duration="2" fileId="9"/>${clock(4, 2)}</region>""",
            2 to """<region id="1" width="1000" height="500" top="0" left="0">${clock(5, 60)}</region>""").forEach { (id, regions) ->
            File(storage, "Tornerex/Campaign/Layout_$id").apply { mkdirs() }.also { File(it, "layout.xml").writeText("<layout width=\"1000\" height=\"500\">$regions</layout>") }
        }
        File(storage, "Tornerex/multipleMapping.json").writeText(
            """[{"layoutID":1,"displayOrder":1,"duration":5},{"layoutID":2,"displayOrder":2,"duration":5}]""")
        preferences.isCampaignOrDefault = "keyIsCampaignLayout"
        preferences.saveScheduledResults(listOf(7 to 1, 8 to 2).map { (id, layout) -> Scheduled.Result(id = id, layouts = listOf(Scheduled.Layout(layoutID = layout))) })

        // Layout 1's 5 s show slides 2 and 4 in the second region; then layout 2 plays until the player closes.
        val activity = start()
        main.idleFor(5100, TimeUnit.MILLISECONDS)
        started.single().destroy()
        // The database outlives each test: earlier tests' rows name other layouts.
        val played = { rows(activity).filter { it.layoutId in 1..2 }.map { listOf(it.mediaId, it.layoutId, it.scheduleId) }.sortedBy { it[0] } }
        waitFor { played().size >= 4 }
        assertEquals(listOf(listOf(1, 1, 7), listOf(2, 1, 7), listOf(4, 1, 7), listOf(5, 2, 8)), played())
    }
}
