package com.tornerex.player.online.domain.model.network

/**
 * The build environments NetworkUtils picks a base URL for.
 */
enum class Environment {
    Development,
    Production,
    Beta
}
