package com.tornerex.player.online.utils.download

/** Outcome of the last schedule/layout download run, posted on DownloadStatusLiveData. */
enum class StatusDownload {
    DOWNLOAD_FAILED,
    DOWNLOAD_COMPLETED_DEFAULT,
    DOWNLOAD_COMPLETED_CAMPAIGN,
    NO_DOWNLOAD_IN_PROGRESS,
    NO_LAYOUT_DOWNLOAD
}
