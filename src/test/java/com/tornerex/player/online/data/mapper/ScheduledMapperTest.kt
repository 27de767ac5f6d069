package com.tornerex.player.online.data.mapper

import com.google.gson.Gson
import com.tornerex.player.online.data.response.ScheduledResponse
import com.tornerex.player.online.domain.model.Scheduled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ScheduledMapperTest {

    private fun map(json: String) = Gson().fromJson(json, ScheduledResponse::class.java).toScheduled()

    @Test
    fun defaultLayoutReplyOfTheCmsStandInMapsDisplayAndMedia() {
        val json = javaClass.getResource("/cms/schedule.json")!!.readText()

        val scheduled = map(json)

        assertEquals("true", scheduled.success)
        assertTrue(scheduled.schedule.isEmpty())
        assertEquals(10, scheduled.display.defaultLayoutId)
        assertEquals(listOf("5"), scheduled.display.dataSetId)
        assertEquals(listOf("101", "102"), scheduled.display.media.map { it.mediaid })
        assertEquals("10", scheduled.display.media[0].layoutId)
    }

    @Test
    fun campaignEntryKeepsLayoutIdsRecurrenceAndMediaOfEachLayout() {
        val scheduled = map(
            """{"schedule":[{"id":4,"title":"Promo","event":{"campaign":"Spring","campaignId":2,
               "recurrenceType":"Week","recurrenceRange":"2027-01-01"},
               "layouts":[{"layoutID":7,"LkID":3,"DisplayOrder":2,"duration":30,
                 "media":[{"mediaid":"9","layoutId":"7","type":"video"}]}],
               "mappingJson":[{"mediaid":"9","layoutId":"7"}]}]}"""
        )

        val entry = scheduled.schedule.single()
        assertEquals("Spring", entry.event.campaign)
        assertEquals("2027-01-01", entry.event.recurrenceRange)
        val layout = entry.layouts.single()
        assertEquals(7, layout.layoutID)
        assertEquals(3, layout.lkID)
        assertEquals(2, layout.displayOrder)
        assertEquals("9", layout.media.single().mediaid)
        assertEquals("7", entry.mappingJson.single().layoutId)
    }

    @Test
    fun missingBlocksAndFieldsFallBackToDefaults() {
        val scheduled = map("""{"schedule":[{"id":null}]}""")

        assertNull(scheduled.success)
        assertEquals("", scheduled.status)
        assertEquals(Scheduled.DisplayLayout(), scheduled.display)
        val entry = scheduled.schedule.single()
        assertEquals(Scheduled.Result(), entry)
        assertTrue(map("{}").schedule.isEmpty())
    }
}
