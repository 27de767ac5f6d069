/*
 * Reports a failed download by posting StatusDownload.DOWNLOAD_FAILED to DownloadStatusLiveData;
 * it holds no state.
 */
package com.tornerex.player.online.worker.schedule

import com.tornerex.player.online.utils.download.DownloadStatusLiveData
import com.tornerex.player.online.utils.download.StatusDownload

internal class HandleWorkerErrorAction {

    operator fun invoke() {
        DownloadStatusLiveData.postValue(StatusDownload.DOWNLOAD_FAILED)
    }
}
