/*
 * Keeps the API base URL in memory, seeded from the stored preference or, when none is stored,
 * from the environment default that NetworkUtils builds. Writes go only to SharedPreferences, and
 * the registered change listener then reloads the cache, so reads see a new URL once the
 * preference change is dispatched.
 */
package com.tornerex.player.online.network

import android.content.SharedPreferences
import android.util.Log
import com.tornerex.player.online.utils.NetworkUtils
import javax.inject.Inject

class BaseUrlManager @Inject constructor(val sharedPreferences: SharedPreferences) {
    // Giữ URL hiện tại trong bộ nhớ
    private var cachedBaseUrl: String? = null

    // Held here because SharedPreferences keeps its listeners only weakly.
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener

    fun fetchBaseUrl(): String = NetworkUtils.getBaseUrlTornerex(baseUrl = NetworkUtils.readEnvironment(), readFromLocal = false)

    /**
     * Reads fall back to the environment default only while the cache is null. Setting the URL
     * does not touch the cache directly.
     */
    var baseUrl: String
        get() = cachedBaseUrl ?: fetchBaseUrl()
        set(newBaseUrl) { sharedPreferences.edit().putString("KEY_DYNAMIC_BASE_URL", newBaseUrl).apply() }

    init {
        // Khởi tạo giá trị ban đầu
        cachedBaseUrl = sharedPreferences.getString("KEY_DYNAMIC_BASE_URL", fetchBaseUrl())

        // Lắng nghe thay đổi giá trị SharedPreferences
        listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "KEY_DYNAMIC_BASE_URL") {
                cachedBaseUrl =
                    sharedPreferences.getString("KEY_DYNAMIC_BASE_URL", fetchBaseUrl())
                Log.d("CheckValue", "Base URL updated to: $cachedBaseUrl")
            }
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }
}
