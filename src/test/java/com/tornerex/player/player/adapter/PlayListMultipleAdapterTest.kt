package com.tornerex.player.player.adapter

import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.AnalogClock
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextClock
import android.widget.VideoView
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornerex.player.R
import com.tornerex.player.online.ui.errorlog.ErrorLogActionListener
import com.tornerex.player.player.helper.widget.CustomWebView
import com.tornerex.player.player.helper.widget.FullScreenVideoView
import com.tornerex.player.player.helper.widget.NonScrollableRecyclerView
import com.tornerex.player.player.model.DurationWithId
import com.tornerex.player.player.model.ProofOfPlayWithId
import java.io.File
import java.util.concurrent.TimeUnit
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.util.DataSource
import org.w3c.dom.Element
import org.w3c.dom.Node

@RunWith(RobolectricTestRunner::class)
class PlayListMultipleAdapterTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val errors = mutableListOf<String>()
    private val recyclerViewMap = HashMap<Int, NonScrollableRecyclerView>()
    private val curPosMap = HashMap<Int, Int>()

    private fun nodes(vararg media: String): List<Node> {
        val xml = "<region>${media.joinToString("")}</region>"
        val root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml.byteInputStream()).documentElement
        val list = root.getElementsByTagName("media")
        return (0 until list.length).map { list.item(it) as Element }
    }

    private fun adapter(nodes: List<Node>, durations: List<Int>, mapping: String = "[]") = PlayListMultipleAdapter(
        activity, activity, nodes, mapping, "400", "300", "Tornerex", listOf(DurationWithId(7, durations)), 7, 1f, 1f,
        hashMapOf(7 to ProofOfPlayWithId(7, com.tornerex.player.online.data.local.entity.ProofOfPlayEntity())), null,
        curPosMap, HashMap(), activity.lifecycle, recyclerViewMap, false, false, null,
        object : ErrorLogActionListener {
            override fun onErrorLogged(source: String, message: String) { errors.add(message) }
        })

    private fun bind(adapter: PlayListMultipleAdapter, position: Int): RelativeLayout {
        val holder = adapter.onCreateViewHolder(RelativeLayout(activity), 0)
        adapter.onBindViewHolder(holder, position)
        return holder.layout
    }

    private fun libraryFile(name: String) = File(activity.getExternalFilesDir(null), "Tornerex/library/$name").apply {
        parentFile!!.mkdirs(); writeBytes(ByteArray(16))
    }

    private fun recycler(adapter: PlayListMultipleAdapter) = NonScrollableRecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerViewMap[7] = this
        activity.setContentView(this)
        this.adapter = adapter
    }

    @Test
    fun eachItemKindBindsItsView() {
        libraryFile("a.png"); libraryFile("b.mp4")
        File(activity.getExternalFilesDir(null), "Tornerex/9.json").writeText(
            """{"title":"t","items":[{"title":"News","enclosure":{"mediaFileName":"a.png"}}]}""")
        val adapter = adapter(nodes(
            """<media id="1" type="text"><options><effect>marqueeLeft</effect><speed>5</speed></options><raw><text>&lt;p style="font-size: 20px;"&gt;Hi&lt;/p&gt;</text></raw></media>""",
            """<media id="2" type="text"><options><effect>none</effect></options><raw><text>[Clock]</text></raw></media>""",
            """<media id="3" type="clock"><options><clockTypeId>1</clockTypeId></options><raw><format>x</format></raw></media>""",
            """<media id="4" type="clock"><options><clockTypeId>2</clockTypeId></options><raw><format>&lt;span style="font-size: 30px; color: #ff0000;"&gt;[HH:mm]&lt;/span&gt;</format></raw></media>""",
            """<media id="5" type="image" fileId="11"/>""",
            """<media id="6" type="video" fileId="12"><options><scaleType>stretch</scaleType></options></media>""",
            """<media id="7" type="webpage"><options><uri>https%3A%2F%2Fexample.org%2F</uri><scaling>80</scaling></options></media>""",
            """<media id="8" type="embedded"><raw><embedHtml>&lt;iframe src="https://www.youtube.com/embed/abcdefgh"&gt;&lt;/iframe&gt;</embedHtml></raw></media>""",
            """<media id="9" type="ticker"><options><templateId>title-only</templateId><effect>fade_in</effect><speed>3</speed></options></media>"""),
            List(9) { 5 }, """[{"mediaid":"11","mediaFileName":"a.png"},{"nameValuePairs":{"mediaid":12,"mediaFileName":"b.mp4"}}]""")

        assertTrue(((bind(adapter, 0).getChildAt(0) as RelativeLayout).getChildAt(0)) is CustomWebView)
        assertTrue((bind(adapter, 1).getChildAt(0) as RelativeLayout).getChildAt(0) is TextClock)
        assertTrue((bind(adapter, 2).getChildAt(0) as LinearLayout).getChildAt(0) is AnalogClock)
        val digital = bind(adapter, 3).getChildAt(0) as TextClock
        assertEquals(0xFFFF0000.toInt(), digital.currentTextColor)
        assertEquals(11, (bind(adapter, 4).getChildAt(0) as ImageView).id)
        assertTrue((bind(adapter, 5).getChildAt(0) as LinearLayout).getChildAt(0) is FullScreenVideoView)
        val page = bind(adapter, 6)
        val gecko = (page.getChildAt(0) as RelativeLayout).getChildAt(0) as GeckoView
        assertTrue(gecko.session!!.isOpen)
        assertEquals("https://example.org/", shadowOf(gecko.webView).lastLoadedUrl)
        val embedded = (bind(adapter, 7).getChildAt(0) as RelativeLayout).getChildAt(0) as WebView
        assertTrue((shadowOf(embedded) as ShadowWebView).lastLoadDataWithBaseURL.data.contains("youtube.com/embed/abcdefgh"))
        val ticker = (bind(adapter, 8).getChildAt(0) as LinearLayout).getChildAt(0) as RecyclerView
        assertEquals(1, ticker.adapter!!.itemCount)
    }

    @Test
    fun prettyPrintedTextAndClockRenderOnceWithoutError() {
        val adapter = adapter(nodes("""<media id="1" type="text">
              <raw><text>&lt;p&gt;Hello&lt;/p&gt;</text></raw>
              <options><effect>none</effect></options>
            </media>""", """<media id="2" type="clock">
              <raw><format>x</format></raw>
              <options><clockTypeId>1</clockTypeId></options>
            </media>"""), listOf(5, 5))

        assertEquals(1, bind(adapter, 0).childCount)
        assertEquals(1, bind(adapter, 1).childCount)
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun fractionalPixelFontSizeSizesTheTextClock() {
        val adapter = adapter(nodes("""<media id="1" type="text"><options><effect>none</effect></options><raw><text>&lt;p style="font-size:16.5px;"&gt;[Clock]&lt;/p&gt;</text></raw></media>"""), listOf(5))

        val clock = (bind(adapter, 0).getChildAt(0) as RelativeLayout).getChildAt(0) as TextClock
        assertEquals(17f, clock.textSize)
    }

    @Test
    fun emphasisedClockIsItalicAndStrongOneBold() {
        val adapter = adapter(nodes(
            """<media id="1" type="text"><options><effect>none</effect></options><raw><text>&lt;em&gt;[Clock]&lt;/em&gt;</text></raw></media>""",
            """<media id="2" type="text"><options><effect>none</effect></options><raw><text>&lt;strong&gt;[Clock]&lt;/strong&gt;</text></raw></media>"""), listOf(5, 5))

        val styles = (0..1).map { position ->
            val clock = (bind(adapter, position).getChildAt(0) as RelativeLayout).getChildAt(0) as TextClock
            (clock.text as Spanned).getSpans(0, clock.text.length, StyleSpan::class.java).single().style
        }
        assertEquals(listOf(Typeface.ITALIC, Typeface.BOLD), styles)
    }

    @Test
    fun datasetHolderRebindsAfterAnotherHolderShowedTheTable() {
        File(activity.getExternalFilesDir(null), "Tornerex/dataSet.json").apply { parentFile!!.mkdirs() }.writeText(
            """[{"dataSetId":"5","columns":[{"dataSetColumnId":1,"heading":"Item","dataType":"String"}],"data":[{"Item":"Coffee"}]}]""")
        val adapter = adapter(nodes("""<media id="1" type="datasetview"><options><dataSetId>5</dataSetId><columns>1</columns></options></media>"""), listOf(5))
        val first = adapter.onCreateViewHolder(RelativeLayout(activity), 0)
        adapter.onBindViewHolder(first, 0)
        val second = adapter.onCreateViewHolder(RelativeLayout(activity), 0)
        adapter.onBindViewHolder(second, 0)

        adapter.onBindViewHolder(first, 0)
        assertTrue(first.layout.getChildAt(0) is CustomWebView)
    }

    @Test
    fun missingMediaIsSkippedAndReported() {
        libraryFile("c.png")
        val adapter = adapter(nodes("""<media id="1" type="image" fileId="21"/>""", """<media id="2" type="video" fileId="22"/>""",
            """<media id="3" type="image" fileId="23"/>"""), listOf(5, 5, 5),
            """[{"mediaid":"21","mediaFileName":"gone.png"},{"mediaid":"22","mediaFileName":"gone.mp4"},{"mediaid":"23","mediaFileName":"c.png"}]""")
        val rv = recycler(adapter)

        val image = adapter.onCreateViewHolder(rv, 0)
        rv.addView(image.itemView)
        adapter.onBindViewHolder(image, 0)
        assertEquals(0, image.layout.childCount)
        assertTrue(errors.single().contains("image[id::1]with fileId=21 not found in real storage"))
        assertEquals(2, adapter.findNextValidIndexLoop(0, 7))
        assertTrue(bind(adapter, 1).getChildAt(0) is LinearLayout)
        assertTrue(errors.last().contains("video[id::2]with fileId=22 not found"))
    }

    private fun nextSlideAfter(): Pair<Int, Long> {
        val start = SystemClock.uptimeMillis()
        val shown = curPosMap[7]
        while (curPosMap[7] == shown && SystemClock.uptimeMillis() - start < 20000) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
        return curPosMap[7]!! to (SystemClock.uptimeMillis() - start) / 50 * 50
    }

    @Test
    fun slideTimerAdvancesByEachItemsDurationAndWraps() {
        val adapter = adapter(nodes("""<media id="1" type="clock"/>""", """<media id="2" type="clock"/>"""), listOf(5, 2000))
        recycler(adapter)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, curPosMap[7])

        // 5 reads as seconds and 2000 as milliseconds; the main looper's frames add a few ms.
        assertEquals(1 to 5000L, nextSlideAfter())
        assertEquals(0 to 2000L, nextSlideAfter())

        adapter.stopCountDown(7)
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals(0, curPosMap[7])
    }

    @Test
    fun oneSecondVideoMovesOnAfterAboutOneSecond() {
        val path = libraryFile("v.mp4").path
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val adapter = adapter(nodes("""<media id="1" type="video" fileId="31"/>""", """<media id="2" type="clock"/>"""), listOf(1, 5),
            """[{"mediaid":"31","mediaFileName":"v.mp4"}]""")
        val rv = recycler(adapter)
        shadowOf(Looper.getMainLooper()).idle()
        val holder = rv.findViewHolderForAdapterPosition(0) as PlayListMultipleAdapter.Holder
        val video = (holder.layout.getChildAt(0) as LinearLayout).getChildAt(0) as VideoView

        shadowOf(video).onPreparedListener.onPrepared(MediaPlayer().apply { setDataSource(path); prepare() })
        // The configured second less the 300 ms hand-over margin.
        shadowOf(Looper.getMainLooper()).idleFor(650, TimeUnit.MILLISECONDS)
        assertEquals(0, curPosMap[7])
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        assertEquals(1, curPosMap[7])
    }
}
