/*
 * Describes the JSON body of a schedule response as nested data classes that Gson fills by
 * reflection. The top level carries status text, a display record and a list of schedule entries,
 * and each entry points to its event, its layouts and its media and RSS mappings. Gson matches
 * each @SerializedName key exactly, so the Kotlin property names can change freely, but the quoted
 * keys must follow the payload, including capitalised ones such as DisplayOrder and LkID. Every
 * property is nullable because a missing key or a JSON null leaves null, so callers must
 * null-check at each level. No logic runs here; the classes only hold parsed values.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

/**
 * Top-level result of the schedule call. success and status are Strings, so Gson's string handling
 * turns a JSON true into "true" and a number such as 1 into "1", and any test on them has to
 * compare text. schedule stays null, not empty, when its key is absent, because these classes have
 * no defaults for Gson to apply.
 */
data class ScheduledResponse(
    @SerializedName("display")
    val display: DisplayLayoutResponse?,
    @SerializedName("success")
    val success: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("desc")
    val description: String?,
    @SerializedName("schedule")
    val schedule: List<ResultResponse>?
) {
    /**
     * One scheduled entry. start and end are Long, so Gson reads them as JSON integers, and a
     * value with a fraction such as 1.5 or with non-numeric text makes the whole parse throw. The
     * same window also arrives as fromDt and toDt strings in scheduleEvent, and nothing here
     * converts between the two forms. layouts, mappingJson and mappingRss are separate lists, so
     * an empty list and a missing key (null) are different states for callers to handle.
     */
    data class ResultResponse(
        @SerializedName("editable")
        val editable: Boolean?,
        @SerializedName("end")
        val end: Long?,
        @SerializedName("event")
        val event: EventResponse?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("layouts")
        val layouts: List<LayoutResponse>?,
        @SerializedName("sameDay")
        val sameDay: Boolean?,
        @SerializedName("scheduleEvent")
        val scheduleEvent: ScheduleEventResponse?,
        @SerializedName("start")
        val start: Long?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("mappingJson")
        val mappingJson: List<MediaResponse>?,
        @SerializedName("mappingRss")
        val mappingRss: List<RssResponse>?
    )

    /**
     * Event metadata attached to a schedule entry. Flags such as isAlways, isCustom, isPriority
     * and syncEvent are Int rather than Boolean, so Gson expects JSON numbers in those places, and
     * a JSON true or false there would throw during parsing. The Any-typed command and recurrence
     * fields take whatever JSON arrives. Under Gson's default Object handling, objects become
     * maps, arrays become lists and numbers become Double, so a 7 is read as 7.0.
     */
    data class EventResponse(
        @SerializedName("campaign")
        val campaign: String?,
        @SerializedName("campaignId")
        val campaignId: Int?,
        @SerializedName("command")
        val command: Any?,
        @SerializedName("commandId")
        val commandId: Int?,
        @SerializedName("dayPartId")
        val dayPartId: Int?,
        @SerializedName("displayGroups")
        val displayGroups: List<DisplayGroupResponse>?,
        @SerializedName("displayOrder")
        val displayOrder: String?,
        @SerializedName("eventId")
        val eventId: Int?,
        @SerializedName("eventTypeId")
        val eventTypeId: Int?,
        @SerializedName("fromDt")
        val fromDt: String?,
        @SerializedName("isAlways")
        val isAlways: Int?,
        @SerializedName("isCustom")
        val isCustom: Int?,
        @SerializedName("isPriority")
        val isPriority: Int?,
        @SerializedName("recurrenceDetail")
        val recurrenceDetail: Any?,
        @SerializedName("recurrenceRange")
        val recurrenceRange: Any?,
        @SerializedName("recurrenceRepeatsOn")
        val recurrenceRepeatsOn: Any?,
        @SerializedName("recurrenceType")
        val recurrenceType: Any?,
        @SerializedName("syncEvent")
        val syncEvent: Int?,
        @SerializedName("syncTimezone")
        val syncTimezone: Int?,
        @SerializedName("toDt")
        val toDt: String?,
        @SerializedName("userId")
        val userId: Int?
    )

    /**
     * Display group linked to an event. isDisplaySpecific and isDynamic are numeric flags like
     * those in EventResponse. tags and dynamicCriteria are untyped, so any code reading them must
     * check the runtime type before casting.
     */
    data class DisplayGroupResponse(
        @SerializedName("description")
        val description: String?,
        @SerializedName("displayGroup")
        val displayGroup: String?,
        @SerializedName("displayGroupId")
        val displayGroupId: Int?,
        @SerializedName("dynamicCriteria")
        val dynamicCriteria: Any?,
        @SerializedName("isDisplaySpecific")
        val isDisplaySpecific: Int?,
        @SerializedName("isDynamic")
        val isDynamic: Int?,
        @SerializedName("tags")
        val tags: Any?,
        @SerializedName("userId")
        val userId: Int?
    )

    /**
     * One layout within a schedule entry. Its JSON keys mix case: DisplayOrder and LkID are
     * capitalised, while duration and layoutID are not. Gson matches these keys exactly, so the
     * annotations decide the binding, not the Kotlin names. datasetIds are Strings, so a JSON
     * number such as 12 is kept as the text "12". media holds the MediaResponse items for this
     * layout.
     */
    data class LayoutResponse(
        @SerializedName("DisplayOrder")
        val displayOrder: Int?,
        @SerializedName("duration")
        val duration: Int?,
        @SerializedName("layout")
        val layout: String?,
        @SerializedName("layoutID")
        val layoutID: Int?,
        @SerializedName("LkID")
        val lkID: Int?,
        @SerializedName("layoutModifiedDt")
        val layoutModifiedDt: String?,
        @SerializedName("datasetIds")
        val datasetIds: List<String>?,
        @SerializedName("media")
        val media: List<MediaResponse>?
    )

    /**
     * Holds only the event's date window, as raw strings. No format is parsed or checked here, so
     * any text the server sends is kept verbatim.
     */
    data class ScheduleEventResponse(
        @SerializedName("fromDt")
        val fromDt: String?,
        @SerializedName("toDt")
        val toDt: String?
    )

    /**
     * Display record returned with the schedule. It repeats every key of DisplayResponse and adds
     * playback settings: datasetIds, orientation, screenDimensions, startDelay, media, mappingRss,
     * isRss and rssUpdate. screenDimensions is List<Any>, so under Gson's default handling [1920,
     * 1080] arrives as the Doubles 1920.0 and 1080.0. Casting an element directly to Int throws
     * ClassCastException, while (it as Number).toInt() works. isRss is the only Boolean switch
     * here; the other switches, such as startOnBoot and autoRestart, are Int.
     */
    data class DisplayLayoutResponse(
        @SerializedName("alertTimeout")
        val alertTimeout: Int?,
        @SerializedName("auditingUntil")
        val auditingUntil: Int?,
        @SerializedName("broadCastAddress")
        val broadCastAddress: Any?,
        @SerializedName("cidr")
        val cidr: Any?,
        @SerializedName("clientAddress")
        val clientAddress: String?,
        @SerializedName("clientCode")
        val clientCode: Int?,
        @SerializedName("clientType")
        val clientType: String?,
        @SerializedName("clientVersion")
        val clientVersion: String?,
        @SerializedName("currentLayout")
        val currentLayout: Any?,
        @SerializedName("currentLayoutId")
        val currentLayoutId: Any?,
        @SerializedName("defaultLayout")
        val defaultLayout: String?,
        @SerializedName("defaultLayoutId")
        val defaultLayoutId: Int?,
        @SerializedName("description")
        val description: Any?,
        @SerializedName("deviceName")
        val deviceName: String?,
        @SerializedName("display")
        val display: String?,
        @SerializedName("displayGroupId")
        val displayGroupId: Int?,
        @SerializedName("displayId")
        val displayId: Int?,
        @SerializedName("displayProfileId")
        val displayProfileId: Int?,
        @SerializedName("emailAlert")
        val emailAlert: Int?,
        @SerializedName("hardwareKey")
        val hardwareKey: String?,
        @SerializedName("incSchedule")
        val incSchedule: Int?,
        @SerializedName("lastAccessed")
        val lastAccessed: Int?,
        @SerializedName("lastChanged")
        val lastChanged: Any?,
        @SerializedName("lastCommandSuccess")
        val lastCommandSuccess: Int?,
        @SerializedName("lastWakeOnLanCommandSent")
        val lastWakeOnLanCommandSent: Any?,
        @SerializedName("latitude")
        val latitude: Any?,
        @SerializedName("layoutModifiedDt")
        val layoutModifiedDt: String?,
        @SerializedName("licensed")
        val licensed: Int?,
        @SerializedName("loggedIn")
        val loggedIn: Int?,
        @SerializedName("longitude")
        val longitude: Any?,
        @SerializedName("macAddress")
        val macAddress: String?,
        @SerializedName("mediaInventoryStatus")
        val mediaInventoryStatus: Int?,
        @SerializedName("numberOfMacAddressChanges")
        val numberOfMacAddressChanges: Int?,
        @SerializedName("screenShotRequested")
        val screenShotRequested: Int?,
        @SerializedName("secureOn")
        val secureOn: Any?,
        @SerializedName("storageAvailableSpace")
        val storageAvailableSpace: Any?,
        @SerializedName("storageTotalSpace")
        val storageTotalSpace: Any?,
        @SerializedName("tags")
        val tags: Any?,
        @SerializedName("timeZone")
        val timeZone: String?,
        @SerializedName("wakeOnLanEnabled")
        val wakeOnLanEnabled: Int?,
        @SerializedName("wakeOnLanTime")
        val wakeOnLanTime: Any?,
        @SerializedName("xmrChannel")
        val xmrChannel: Any?,
        @SerializedName("xmrPubKey")
        val xmrPubKey: Any?,
        @SerializedName("datasetIds")
        val datasetIds: List<String>?,
        @SerializedName("popEnabled")
        val popEnabled: Int?,
        @SerializedName("orientation")
        val orientation: Int?,
        @SerializedName("displayOrientation")
        val displayOrientation: String?,
        @SerializedName("screenDimensions")
        val screenDimensions: List<Any>?,
        @SerializedName("startDelay")
        val startDelay: Int?,
        @SerializedName("startOnBoot")
        val startOnBoot: Int?,
        @SerializedName("autoRestart")
        val autoRestart: Int?,
        @SerializedName("displayProfile")
        val displayProfile: String?,
        @SerializedName("autoDeleteStorage")
        val autoDeleteStorage: Int?,
        @SerializedName("media")
        val media: List<MediaResponse>?,
        @SerializedName("mappingRss")
        val mappingRss: List<RssResponse>?,
        @SerializedName("isRss")
        val isRss: Boolean?,
        @SerializedName("rssUpdate")
        val rssUpdate: String?
    )

    /**
     * Has the same keys as DisplayLayoutResponse, minus the playback additions. A JSON display
     * object can therefore be read into either class, because Gson skips keys that have no
     * matching property and simply drops the extras here. As a data class, two instances are equal
     * only when every field matches, including the untyped fields, which Gson fills with maps and
     * lists that compare by content.
     */
    data class DisplayResponse(
        @SerializedName("alertTimeout")
        val alertTimeout: Int?,
        @SerializedName("auditingUntil")
        val auditingUntil: Int?,
        @SerializedName("broadCastAddress")
        val broadCastAddress: Any?,
        @SerializedName("cidr")
        val cidr: Any?,
        @SerializedName("clientAddress")
        val clientAddress: String?,
        @SerializedName("clientCode")
        val clientCode: Int?,
        @SerializedName("clientType")
        val clientType: String?,
        @SerializedName("clientVersion")
        val clientVersion: String?,
        @SerializedName("currentLayout")
        val currentLayout: Any?,
        @SerializedName("currentLayoutId")
        val currentLayoutId: Any?,
        @SerializedName("defaultLayout")
        val defaultLayout: String?,
        @SerializedName("defaultLayoutId")
        val defaultLayoutId: Int?,
        @SerializedName("description")
        val description: Any?,
        @SerializedName("deviceName")
        val deviceName: String?,
        @SerializedName("display")
        val display: String?,
        @SerializedName("displayGroupId")
        val displayGroupId: Int?,
        @SerializedName("displayId")
        val displayId: Int?,
        @SerializedName("displayProfileId")
        val displayProfileId: Int?,
        @SerializedName("emailAlert")
        val emailAlert: Int?,
        @SerializedName("hardwareKey")
        val hardwareKey: String?,
        @SerializedName("incSchedule")
        val incSchedule: Int?,
        @SerializedName("lastAccessed")
        val lastAccessed: Int?,
        @SerializedName("lastChanged")
        val lastChanged: Any?,
        @SerializedName("lastCommandSuccess")
        val lastCommandSuccess: Int?,
        @SerializedName("lastWakeOnLanCommandSent")
        val lastWakeOnLanCommandSent: Any?,
        @SerializedName("latitude")
        val latitude: Any?,
        @SerializedName("licensed")
        val licensed: Int?,
        @SerializedName("loggedIn")
        val loggedIn: Int?,
        @SerializedName("longitude")
        val longitude: Any?,
        @SerializedName("macAddress")
        val macAddress: String?,
        @SerializedName("mediaInventoryStatus")
        val mediaInventoryStatus: Int?,
        @SerializedName("numberOfMacAddressChanges")
        val numberOfMacAddressChanges: Int?,
        @SerializedName("screenShotRequested")
        val screenShotRequested: Int?,
        @SerializedName("secureOn")
        val secureOn: Any?,
        @SerializedName("storageAvailableSpace")
        val storageAvailableSpace: Any?,
        @SerializedName("storageTotalSpace")
        val storageTotalSpace: Any?,
        @SerializedName("tags")
        val tags: Any?,
        @SerializedName("timeZone")
        val timeZone: String?,
        @SerializedName("wakeOnLanEnabled")
        val wakeOnLanEnabled: Int?,
        @SerializedName("wakeOnLanTime")
        val wakeOnLanTime: Any?,
        @SerializedName("xmrChannel")
        val xmrChannel: Any?,
        @SerializedName("xmrPubKey")
        val xmrPubKey: Any?,
        @SerializedName("layoutModifiedDt")
        val layoutModifiedDt: String?
    )
}
