package com.tornerex.player.online.domain.model

/**
 * Data class for base URL configurations
 */
data class BaseUrlConfiguration(
    val baseUrl: String
)
