package com.tornerex.player.online.data.mapper

import com.google.gson.Gson
import com.tornerex.player.online.data.response.ErrorResponse
import com.tornerex.player.online.data.response.RegisterOnlineResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class RegisterOnlineMapperTest {

    @Test
    fun registrationReplyCarriesDeviceIdAndSyncLicence() {
        val response = Gson().fromJson(
            """{"status":"success","result":{"email":"a@b.c","deviceID":"DEV-1",
               "sync":{"AOLicense":"AO-9","displayId":12}}}""",
            RegisterOnlineResponse::class.java
        )

        val registered = response.toRegister()

        assertEquals("DEV-1", registered.result.deviceId)
        assertEquals("AO-9", registered.result.sync.aOLicense)
        assertEquals(12, registered.result.sync.displayId)
        assertEquals(emptyList<String>(), registered.error)
    }

    @Test
    fun errorLogIdsSentAsNumbersOrTextBecomeIntsAndMissingOnesZero() {
        val response = Gson().fromJson("""{"displayId":3,"startId":"15"}""", ErrorResponse::class.java)

        val log = response.toError()

        assertEquals(3, log.displayId)
        assertEquals(15, log.startId)
        assertEquals(0, log.endId)
    }
}
