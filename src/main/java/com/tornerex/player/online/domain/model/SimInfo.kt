/*
 * Holds one SIM's carrier, display name, slot index, number, country and identifiers.
 */
package com.tornerex.player.online.domain.model

data class SimInfo(
    val carrierName: String,
    val displayName: String,
    val slotIndex: Int,
    val number: String,
    val countryIso: String,
    val imsi: String,
    val simId: String
)
