/*
 * Describes a display player's schedule as a tree of data classes nested inside Scheduled. The
 * root holds status text, one DisplayLayout with the device's settings, media and RSS lists, and a
 * list of Result entries. Each Result links an Event with its display groups, an ordered list of
 * Layout entries, a ScheduleEvent window, and its own Media and RssModel lists. Every property has
 * a default, so any class can be built with no arguments, and a bare Scheduled() gives empty
 * lists, empty strings, zeros and nulls. Fields typed Any? accept any value and must be cast
 * before anything beyond Any's own members can be used.
 */
package com.tornerex.player.online.domain.model

/**
 * success is the only String here that defaults to null rather than an empty string, so readers
 * must handle null. display defaults to an empty DisplayLayout, never null, so it can be read
 * without a null check.
 */
data class Scheduled(
    val success: String? = null,
    val description: String="",
    val display: DisplayLayout=DisplayLayout(),
    val schedule: List<Result> = listOf(),
    val status: String=""
) {
    /**
     * Carries the same device fields as DisplayLayout, without the orientation, start-up, media
     * and RSS settings.
     */
    data class Display(
        val alertTimeout: Int=0,
        val auditingUntil: Int=0,
        val broadCastAddress: Any? = null,
        val cidr: Any? = null,
        val clientAddress: String="",
        val clientCode: Int=0,
        val clientType: String="",
        val clientVersion: String="",
        val currentLayout: Any? = null,
        val currentLayoutId: Any? = null,
        val defaultLayout: String="",
        val defaultLayoutId: Int=0,
        val description: Any? = null,
        val deviceName: String="",
        val display: String="",
        val displayGroupId: Int=0,
        val displayId: Int=0,
        val displayProfileId: Int=0,
        val emailAlert: Int=0,
        val hardwareKey: String="",
        val incSchedule: Int=0,
        val lastAccessed: Int=0,
        val lastChanged: Any? = null,
        val lastCommandSuccess: Int=0,
        val lastWakeOnLanCommandSent: Any? = null,
        val latitude: Any? = null,
        val licensed: Int=0,
        val loggedIn: Int=0,
        val longitude: Any? = null,
        val macAddress: String="",
        val mediaInventoryStatus: Int=0,
        val numberOfMacAddressChanges: Int=0,
        val screenShotRequested: Int=0,
        val secureOn: Any? = null,
        val storageAvailableSpace: Any? = null,
        val storageTotalSpace: Any? = null,
        val tags: Any? = null,
        val timeZone: String="",
        val wakeOnLanEnabled: Int=0,
        val wakeOnLanTime: Any? = null,
        val xmrChannel: Any? = null,
        val xmrPubKey: Any? = null,
        val layoutModifiedDt:String="",
    )

    /**
     * Equality covers every field, including the untyped dynamicCriteria and tags, so two groups
     * with the same id but different tags compare unequal.
     */
    data class DisplayGroup(
        val description: String="",
        val displayGroup: String="",
        val displayGroupId: Int=0,
        val dynamicCriteria: Any? = null,
        val isDisplaySpecific: Int=0,
        val isDynamic:Int=0,
        val tags: Any? = null,
        val userId: Int=0
    )

    /**
     * media and mappingRss are MutableList, so changing their contents after construction changes
     * what equals and hashCode return. Don't mutate an instance that is used as a map key or set
     * member. copy() is shallow, so a copy shares these list objects with the original.
     */
    data class DisplayLayout(
        val alertTimeout: Int=0,
        val auditingUntil: Int=0,
        val broadCastAddress: Any? = null,
        val cidr: Any? = null,
        val clientAddress: String="",
        val clientCode: Int=0,
        val clientType: String="",
        val clientVersion: String="",
        val currentLayout: Any? = null,
        val currentLayoutId: Any? = null,
        val defaultLayout: String="",
        val defaultLayoutId: Int=0,
        val description: Any? = null,
        val deviceName: String="",
        val display: String="",
        val displayGroupId: Int=0,
        val displayId: Int=0,
        val displayProfileId: Int=0,
        val emailAlert: Int=0,
        val hardwareKey: String="",
        val incSchedule: Int=0,
        val lastAccessed: Int=0,
        val lastChanged: Any? = null,
        val lastCommandSuccess: Int=0,
        val lastWakeOnLanCommandSent: Any? = null,
        val latitude: Any? = null,
        val layoutModifiedDt:String="",
        val licensed: Int=0,
        val loggedIn: Int=0,
        val longitude: Any? = null,
        val macAddress: String="",
        val mediaInventoryStatus: Int=0,
        val numberOfMacAddressChanges: Int=0,
        val screenShotRequested: Int=0,
        val secureOn: Any? = null,
        val storageAvailableSpace: Any? = null,
        val storageTotalSpace: Any? = null,
        val tags: Any? = null,
        val timeZone: String="",
        val wakeOnLanEnabled: Int=0,
        val wakeOnLanTime: Any? = null,
        val xmrChannel: Any? = null,
        val xmrPubKey: Any? = null,
        val dataSetId:List<String> = listOf(),
        val popEnabled:Int=0,
        val orientation:Int=0,
        val displayOrientation:String="",
        val screenDimensions:List<Any> = arrayListOf(),
        val startDelay:Int=0,
        val startOnBoot:Int=0,
        val autoRestart:Int=0,
        val displayProfile:String="",
        val autoDeleteStorage:Int=0,
        val media: MutableList<Media> = arrayListOf(),
        val mappingRss:MutableList<RssModel> = arrayListOf(),
        val isRss:Boolean = false,
        val rssUpdate:String="",
    )
    /**
     * fromDt and toDt are kept as raw strings and are not parsed here. Int fields such as
     * isAlways, isPriority and syncEvent fall back to 0 when no value is given.
     */
    data class Event(
        val campaign: String="",
        val campaignId: Int=0,
        val command: Any? = null,
        val commandId: Int=0,
        val dayPartId: Int=0,
        val displayGroups: List<DisplayGroup> = listOf(),
        val displayOrder: String="",
        val eventId: Int=0,
        val eventTypeId: Int=0,
        val fromDt: String="",
        val isAlways: Int=0,
        val isCustom:Int=0,
        val isPriority:Int=0,
        val recurrenceDetail: Any? = null,
        val recurrenceRange: Any? = null,
        val recurrenceRepeatsOn: Any? = null,
        val recurrenceType: Any? = null,
        val syncEvent: Int=0,
        val syncTimezone: Int=0,
        val toDt: String="",
        val userId: Int=0
    )
    /**
     * media is mutable and copy() shares it, so adding to one Layout's list after a copy also
     * shows in the other.
     */
    data class Layout(
        val displayOrder: Int=0,
        val duration: Int=0,
        val layout: String="",
        val layoutID: Int=0,
        val lkID: Int=0,
        val layoutModifiedDt: String="",
        val datasetIds: List<String> = listOf(),
        val media: MutableList<Media> = arrayListOf()
    )

    /**
     * start and end are Long values defaulting to 0, held apart from the string dates in event and
     * scheduleEvent. layouts keeps the order it was given and is not sorted by displayOrder here.
     * mappingJson and mappingRss are mutable lists that copy() shares.
     */
    data class Result(
        val editable: Boolean=false,
        val end: Long=0,
        val event: Event=Event(),
        val id: Int=0,
        val layouts: List<Layout> = listOf(),
        val sameDay: Boolean=false,
        val scheduleEvent: ScheduleEvent=ScheduleEvent(),
        val start: Long=0,
        val title: String="",
        val url: String="",
        val mappingJson:MutableList<Media> = arrayListOf(),
        val mappingRss:MutableList<RssModel> = arrayListOf(),
        )

    /**
     * With no arguments, both bounds are empty strings, never null.
     */
    data class ScheduleEvent(
        val fromDt: String="",
        val toDt: String=""
    )
}
