/*
 * Wraps one private SharedPreferences file, opened through the application context, as the
 * player's lasting key-value store for tokens, layout and schedule state, sync roles and device
 * settings. Reads go through pref, and every write goes through the one editor made with the
 * instance. Each setter or clear method stages its changes on that editor, then calls apply, which
 * writes in the background, or commit, which writes before returning. User data and schedule
 * results are kept as Gson JSON text and parsed back on each read. The clear methods group related
 * keys so that one apply removes them together.
 */
package com.tornerex.player.online.data.local.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornerex.player.TornerexSignApp
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.domain.model.Scheduled
import com.tornerex.player.online.utils.ext.orNull

/**
 * Each instance opens the same named preferences file, so values written through one instance can
 * be read through another. Getters query pref on every access and cache nothing.
 */
class TornerexSignPreferences {

    /**
     * Opened through TornerexSignApp.context, so that context must be set before the first instance
     * is built. MODE_PRIVATE keeps the file readable only by this app.
     */
    @JvmField
    val pref: SharedPreferences =
        TornerexSignApp.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Made once and shared by every setter and clear method in this instance. Any change staged on
     * it is written by whichever apply or commit runs next.
     */
    @JvmField
    val editor: SharedPreferences.Editor = pref.edit()

    /**
     * Key names for the file. Several constants share one string, and the property that uses a key
     * decides the stored type, so reading a key with a different type than it was written with
     * fails at runtime.
     */
    companion object {
        // Name of the preferences file opened by pref. Renaming it would leave all earlier stored
        // values behind in the old file.
        const val PREF_NAME = "TORNEREX_SIGN_DATABASE"
        const val PREF_SECRET_NAME = "TORNEREX_SIGN_DATABASE_SECRET"

        // Access Token
        const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"

        // Hardware Key
        const val KEY_HARDWARE_KEY = "KEY_HARDWARE_KEY"

        // Layout ID
        const val KEY_LAYOUT_ID = "KEY_LAYOUT_ID"

        // Dynamic Base URL
        const val KEY_DYNAMIC_BASE_URL = "KEY_DYNAMIC_BASE_URL"

        // USER DATA
        const val KEY_USER_DATA = "KEY_USER_DATA"

        // Online status
        const val KEY_ONLINE = "KEY_ONLINE"

        // Total Player Count
        const val KEY_TOTAL_PLAYER = "KEY_TOTAL_PLAYER"

        // Current Player Index
        const val KEY_PLAYER_INDEX = "KEY_PLAYER_INDEX"

        // IP ADDRESS
        const val KEY_IP_ADDRESS = "KEY_IP_ADDRESS"

        // Player Port
        const val KEY_PLAYER_PORT = "KEY_PLAYER_PORT"

        // Is the player a master
        const val KEY_IS_MASTER = "KEY_IS_MASTER"

        // Is the player a slave
        const val KEY_IS_SLAVE = "KEY_IS_SLAVE"

        // Key priority for sync or single
        const val KEY_SYNC_OR_SINGLE = "KEY_SYNC_OR_SINGLE"

        // Layout Modified Date
        const val KEY_LAYOUT_MODIFIED_DATE = "KEY_LAYOUT_MODIFIED_DATE"

        // Default Layout Modified Date
        const val KEY_DEFAULT_LAYOUT_MODIFIED_DATE = "KEY_DEFAULT_LAYOUT_MODIFIED_DATE"

        // Default Layout ID
        const val KEY_DEFAULT_LAYOUT_ID = "KEY_DEFAULT_LAYOUT_ID"

        // Registered to server before
        const val KEY_REGISTERED_TO_SERVER = "KEY_REGISTERED_TO_SERVER"

        // Total Data Usage
        const val KEY_TOTAL_DATA_USE = "KEY_TOTAL_DATA_USE"

        // Event Schedule
        const val KEY_EVENT_SCHEDULE_DATA = "KEY_EVENT_SCHEDULE_DATA"

        // Event schedule layout
        const val KEY_EVENT_SCHEDULE_LAYOUT = "KEY_EVENT_SCHEDULE_LAYOUT"

        // Last RSS update
        const val KEY_EVENT_RSS_UPDATE = "KEY_EVENT_RSS_UPDATE"

        // isCampaignOrDefault layout
        const val KEY_DOWNLOAD_CAMPAIGN_OR_DEFAULT_LAYOUT = "KEY_DOWNLOAD_CAMPAIGN_LAYOUT"

        // Tornerex deviceId
        const val KEY_DEVICE_ID = "KEY_DEVICE_ID"

        // Tornerex macAddress
        const val KEY_MAC_ADDRESS = "KEY_MAC_ADDRESS"

        // Tornerex displayName
        const val KEY_DISPLAY_NAME = "KEY_DISPLAY_NAME"

        // Is memory show
        const val KEY_IS_MEMORY_SHOW = "KEY_IS_MEMORY_SHOW"

        // Current Display Id
        const val KEY_CURRENT_DISPLAY_ID = "KEY_CURRENT_DISPLAY_ID"

        // Display Id
        const val KEY_DISPLAY_ID = "KEY_DISPLAY_ID"

        // Screen Shot Intent Uri
        const val KEY_SCREEN_SHOT_INTENT_URI = "KEY_SCREEN_SHOT_INTENT_URI"

        // Screen Shot Available
        const val KEY_SCREEN_SHOT_AVAILABLE = "KEY_SCREEN_SHOT_AVAILABLE"

        // Is Screen POP
        const val KEY_IS_POP = "KEY_IS_POP"

        // Delay Start
        const val KEY_START_DELAY = "KEY_START_DELAY"

        // Start On Boot
        const val KEY_START_ON_BOOT = "KEY_START_ON_BOOT"

        // Auto Start
        const val KEY_AUTO_START = "KEY_AUTO_START"

        // Is Setup (stored under this name by installed players)
        const val KEY_IS_SETUP = "KEY_IS_SSL_PINNING"

        // SSL Pinning
        const val KEY_SSL_PINNING = "KEY_SSL_PINNING"

        // Version App
        const val KEY_VERSION_APP = "KEY_VERSION_APP"

        // Auto delete local
        const val KEY_AUTO_DELETE_LOCAL = "KEY_AUTO_DELETE_LOCAL"

        // Auto delete remote
        const val KEY_AUTO_DELETE_REMOTE = "KEY_AUTO_DELETE_REMOTE"

        // Is register
        const val KEY_IS_REGISTER = "KEY_IS_REGISTER"

        // Feature Flag
        const val KEY_FEATURE_FLAG = "KEY_FEATURE_FLAG"

        // USB Mode
        const val KEY_USB_MODE = "KEY_USB_MODE"

        // Temp Status
        const val KEY_TEMP_STATUS = "KEY_TEMP_STATUS"

        // URL Api Speed Test
        const val KEY_URL_SPEED_TEST = "KEY_URL_SPEED_TEST"

        // Is Telegram Bot
        const val KEY_IS_TELEGRAM_BOT = "KEY_IS_TELEGRAM_BOT"

        // Is Api Error Log
        const val KEY_IS_API_ERROR_LOG = "KEY_IS_API_ERROR_LOG"

        // Is Check Update Apps
        const val KEY_IS_CHECK_UPDATE_APPS = "KEY_IS_CHECK_UPDATE_APPS"

        // Is Create Folder
        const val KEY_IS_CREATE_FOLDER = "KEY_IS_CREATE_FOLDER"

        // Folder Name
        const val KEY_FOLDER_NAME = "KEY_FOLDER_NAME"

        // Folder Name List
        const val KEY_FOLDER_NAME_GSON = "KEY_FOLDER_NAME_GSON"

        // Is Tornerex Config
        const val KEY_IS_TORNEREX_CONFIG = "KEY_IS_TORNEREX_CONFIG"

        // Last Update Telegram
        const val KEY_LAST_UPDATE_TELEGRAM = "KEY_LAST_UPDATE_TELEGRAM"

        // Persisted app restart marker
        const val KEY_PENDING_APP_RESTART = "KEY_PENDING_APP_RESTART"
        // Key for the Long read by appRestartToken.
        const val KEY_APP_RESTART_TOKEN = "KEY_APP_RESTART_TOKEN"

        // Active download batch
        const val KEY_ACTIVE_DOWNLOAD_BATCH = "KEY_ACTIVE_DOWNLOAD_BATCH"
    }

