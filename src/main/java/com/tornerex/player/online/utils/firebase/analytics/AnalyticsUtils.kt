/*
 * Sends analytics events to Firebase Analytics. logEvent turns an AnalyticsEvents into a Bundle,
 * copying only String, Int, Double and Boolean parameters, then logs it under the event name.
 * setUserProperty passes straight through to Firebase. The companion's trackEvent wraps a fresh
 * instance around a given FirebaseAnalytics, for callers that have no injected one.
 */
package com.tornerex.player.online.utils.firebase.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.tornerex.player.online.utils.LogUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsUtils @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) {

    fun logEvent(analyticsEvent: AnalyticsEvents) {
        val bundle = Bundle()
        for ((key, value) in analyticsEvent.params) {
            // Any other type, such as Long or Float, is left out of the bundle with a warning, and
            // the event is still logged with the remaining parameters.
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> LogUtils.w("Analytics Unsupported parameter type for key: $key, value: $value")
            }
            for (value_key in bundle.keySet()) {
                LogUtils.d("Analytics","Parameter: $value_key - Value: ${bundle.get(value_key)}")
            }
        }
        firebaseAnalytics.logEvent(analyticsEvent.eventName, bundle)
        LogUtils.d("Analytics","Event logged: ${analyticsEvent.eventName}")
    }

    fun setUserProperty(propertyName: String, propertyValue: String) {
        firebaseAnalytics.setUserProperty(propertyName, propertyValue)
    }

    companion object{
        fun<T> trackEvent(
            firebaseAnalytics: FirebaseAnalytics,
            eventClass: Class<T>,
            eventName: String,
            eventParams: Map<String, Any>
        ){
            // Builds a new instance rather than using the injected singleton, so it works with
            // only a FirebaseAnalytics in hand.
            AnalyticsUtils(firebaseAnalytics).logEvent(AnalyticsEvents(eventName, eventParams))
        }
    }
}
