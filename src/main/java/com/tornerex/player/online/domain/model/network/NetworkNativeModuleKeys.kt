package com.tornerex.player.online.domain.model.network

/**
 * Keys of the map that native-lib's adrNativeValues returns, one base URL per environment.
 */
enum class NetworkNativeModuleKeys(val value: String) {
    DEV_TORNEREX("DEV_TORNEREX"),
    PROD_TORNEREX("PROD_TORNEREX"),
    BETA_TORNEREX("BETA_TORNEREX")
}