    /**
     * Generic string write for keys that have no property of their own. On Android, a null value
     * removes the key, and getString then returns the empty string.
     */
    fun saveString(key: String, value: String?): Unit {
        editor.putString(key, value).apply()
    }

    /**
     * Serialises any object to JSON with a fresh Gson and stores the text. A null value is stored
     * as the JSON text null. No matching read method exists here, so callers parse the text
     * themselves.
     */
    fun saveStringFromObject(key: String, value: Any?): Unit {
        val gson = Gson()
        editor.putString(key, gson.toJson(value)).apply()
    }

    /**
     * Generic int write, applied in the background.
     */
    fun saveInt(key: String, value: Int): Unit {
        editor.putInt(key, value).apply()
    }

    /**
     * Generic long write, applied in the background.
     */
    fun saveLong(key: String, value: Long): Unit {
        editor.putLong(key, value).apply()
    }

    /**
     * Generic boolean write, applied in the background.
     */
    fun saveBoolean(key: String, value: Boolean): Unit {
        editor.putBoolean(key, value).apply()
    }

    /**
     * Generic float write, applied in the background.
     */
    fun saveFloat(key: String, value: Float): Unit {
        editor.putFloat(key, value).apply()
    }

    /**
     * Returns the empty string both when the key is missing and when an empty string was stored,
     * so callers cannot tell the two apart.
     */
    fun getString(key: String): String {
        return pref.getString(key, "") ?: ""
    }

