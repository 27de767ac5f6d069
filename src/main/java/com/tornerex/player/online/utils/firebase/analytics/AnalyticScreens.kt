/*
 * Holds constant, human-readable screen names for the splash, main, setting and register pages,
 * for analytics reporting.
 */
package com.tornerex.player.online.utils.firebase.analytics

object AnalyticScreens {

        const val SCREEN_SPLASH_PAGE = "Splash Screen page"
        const val SCREEN_MAIN_PAGE = "Main Activity page"
        const val SCREEN_SETTING_PAGE = "Setting page"
        const val SCREEN_REGISTER_PAGE = "Register page"


}
