/*
 * A single process-wide MutableLiveData carrying a nullable StatusDownload for observers.
 */
package com.tornerex.player.online.utils.download

import androidx.lifecycle.MutableLiveData

object DownloadStatusLiveData : MutableLiveData<StatusDownload?>()