    /**
     * Returns 0 when the key is absent, which is the same result as a stored 0.
     */
    fun getLong(key: String): Long {
        return pref.getLong(key, 0)
    }

    /**
     * Returns 0 when absent. Reading a key that was stored as another type throws
     * ClassCastException.
     */
    fun getInt(key: String): Int {
        return pref.getInt(key, 0)
    }

    /**
     * Returns 0f when the key is absent.
     */
    fun getFloat(key: String): Float {
        return pref.getFloat(key, 0f)
    }

    /**
     * Returns false when absent, so a missing flag reads as off.
     */
    fun getBoolean(key: String): Boolean {
        return pref.getBoolean(key, false)
    }


    /**
     *
     * ------- Access Token -------
     *
     * **/
    var accessToken: String
        get() = pref.getString(KEY_ACCESS_TOKEN, "") ?: ""
        set(value) = editor.putString(KEY_ACCESS_TOKEN, value).apply()

    /**
     *
     * ------- HardWare Key -------
     *
     * **/
    var hardwareKey: String
        get() = pref.getString(KEY_HARDWARE_KEY, "") ?: ""
        set(value) = editor.putString(KEY_HARDWARE_KEY, value).apply()

    /**
     *
     * ------- Layout ID -------
     *
     * **/
    var layoutId: Int
        get() = pref.getInt(KEY_LAYOUT_ID, 0)
        set(value) = editor.putInt(KEY_LAYOUT_ID, value).apply()

    /**
     *
     * ------- Dynamic Base URL -------
     *
     * **/
    var dynamicBaseUrl: String?
        get() = pref.getString(KEY_DYNAMIC_BASE_URL, null)
        set(value) = editor.putString(KEY_DYNAMIC_BASE_URL, value).apply()

    /**
     *
     * ------- User Data -------
     *
     * **/
    var userData: RegisterOnline?
        get() {
            // Null default so that a missing entry returns null and never reaches the parser.
            val json = pref.getString(KEY_USER_DATA, null)
            return if (json != null) {
                // Parses the stored JSON into a RegisterOnline. If the setter was given null, the
                // stored text is null, which Gson parses back to null. Malformed JSON makes Gson
                // throw instead.
                Gson().fromJson(json, RegisterOnline::class.java)
            } else {
                // No user data has been saved yet.
                null
            }
        }
        set(value) = editor.putString(KEY_USER_DATA, Gson().toJson(value)).apply()

    /**
     *
     * ------- Online Status -------
     *
     * **/
    var isOnline: Boolean
        get() = pref.getBoolean(KEY_ONLINE, false)
        set(value) = editor.putBoolean(KEY_ONLINE, value).apply()


    /**
     *
     * ------- Total Player -------
     *
     * **/
    var totalPlayer: String
        get() = pref.getString(KEY_TOTAL_PLAYER, "") ?: ""
        set(value) = editor.putString(KEY_TOTAL_PLAYER, value).apply()

