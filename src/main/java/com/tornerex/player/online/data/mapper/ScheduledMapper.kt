/*
 * Converts the network schedule response into the domain Scheduled model through a tree of
 * stateless extension functions. toScheduled is the entry point: it sends the display block to
 * toDisplayLayout and each schedule entry to toResult. toResult then calls toEvent,
 * toScheduleEvent and toLayout, and toEvent reaches toDisplayGrooup. Media items in several places
 * go through toMedia. Scalar fields either go through orNull or pass through unchanged, missing
 * lists become empty lists, and missing nested objects become default-constructed domain
 * instances, so consumers get no null collection or nested object at those fields.
 */
package com.tornerex.player.online.data.mapper

import com.tornerex.player.online.data.response.MediaResponse
import com.tornerex.player.online.data.response.ScheduledResponse
import com.tornerex.player.online.domain.model.Media
import com.tornerex.player.online.domain.model.Scheduled
import com.tornerex.player.online.utils.ext.orNull

/**
 * Maps a whole response. A null display becomes Scheduled.DisplayLayout() with its defaults, and a
 * null schedule becomes an empty results list. A schedule of three entries gives three Result
 * objects in the same order, because map keeps element order.
 */
fun ScheduledResponse.toScheduled(): Scheduled {
    // success is assigned without orNull, so its value, including any null, carries straight into
    // the domain model.
    return Scheduled(
        success = success,
        description = description.orNull(),
        display = display?.toDisplayLayout() ?: Scheduled.DisplayLayout(),
        schedule = schedule?.map { it.toResult() } ?: emptyList(),
        status = status.orNull(),
    )
}

/**
 * Maps one schedule entry. layouts, mappingJson and mappingRss each fall back to an empty list
 * when absent, and event and scheduleEvent fall back to default instances, so a mapped Result
 * never holds null at those five fields. mappingJson items go through toMedia, like layout media.
 */
fun ScheduledResponse.ResultResponse.toResult(): Scheduled.Result {
    return Scheduled.Result(
        editable = editable.orNull(),
        end = end.orNull(),
        event = event?.toEvent() ?: Scheduled.Event(),
        id = id.orNull(),
        layouts = layouts?.map { it.toLayout() } ?: emptyList(),
        sameDay = sameDay.orNull(),
        scheduleEvent = scheduleEvent?.toScheduleEvent() ?: Scheduled.ScheduleEvent(),
        start = start.orNull(),
        title = title.orNull(),
        url = url.orNull(),
        mappingJson = mappingJson?.map { it.toMedia() }?.toMutableList() ?: mutableListOf(),
        mappingRss = mappingRss?.map { it.toRss() }?.toMutableList() ?: mutableListOf()
    )
}

/**
 * Maps one layout of a schedule entry. layoutID and lkID keep the response's names, which the saved
 * multi-mapping JSON carries. datasetIds?.map { it } yields a new list with the same elements in
 * order, or an empty list when the response has none.
 */
fun ScheduledResponse.LayoutResponse.toLayout(): Scheduled.Layout {
    return Scheduled.Layout(
        displayOrder = displayOrder.orNull(),
        duration = duration.orNull(),
        layout = layout.orNull(),
        layoutID = layoutID.orNull(),
        lkID = lkID.orNull(),
        layoutModifiedDt = layoutModifiedDt.orNull(),
        datasetIds = datasetIds?.map { it } ?: emptyList(),
        media = media?.map { it.toMedia() }?.toMutableList() ?: mutableListOf()
    )
}

/**
 * Keeps only the from and to times. When the response carries no schedule event, toResult
 * substitutes Scheduled.ScheduleEvent() instead of calling this.
 */
fun ScheduledResponse.ScheduleEventResponse.toScheduleEvent(): Scheduled.ScheduleEvent {
    return Scheduled.ScheduleEvent(
        fromDt = fromDt.orNull(),
        toDt = toDt.orNull()
    )
}

/**
 * Maps the event of a schedule entry, converting each display group through toDisplayGrooup and
 * using an empty list when there are none. The recurrence fields are assigned without orNull, so
 * they keep the response values as they are, nulls included.
 */
