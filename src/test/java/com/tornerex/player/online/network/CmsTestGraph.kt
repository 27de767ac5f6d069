package com.tornerex.player.online.network

import android.app.Application
import com.tornerex.cms.CmsStandIn
import com.tornerex.player.online.di.DispatcherModule
import com.tornerex.player.online.module.SharedPreferencesModule
import java.nio.file.Files
import java.nio.file.Path
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * Starts the CMS stand-in on the test content, points native-lib's settings at it, and builds the
 * network objects the way the Dagger component does (SharedPreferences -> BaseUrlManager ->
 * NetworkProvider -> Retrofit).
 */
class CmsTestGraph {
    private val content = Path.of(javaClass.getResource("/cms/schedule.json")!!.toURI()).parent
    val cms: CmsStandIn = CmsStandIn(content, Files.createTempDirectory("cms-store"), TOKEN).start(0)

    init {
        System.setProperty("TORNEREX_BASE_URL", cms.baseUrl())
        System.setProperty("TORNEREX_TOKEN", TOKEN)
    }

    val context: Application = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferencesModule.provideSharedPreferences(context)
    private val baseUrlManager = NetworkModule.provideBaseUrlManager(prefs)
    val networkProvider = NetworkModule.provideNetworkProvider(context, baseUrlManager, prefs)
    val retrofit: Retrofit = NetworkModule.provideRetrofit(networkProvider)
    val xmlRetrofit: Retrofit =
        NetworkModule.provideUsingXMLRetrofit(NetworkModule.provideUsingXMLNetworkProvider(context, baseUrlManager, prefs))
    val io = DispatcherModule.providesIoDispatcher()

    companion object {
        const val TOKEN = "test-token"
    }
}
