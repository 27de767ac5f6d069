package com.tornerex.player.online.network

import android.app.Application
import android.os.Looper
import com.tornerex.player.online.module.AccountModule
import com.tornerex.player.online.module.SharedPreferencesModule
import com.tornerex.player.online.utils.MultiPartUtils.createPartFromString
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkProviderTest {
    // A server address saved before start-up that nothing listens on.
    private val prefs = SharedPreferencesModule.provideSharedPreferences(RuntimeEnvironment.getApplication()).apply {
        edit().putString("KEY_DYNAMIC_BASE_URL", "127.0.0.1:9").commit()
    }
    private val graph = CmsTestGraph()

    @After
    fun stop() = graph.cms.stop()

    @Test
    fun serverAddressTypedLaterIsUsedByTheClientsAlreadyBuilt() = runBlocking {
        val repository = AccountModule.provideAccountRepository(
            graph.context, AccountModule.provideApiService(graph.retrofit), graph.io, graph.networkProvider
        )
        val schedule = suspend { repository.requestSchedule(createPartFromString("HW"), createPartFromString("10"), null, null, null) }
        assertTrue(schedule() is TornerexResponse.Error)

        prefs.edit().putString("KEY_DYNAMIC_BASE_URL", "127.0.0.1:${graph.cms.port()}").apply()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(schedule() is TornerexResponse.EmptyLayout)
    }
}
