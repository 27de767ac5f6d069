package com.tornerex.player.online.utils.firebase

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tornerex.player.online.module.FirebaseModule
import com.tornerex.player.online.utils.firebase.analytics.AnalyticsEvents
import com.tornerex.player.online.utils.firebase.analytics.AnalyticsUtils
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseStartTest {

    @Test
    fun firebaseServicesComeUpFromTheAppsResources() {
        val context = RuntimeEnvironment.getApplication()
        assertNotNull(FirebaseApp.initializeApp(context))
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        val analytics = FirebaseModule.provideFirebaseAnalytics(context)
        AnalyticsUtils(analytics).logEvent(AnalyticsEvents("test_event", mapOf("key" to "value")))
        assertNotNull(FirebaseModule.provideFirebasePerformance())
        assertNotNull(FirebaseRemoteConfig.getInstance())
    }
}