    /**
     *
     * ------- Current Player Index -------
     *
     * **/
    var playerIndex: String
        get() = pref.getString(KEY_PLAYER_INDEX, "") ?: ""
        set(value) = editor.putString(KEY_PLAYER_INDEX, value).apply()

    /**
     *
     * ------- IP Address -------
     *
     * **/
    var ipAddress: String
        get() = pref.getString(KEY_IP_ADDRESS, "") ?: ""
        set(value) = editor.putString(KEY_IP_ADDRESS, value).apply()

    /**
     *
     * ------- Player Port -------
     *
     * **/
    var playerPort: String
        get() = pref.getString(KEY_PLAYER_PORT, "") ?: ""
        set(value) = editor.putString(KEY_PLAYER_PORT, value).apply()


    /**
     *
     * ------- Is the player a master -------
     *
     * **/
    var isMaster: Boolean
        get() = pref.getBoolean(KEY_IS_MASTER, false)
        set(value) = editor.putBoolean(KEY_IS_MASTER, value).apply()

    /**
     *
     * ------- Is the player a slave -------
     *
     * **/
    var isSlave: Boolean
        get() = pref.getBoolean(KEY_IS_SLAVE, false)
        set(value) = editor.putBoolean(KEY_IS_SLAVE, value).apply()

    /**
     *
     * ------- Delete multiple SharedPreferences keys -------
     *
     * **/
    fun clearSetting() {
        // Removes the slave keys (IP address, port, index) and the master's total player count in
        // one batch, so the file never shows a half-cleared sync setup.
        editor.remove(KEY_IP_ADDRESS)
        editor.remove(KEY_PLAYER_PORT)
        editor.remove(KEY_PLAYER_INDEX)
        editor.remove(KEY_TOTAL_PLAYER)
        // One apply writes all four removals together.
        editor.apply()
    }

    /**
     * ------- Scheduled Results -------
     *
     *
     * */
    fun saveScheduledResults(results: List<Scheduled.Result>) {
        // Serialises the whole list. An empty list is stored as the text [], which is not empty,
        // so loadScheduledResults will parse it and return an empty list.
        val json = Gson().toJson(results)
        // This key is also read by getLayoutIdsFromScheduledResults and is removed by
        // removeLayoutIfNoSchedule and by deleteScheduledId(false).
        editor.putString(KEY_EVENT_SCHEDULE_LAYOUT, json).apply()
    }