fun ScheduledResponse.EventResponse.toEvent(): Scheduled.Event {
    return Scheduled.Event(
        campaign = campaign.orNull(),
        campaignId = campaignId.orNull(),
        commandId = commandId.orNull(),
        dayPartId = dayPartId.orNull(),
        displayGroups = displayGroups?.map { it.toDisplayGrooup() } ?: emptyList(),
        displayOrder = displayOrder.orNull(),
        eventId = eventId.orNull(),
        eventTypeId = eventTypeId.orNull(),
        fromDt = fromDt.orNull(),
        isAlways = isAlways.orNull(),
        isCustom = isCustom.orNull(),
        isPriority = isPriority.orNull(),
        recurrenceDetail = recurrenceDetail,
        recurrenceRange = recurrenceRange,
        recurrenceRepeatsOn = recurrenceRepeatsOn,
        recurrenceType = recurrenceType,
        syncEvent = syncEvent.orNull(),
        syncTimezone = syncTimezone.orNull(),
        toDt = toDt.orNull(),
        userId = userId.orNull()
    )
}

/**
 * Maps one display group of an event. dynamicCriteria is copied without orNull, while the other
 * five fields go through it.
 */
fun ScheduledResponse.DisplayGroupResponse.toDisplayGrooup(): Scheduled.DisplayGroup {
    return Scheduled.DisplayGroup(
        description = description.orNull(),
        displayGroup = displayGroup.orNull(),
        displayGroupId = displayGroupId.orNull(),
        dynamicCriteria = dynamicCriteria,
        isDisplaySpecific = isDisplaySpecific.orNull(),
        isDynamic = isDynamic.orNull()
    )
}

/**
 * Builds the Display model from a display response. It carries the device, client, storage and
 * wake-on-LAN fields that DisplayLayout also has, but no media, RSS, orientation or startup
 * settings. Fields written without orNull, such as cidr, latitude, longitude, tags and the xmr
 * values, are copied unchanged.
 */
fun ScheduledResponse.DisplayResponse.toDisplay(): Scheduled.Display {
    return Scheduled.Display(
        alertTimeout = alertTimeout.orNull(),
        auditingUntil = auditingUntil.orNull(),
        cidr = cidr,
        clientAddress = clientAddress.orNull(),
        clientCode = clientCode.orNull(),
        clientType = clientType.orNull(),
        clientVersion = clientVersion.orNull(),
        currentLayout = currentLayout,
        currentLayoutId = currentLayoutId,
        defaultLayout = defaultLayout.orNull(),
        defaultLayoutId = defaultLayoutId.orNull(),
        description = description,
        deviceName = deviceName.orNull(),
        display = display.orNull(),
        displayGroupId = displayGroupId.orNull(),
        displayId = displayId.orNull(),
        displayProfileId = displayProfileId.orNull(),
        emailAlert = emailAlert.orNull(),
        hardwareKey = hardwareKey.orNull(),
        incSchedule = incSchedule.orNull(),
        lastAccessed = lastAccessed.orNull(),
        lastChanged = lastChanged,
        lastCommandSuccess = lastCommandSuccess.orNull(),
        lastWakeOnLanCommandSent = lastWakeOnLanCommandSent,
        latitude = latitude,
        licensed = licensed.orNull(),
        loggedIn = loggedIn.orNull(),
        longitude = longitude,
        macAddress = macAddress.orNull(),
        mediaInventoryStatus = mediaInventoryStatus.orNull(),
        numberOfMacAddressChanges = numberOfMacAddressChanges.orNull(),
        screenShotRequested = screenShotRequested.orNull(),
        secureOn = secureOn,
        storageAvailableSpace = storageAvailableSpace,
        storageTotalSpace = storageTotalSpace,
        tags = tags,
        timeZone = timeZone.orNull(),
        wakeOnLanEnabled = wakeOnLanEnabled.orNull(),
        wakeOnLanTime = wakeOnLanTime,
        xmrChannel = xmrChannel,
        xmrPubKey = xmrPubKey,
        layoutModifiedDt = layoutModifiedDt.orNull()
    )
}

