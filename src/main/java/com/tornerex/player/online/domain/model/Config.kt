/*
 * Bundles a player's registration, network, layout and sync settings into one mutable value, with
 * a default for every property so an empty instance can be built and filled in later.
 */
package com.tornerex.player.online.domain.model

/**
 * Layout ids default to -1 and display id to 0, while port, index and player count are kept as
 * strings; equals and copy cover every property.
 */
data class Config(
    var keyHardwareKey: String = "",
    var keyLayoutId: Int = -1,
    var keyDynamicBaseUrl: String? = null,
    var keyUserData: RegisterOnline = RegisterOnline(),
    var keyOnline: Boolean = false,
    var keyIpAddress: String = "",
    var keyPlayerPort: String = "",
    var keyPlayerIndex: String = "",
    var keyTotalPlayer: String = "",
    var keyIsMaster: Boolean = false,
    var keyIsSlave: Boolean = false,
    var keySyncOrSingle: Boolean = false,
    var keyLayoutModifiedDate: String = "",
    var keyDefaultLayoutId: Int = -1,
    var keyDefaultLayoutModifiedDate: String = "",
    var keyEventScheduleData: String = "",
    var keyDownloadCampaignOrDefaultLayout: String? = null,
    var keyDeviceId: String = "",
    var keyDisplayName: String = "",
    var keyRegisteredToServer: String = "",
    var keyIsRegister: Boolean = false,
    var keyDisplayId: Int = 0,
    var isSetup: Boolean = false,
    var keyIsUsbMode: Boolean = false,
    var keyTempOnline: Boolean = false,
)