    /**
     * Reverses saveScheduledResults and returns the stored list, or an empty list when nothing is
     * stored.
     */
    fun loadScheduledResults(): List<Scheduled.Result> {
        // The empty-string default lets one isNullOrEmpty check cover both a missing key and a
        // stored empty value.
        val json = pref.getString(KEY_EVENT_SCHEDULE_LAYOUT, "")
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            // A TypeToken is needed because a List class alone loses its element type at runtime,
            // and Gson would then build maps instead of Scheduled.Result objects.
            val type = object : TypeToken<List<Scheduled.Result>>() {}.type
            Gson().fromJson(json, type)
        }
    }

    /**
     * Decodes the same stored list as loadScheduledResults and flattens it into layout IDs. For
     * example, results with layouts [3, 5] and [7] give [3, 5, 7]. Duplicates and null IDs are
     * kept as they are.
     */
    fun getLayoutIdsFromScheduledResults(): List<Int?> {
        val json = pref.getString(KEY_EVENT_SCHEDULE_LAYOUT, "")

        // Missing or empty storage gives an empty list, without calling Gson.
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            val type = object : TypeToken<List<Scheduled.Result>>() {}.type
            // Parsed again on each call. This method and loadScheduledResults never share a cached
            // copy.
            val scheduledResults: List<Scheduled.Result> = Gson().fromJson(json, type)

            // Collect all layoutIDs from all layouts in all results
            scheduledResults.flatMap { result -> result.layouts.map { it.layoutID } }
        }
    }

    /**
     *
     * ------- Delete Dynamic Base URL -------
     *
     * **/
    fun clearDynamicBaseUrl() {
        // After removal, dynamicBaseUrl reads null again, because its getter defaults to null.
        editor.remove(KEY_DYNAMIC_BASE_URL)
        // Apply writes the removal in the background.
        editor.apply()
    }

    /**
     *
     * ------- Clear Slave -------
     *
     * **/
    fun clearSlaveDefault() {
        // Drops the slave's link to its master (IP address, port and index) and keeps
        // KEY_TOTAL_PLAYER.
        editor.remove(KEY_IP_ADDRESS)
        editor.remove(KEY_PLAYER_PORT)
        editor.remove(KEY_PLAYER_INDEX)
        // All three removals are written by this one apply.
        editor.apply()
    }

    /**
     *
     * ------- Clear Master -------
     *
     * **/
    fun clearMasterDefault() {
        // Only the master's player count is removed. The slave keys stay untouched.
        editor.remove(KEY_TOTAL_PLAYER)
        // Apply writes the removal in the background.
        editor.apply()
    }

    /**
     *
     * ------- Clear All Data -------
     *
     * **/
    fun clearAllData() {
        // clear() marks every key in the file for removal, including registration, tokens and
        // settings, not only the keys named in the companion.
        editor.clear()
        // Nothing is removed until this apply runs, and after it every getter returns its default.
        editor.apply()
    }

    /**
     *
     * ------- Remove Layout If No Schedule -------
     *
     * **/
    fun removeLayoutIfNoSchedule() {
        // Removes the scheduled layout ID, its modified date, the raw schedule and the stored
        // schedule results. The default-layout keys are kept.
        editor.remove(KEY_LAYOUT_ID)
        editor.remove(KEY_LAYOUT_MODIFIED_DATE)
        editor.remove(KEY_EVENT_SCHEDULE_DATA)
        editor.remove(KEY_EVENT_SCHEDULE_LAYOUT)
        // All four removals are written together by one apply.
        editor.apply()
    }

    /**
     *
     * ------- Remove Default Layout -------
     *
     * **/
    fun removeLayoutIfNoDefaultLayout() {
        // Removes only the default-layout pair. The scheduled-layout keys stay as they are.
        editor.remove(KEY_DEFAULT_LAYOUT_MODIFIED_DATE)
        editor.remove(KEY_DEFAULT_LAYOUT_ID)
        // Both removals are written together by one apply.
        editor.apply()
    }

    /**
     *
     * ------- Delete Scheduled ID -------
     *
     * **/
    fun deleteScheduledId(isDefaultLayout: Boolean) {
        // True clears the same keys as removeLayoutIfNoDefaultLayout. False clears the same keys
        // as removeLayoutIfNoSchedule. The two sets of keys never overlap.
        if (isDefaultLayout) {
            editor.remove(KEY_DEFAULT_LAYOUT_MODIFIED_DATE)
            editor.remove(KEY_DEFAULT_LAYOUT_ID)
        } else {
            // Scheduled branch: layout ID, modified date, raw schedule and schedule results are
            // removed together.
            editor.remove(KEY_LAYOUT_ID)
            editor.remove(KEY_LAYOUT_MODIFIED_DATE)
            editor.remove(KEY_EVENT_SCHEDULE_DATA)
            editor.remove(KEY_EVENT_SCHEDULE_LAYOUT)
        }
        // One apply covers whichever branch ran.
        editor.apply()
    }

    /**
     *
     * ------- Layout Modified Date -------
     *
     * **/
    var layoutModifiedDate: String
        get() = pref.getString(KEY_LAYOUT_MODIFIED_DATE, "") ?: ""
        set(value) = editor.putString(KEY_LAYOUT_MODIFIED_DATE, value).apply()

    /**
     *
     * ------- Default Layout Modified Date -------
     *
     * **/
    var defaultLayoutModifiedDate: String
        get() = pref.getString(KEY_DEFAULT_LAYOUT_MODIFIED_DATE, "") ?: ""
        set(value) = editor.putString(KEY_DEFAULT_LAYOUT_MODIFIED_DATE, value).apply()

    /**
     *
     * ------- Default Layout ID -------
     *
     * **/
    var defaultLayoutId: Int
        get() = pref.getInt(KEY_DEFAULT_LAYOUT_ID, 0)
        set(value) = editor.putInt(KEY_DEFAULT_LAYOUT_ID, value).apply()

    /**
     *
     * ------- Registered To Server -------
     *
     * **/
    var registeredToServer: String
        get() = pref.getString(KEY_REGISTERED_TO_SERVER, "") ?: ""
        set(value) = editor.putString(KEY_REGISTERED_TO_SERVER, value).apply()

    /**
     *
     * ------- Total Data Usage -------
     *
     * **/
    var totalDataUseAge: Long
        get() = pref.getLong(KEY_TOTAL_DATA_USE, 0)
        set(value) = editor.putLong(KEY_TOTAL_DATA_USE, value).apply()

    /**
     *
     * ------- Event Scheduled -------
     *
     * **/
    var eventSchedule: String
        get() = pref.getString(KEY_EVENT_SCHEDULE_DATA, "") ?: ""
        set(value) = editor.putString(KEY_EVENT_SCHEDULE_DATA, value).apply()

    /**
     *
     * ------- Last RSS Update -------
     *
     * **/
    var eventRssUpdate: String
        get() = pref.getString(KEY_EVENT_RSS_UPDATE, "") ?: ""
        set(value) = editor.putString(KEY_EVENT_RSS_UPDATE, value).apply()

    /**
     *
     * ------- isCampaignOrDefault -------
     *
     * **/
    var isCampaignOrDefault: String
        get() = pref.getString(KEY_DOWNLOAD_CAMPAIGN_OR_DEFAULT_LAYOUT, "") ?: ""
        set(value) = editor.putString(KEY_DOWNLOAD_CAMPAIGN_OR_DEFAULT_LAYOUT, value).apply()

    /**
     *
     * ------- deviceId -------
     *
     * **/
    var deviceId: String
        get() = pref.getString(KEY_DEVICE_ID, "-") ?: ""
        set(value) = editor.putString(KEY_DEVICE_ID, value).apply()

    /**
     *
     * ------- macAddress -------
     *
     * **/
    var macAddress: String
        get() = pref.getString(KEY_MAC_ADDRESS, "-") ?: ""
        set(value) = editor.putString(KEY_MAC_ADDRESS, value).apply()

    /**
     *
     * ------- displayName -------
     *
     * **/
    var displayName: String
        get() = pref.getString(KEY_DISPLAY_NAME, "-") ?: ""
        set(value) = editor.putString(KEY_DISPLAY_NAME, value).apply()

    /**
     *
     * ------- IS MEMORY SHOW -------
     *
     * **/
    var isMemoryShow: Boolean
        get() = pref.getBoolean(KEY_IS_MEMORY_SHOW, false)
        set(value) = editor.putBoolean(KEY_IS_MEMORY_SHOW, value).apply()

    /**
     *
     * ------- Current Display Id -------
     *
     * **/
    var currentDisplayId: String
        get() = pref.getString(KEY_CURRENT_DISPLAY_ID, "") ?: ""
        set(value) = editor.putString(KEY_CURRENT_DISPLAY_ID, value).apply()

    /**
     *
     * ------- Display Id -------
     *
     * **/
    var displayId: Int
        get() = pref.getInt(KEY_DISPLAY_ID, 0)
        set(value) = editor.putInt(KEY_DISPLAY_ID, value).apply()

    /**
     *
     * ------- Screen Shot Intent Uri -------
     *
     * **/
    var screenshotIntentUri: String
        get() = pref.getString(KEY_SCREEN_SHOT_INTENT_URI, "") ?: ""
        set(value) = editor.putString(KEY_SCREEN_SHOT_INTENT_URI, value).apply()

    /**
     *
     * ------- Screen Shot Available -------
     *
     * **/
    var screenshotAvailable: Boolean
        get() = pref.getBoolean("screenShotAvailable", false)
        set(value) = editor.putBoolean("screenShotAvailable", value).apply()

    /**
     *
     * ------- Is Screen POP -------
     *
     * **/
    var isPop: Boolean
        get() = pref.getBoolean(KEY_IS_POP, false)
        set(value) = editor.putBoolean(KEY_IS_POP, value).apply()

    /**
     *
     * ------- Key Sync or Single Play -------
     *
     * **/
    var syncOrSingle: Boolean
        get() = pref.getBoolean(KEY_SYNC_OR_SINGLE, false)
        set(value) = editor.putBoolean(KEY_SYNC_OR_SINGLE, value).apply()

    /**
     *
     * ------- Key Start Delay -------
     *
     * **/
    var startDelay: Int
        get() = pref.getInt(KEY_START_DELAY, 15000)
        set(value) = editor.putInt(KEY_START_DELAY, value).apply()

    /**
     *
     * ------- Key On Start on Boot -------
     *
     * **/
    var startOnBoot: Int
        get() = pref.getInt(KEY_START_ON_BOOT, 0)
        set(value) = editor.putInt(KEY_START_ON_BOOT, value).apply()

    /**
     *
     * ------- Key Auto Start -------
     *
     * **/
    var autoStart: Int
        get() = pref.getInt(KEY_AUTO_START, 0)
        set(value) = editor.putInt(KEY_AUTO_START, value).apply()

    /**
     *
     * ------- Key Is Setup -------
     *
     * **/
    var isSetup: Boolean
        get() = pref.getBoolean(KEY_IS_SETUP, false)
        set(value) = editor.putBoolean(KEY_IS_SETUP, value).apply()

    /**
     *
     * ------- Key SSL Pinning -------
     *
     * **/
    var sslPinning: String
        get() = pref.getString(KEY_SSL_PINNING, "") ?: ""
        set(value) = editor.putString(KEY_SSL_PINNING, value).apply()

    /**
     *
     * ------- Key Version App -------
     *
     * **/
    var versionApp: String
        get() = pref.getString(KEY_VERSION_APP, "") ?: ""
        set(value) = editor.putString(KEY_VERSION_APP, value).apply()

    /**
     *
     * ------- Key Auto delete local -------
     *
     * **/
    var isAutoDeleteLocal: Boolean
        get() = pref.getBoolean(KEY_AUTO_DELETE_LOCAL, true)
        set(value) = editor.putBoolean(KEY_AUTO_DELETE_LOCAL, value).apply()

    /**
     *
     * ------- Key Auto delete remote server -------
     *
     * **/
    var isAutoDeleteRemote: Boolean
        get() = pref.getBoolean(KEY_AUTO_DELETE_REMOTE, true)
        set(value) = editor.putBoolean(KEY_AUTO_DELETE_REMOTE, value).apply()

    /**
     *
     * ------- Key Is Register -------
     *
     * **/
    var isRegister: Boolean
        get() = pref.getBoolean(KEY_IS_REGISTER, false).orNull()
        set(value) = editor.putBoolean(KEY_IS_REGISTER, value).apply()

    /**
     *
     * ------- Key Feature Flag -------
     *
     * **/
    var featureFlag: String
        get() = pref.getString(KEY_FEATURE_FLAG, "").orNull()
        set(value) {
            // From this setter on, writes use commit, which writes to disk before returning. The
            // value is therefore stored by the time the setter finishes, unlike the apply-based
            // setters above.
            editor.putString(KEY_FEATURE_FLAG, value)
            // commit blocks the calling thread while the file is written. Its Boolean result is
            // not read here.
            editor.commit()
        }

    /**
     *
     * ------- Key USB Mode -------
     *
     * **/
    var isUsbMode: Boolean
        get() = pref.getBoolean(KEY_USB_MODE, false).orNull()
        set(value) {
            // Same commit pattern as featureFlag, for the USB mode flag.
            editor.putBoolean(KEY_USB_MODE, value)
            editor.commit()
        }

    /**
     *
     * ------- Key Temp Status -------
     *
     * **/
    var tempOnline: Boolean
        get() = pref.getBoolean(KEY_TEMP_STATUS, false).orNull()
        set(value) {
            // Stores the temporary online flag separately from KEY_ONLINE, which isOnline uses.
            editor.putBoolean(KEY_TEMP_STATUS, value)
            editor.commit()
        }

    /**
     *
     * ------- Key URL Api Speed Test -------
     *
     * **/
    var urlSpeedTest: String
        get() = pref.getString(KEY_URL_SPEED_TEST, "").orNull()
        set(value) {
            // Stores the speed-test URL text exactly as given.
            editor.putString(KEY_URL_SPEED_TEST, value)
            editor.commit()
        }

    /**
     *
     * ------- Key Telegram Bot -------
     *
     * **/
    var isTelegramBot: Boolean
        get() = pref.getBoolean(KEY_IS_TELEGRAM_BOT, false).orNull()
        set(value) {
            // Flag is written to disk before the setter returns.
            editor.putBoolean(KEY_IS_TELEGRAM_BOT, value)
            editor.commit()
        }

    /**
     *
     * ------- Key API Error Log -------
     *
     * **/
    var isApiErrorLog: Boolean
        get() = pref.getBoolean(KEY_IS_API_ERROR_LOG, false).orNull()
        set(value) {
            // Flag is written to disk before the setter returns.
            editor.putBoolean(KEY_IS_API_ERROR_LOG, value)
            editor.commit()
        }

    /**
     *
     * ------- Check Updates Apps -------
     *
     * **/
    var isCheckUpdateApps: Boolean
        get() = pref.getBoolean(KEY_IS_CHECK_UPDATE_APPS, false).orNull()
        set(value) {
            // Flag is written to disk before the setter returns.
            editor.putBoolean(KEY_IS_CHECK_UPDATE_APPS, value)
            editor.commit()
        }

    /**
     *
     * ------- Create Folder -------
     *
     * **/
    var isCreateFolder: Boolean
        get() = pref.getBoolean(KEY_IS_CREATE_FOLDER, false).orNull()
        set(value) {
            // Flag is written to disk before the setter returns.
            editor.putBoolean(KEY_IS_CREATE_FOLDER, value)
            editor.commit()
        }

    /**
     *
     * ------- Folder Name -------
     *
     * **/
    var folderName: String
        get() = pref.getString(KEY_FOLDER_NAME, "Tornerex/").orNull("Tornerex/")
        set(value) {
            // The getter passes "Tornerex/" both as the preferences default and to orNull, so a
            // missing key reads back as "Tornerex/".
            editor.putString(KEY_FOLDER_NAME, value)
            editor.commit()
        }


    /**
     *
     * ------- Folder Name Array Gson -------
     *
     * **/
    var folderNameList: String
        get() = pref.getString(KEY_FOLDER_NAME_GSON, "").orNull()
        set(value) {
            // Holds JSON text that callers build and parse themselves. This class does not
            // serialise it.
            editor.putString(KEY_FOLDER_NAME_GSON, value)
            editor.commit()
        }

    /**
     *
     * ------- Is Tornerex Config -------
     *
     * **/
    var isTornerexConfig: Boolean
        get() = pref.getBoolean(KEY_IS_TORNEREX_CONFIG, false).orNull()
        set(value) {
            // Flag is written to disk before the setter returns.
            editor.putBoolean(KEY_IS_TORNEREX_CONFIG, value)
            editor.commit()
        }

    /**
     *
     * ------- Last Update Telegram -------
     *
     * **/
    var lastUpdateTelegram: Int
        // Reads 0 when absent.
        get() = pref.getInt(KEY_LAST_UPDATE_TELEGRAM, 0).orNull()
        set(value) {
            // Stored as an int, written with commit.
            editor.putInt(KEY_LAST_UPDATE_TELEGRAM, value)
            editor.commit()
        }

    /**
     * Restart marker. Because the setter uses commit, the flag is already on disk when it returns,
     * so a process that ends straight after still sees it on the next start.
     */
    var isPendingAppRestart: Boolean
        get() = pref.getBoolean(KEY_PENDING_APP_RESTART, false).orNull()
        set(value) {
            // Staged on the shared editor, then written by the commit on the next line.
            editor.putBoolean(KEY_PENDING_APP_RESTART, value)
            editor.commit()
        }

    /**
     * Reads -1 when no token has been stored, which tells a missing token apart from a stored 0.
     */
    var appRestartToken: Long
        get() = pref.getLong(KEY_APP_RESTART_TOKEN, -1L)
        set(value) {
            // Long storage keeps values wider than an int intact.
            editor.putLong(KEY_APP_RESTART_TOKEN, value)
            editor.commit()
        }

    /**
     * Reads the empty string when no download batch is recorded.
     */
    var activeDownloadBatch: String
        get() = pref.getString(KEY_ACTIVE_DOWNLOAD_BATCH, "") ?: ""
        set(value) {
            // Any string is accepted. Storing the empty string reads back the same as having no
            // batch at all.
            editor.putString(KEY_ACTIVE_DOWNLOAD_BATCH, value)
            // Written before returning, so the batch marker is on disk as soon as the setter ends.
            editor.commit()
        }
}
