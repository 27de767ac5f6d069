/*
 * All fields have defaults, so ScreenShot() builds an empty instance, and result reuses the
 * default RegisterOnline.Result.
 */
package com.tornerex.player.online.domain.model

data class ScreenShot(
    val description: String = "",
    val result: RegisterOnline.Result = RegisterOnline.Result(),
    val status: String = "",
    val message: String = "",
    val error: List<String> = emptyList()
)
