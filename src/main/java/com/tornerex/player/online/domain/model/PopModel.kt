/*
 * Pairs a string id with a boolean status, which default to empty and false.
 */
package com.tornerex.player.online.domain.model

data class PopModel(
    val id: String = "",
    val status: Boolean = false
)