/**
 * Maps the display block that toScheduled reads. screenDimensions, media and mappingRss fall back to empty lists. datasetIds
 * goes through orNull here, while toLayout maps its datasetIds as a list.
 */
fun ScheduledResponse.DisplayLayoutResponse.toDisplayLayout(): Scheduled.DisplayLayout {
    return Scheduled.DisplayLayout(
        alertTimeout = alertTimeout.orNull(),
        auditingUntil = auditingUntil.orNull(),
        broadCastAddress = broadCastAddress,
        cidr = cidr,
        clientAddress = clientAddress.orNull(),
        clientCode = clientCode.orNull(),
        clientType = clientType.orNull(),
        clientVersion = clientVersion.orNull(),
        currentLayout = currentLayout,
        currentLayoutId = currentLayoutId,
        defaultLayout = defaultLayout.orNull(),
        defaultLayoutId = defaultLayoutId.orNull(),
        description = description,
        deviceName = deviceName.orNull(),
        display = display.orNull(),
        displayGroupId = displayGroupId.orNull(),
        displayId = displayId.orNull(),
        displayProfileId = displayProfileId.orNull(),
        emailAlert = emailAlert.orNull(),
        hardwareKey = hardwareKey.orNull(),
        incSchedule = incSchedule.orNull(),
        lastAccessed = lastAccessed.orNull(),
        lastChanged = lastChanged,
        lastCommandSuccess = lastCommandSuccess.orNull(),
        lastWakeOnLanCommandSent = lastWakeOnLanCommandSent,
        latitude = latitude,
        layoutModifiedDt = layoutModifiedDt.orNull(),
        licensed = licensed.orNull(),
        loggedIn = loggedIn.orNull(),
        longitude = longitude,
        macAddress = macAddress.orNull(),
        mediaInventoryStatus = mediaInventoryStatus.orNull(),
        numberOfMacAddressChanges = numberOfMacAddressChanges.orNull(),
        screenShotRequested = screenShotRequested.orNull(),
        secureOn = secureOn,
        storageAvailableSpace = storageAvailableSpace,
        storageTotalSpace = storageTotalSpace,
        tags = tags,
        timeZone = timeZone.orNull(),
        wakeOnLanEnabled = wakeOnLanEnabled.orNull(),
        wakeOnLanTime = wakeOnLanTime,
        xmrChannel = xmrChannel,
        xmrPubKey = xmrPubKey,
        dataSetId = datasetIds.orNull(),
        popEnabled = popEnabled.orNull(),
        orientation = orientation.orNull(),
        displayOrientation = displayOrientation.orNull(),
        screenDimensions = screenDimensions?.map { it } ?: emptyList(),
        startDelay = startDelay.orNull(),
        startOnBoot = startOnBoot.orNull(),
        autoRestart = autoRestart.orNull(),
        displayProfile = displayProfile.orNull(),
        autoDeleteStorage = autoDeleteStorage.orNull(),
        media = media?.map { it.toMedia() }?.toMutableList() ?: mutableListOf(),
        mappingRss = mappingRss?.map { it.toRss() }?.toMutableList() ?: mutableListOf(),
        isRss = isRss.orNull(),
        rssUpdate = rssUpdate.orNull()
    )
}

/**
 * Shared by layouts, schedule entries (mappingJson) and the display layout, so a change here
 * affects all three. Every field goes through orNull, and mediaid keeps the response's name,
 * which the saved mapping JSON carries.
 */
fun MediaResponse.toMedia(): Media {
    return Media(
        background = background.orNull(),
        checksum = checksum.orNull(),
        duration = duration.orNull(),
        file = file.orNull(),
        font = font.orNull(),
        layoutId = layoutId.orNull(),
        mediaid = mediaid.orNull(),
        name = name.orNull(),
        type = type.orNull(),
        url = url.orNull(),
        mediaFileName = mediaFileName.orNull(),
        isRss = isRss.orNull(),
        urlRss = urlRss.orNull()
    )
}
