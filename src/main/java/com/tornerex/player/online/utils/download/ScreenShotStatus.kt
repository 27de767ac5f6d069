package com.tornerex.player.online.utils.download

/** Whether a screenshot can be taken, posted on ScreenShotStatusLiveData. */
enum class ScreenShotStatus {
    AVAILABLE,
    NOT_AVAILABLE,
    NONE
}
