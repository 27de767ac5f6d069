package com.tornerex.player.online.utils.progress

/** State of a screen's progress indicator: untouched, shown while loading, or stopped. */
enum class LoadingState {
    NOTHING,
    PROGRESS_LOADING,
    PROGRESS_STOP
}
