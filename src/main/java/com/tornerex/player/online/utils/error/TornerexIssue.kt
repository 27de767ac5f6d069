/*
 * Fixed set of issue kinds, each a singleton holding a readable title. Because the class is
 * sealed, a when over TornerexIssue can cover every case without an else branch.
 */
package com.tornerex.player.online.utils.error

sealed class TornerexIssue(val title: String) {
    object NetworkDozeMode : TornerexIssue("Network cut by OS (Doze Mode)")
    object DatasetError : TornerexIssue("API Error: Dataset Sync Failed")
    object LayoutXmlError : TornerexIssue("API Error: Fetch Layout XML")
    object ScheduleApiError : TornerexIssue("API Error: Get Schedule")
    object DownloadMediaError : TornerexIssue("Downloader: Media Download Failed")
    object UpdateStatusError : TornerexIssue("API Error: Update Download Status")
    object GeneralWorkerError : TornerexIssue("Critical Worker Failure")
}
