/*
 * Defines callbacks through which a download reports its start, progress, completion, error and
 * pause for a Media.
 */
package com.tornerex.player.online.worker.schedule.downloader

import com.tornerex.player.online.domain.model.Media

interface DownloadListener {
    fun onStart(media: Media)
    fun onProgress(media: Media, progress: Int)
    fun onCompleted(media: Media)
    fun onError(media: Media, error: String)
    fun onPause(media: Media)
}
