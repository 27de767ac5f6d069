/*
 * Holds a registration reply: top-level status, message and errors, with Result nesting device
 * details and Sync nested within Result.
 */
package com.tornerex.player.online.domain.model

/**
 * Every property has a default, so RegisterOnline() yields blank strings, zero integers and an
 * empty error list throughout.
 */
data class RegisterOnline(
    val description: String = "",
    val result: Result = Result(),
    val status: String = "",
    val message: String = "",
    val error: List<String> = listOf()
) {
    /**
     * sync is non-nullable and defaults to a fresh Sync().
     */
    data class Result(
        val clientAddress: String = "",
        val displayName: String = "",
        val email: String = "",
        val expDateUnderscore: String = "",
        val expDate: String = "",
        val hardwareKey: String = "",
        val lastAccessed: String = "",
        val license: String = "",
        val module: String = "",
        val moduleName: String = "",
        val platform: String = "",
        val sync: Sync = Sync(),
        val deviceId: String = ""
    )

    data class Sync(
        val aOLicense: String = "",
        val active: Int = 0,
        val displayId: Int = 0,
        val firstActivatedDate: String = ""
    )
}
