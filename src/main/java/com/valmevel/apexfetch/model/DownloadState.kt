/*
 * The states one download goes through, as the fetcher's flow emits them: Connecting before each
 * request, Downloading with a whole percentage, then Success with the saved path or Error with the
 * exception that ended it. Idle is the state before anything started.
 */
package com.valmevel.apexfetch.model

sealed class DownloadState {
    data object Idle : DownloadState()
    data object Connecting : DownloadState()
    data class Downloading(val progress: Int) : DownloadState()
    data class Success(val savedPath: String) : DownloadState()
    data class Error(val exception: Throwable) : DownloadState()
}
