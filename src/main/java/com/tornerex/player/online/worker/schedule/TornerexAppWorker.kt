/*
 * The schedule, layout and media download worker that TornerexWorkManager queues. Each run asks
 * the CMS for this display's schedule (GetSchedule), takes the campaign layouts it names or else
 * the display's default layout, and fetches each layout's XML, mapping and datasets. The display
 * block's id, restart, auto-delete and POP values are stored first; the RSS feeds go beside the
 * layouts whose tickers read them. The mapping's media go through MediaDownloaderV2 into the
 * library folder the player reads, with the download status reported to the CMS before and after.
 * Only when every file is whole are the layout files and preferences written, and StorageHandler
 * then posts DOWNLOAD_COMPLETED_CAMPAIGN or DOWNLOAD_COMPLETED_DEFAULT; no layout at all posts
 * NO_LAYOUT_DOWNLOAD and any failure posts DOWNLOAD_FAILED through HandleWorkerErrorAction and is
 * reported to Telegram. Every run that ends queues the next one, 60 seconds later, through
 * TornerexWorkManager.rescheduleApiTask. WorkManager builds it with its default factory, so the
 * repositories come from the di holders and the fetcher from TornerexSignApp.
 */
package com.tornerex.player.online.worker.schedule

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tornerex.player.TornerexSignApp
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.data.repository.account.AccountRepository
import com.tornerex.player.online.data.repository.layout.mapping.LayoutMappingRepository
import com.tornerex.player.online.data.repository.layout.xml.LayoutRepository
import com.tornerex.player.online.di._accountRepository
import com.tornerex.player.online.di._isPlayerRunning
import com.tornerex.player.online.di._layoutMappingRepository
import com.tornerex.player.online.di._layoutRepository
import com.tornerex.player.online.domain.model.LayoutMapping
import com.tornerex.player.online.domain.model.Media
import com.tornerex.player.online.domain.model.Scheduled
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.JsonUtils
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.MultiPartUtils
import com.tornerex.player.online.utils.download.DownloadStatusLiveData
import com.tornerex.player.online.utils.download.StatusDownload
import com.tornerex.player.online.utils.error.TornerexIssue
import com.tornerex.player.online.utils.ext.FETCH_DATA_SET_API
import com.tornerex.player.online.utils.ext.FETCH_DATA_SET_CAMPAIGN_API
import com.tornerex.player.online.utils.ext.FETCH_LAYOUT_XML_API
import com.tornerex.player.online.utils.ext.FETCH_LAYOUT_XML_CAMPAIGN_API
import com.tornerex.player.online.utils.ext.FETCH_MAPPING_LAYOUT_API
import com.tornerex.player.online.utils.ext.KEY_IS_CAMPAIGN_LAYOUT
import com.tornerex.player.online.utils.ext.KEY_IS_DEFAULT_LAYOUT
import com.tornerex.player.online.utils.ext.NO_LAYOUT_DOWNLOAD
import com.tornerex.player.online.utils.ext.REQUEST_STATUS_DOWNLOAD
import com.tornerex.player.online.utils.ext.STATUS_DOWNLOADING
import com.tornerex.player.online.utils.ext.STATUS_DOWNLOAD_COMPLETED
import com.tornerex.player.online.utils.network.MacAddressUtil
import com.tornerex.player.online.utils.reportToTelegram
import com.tornerex.player.online.utils.storage.TornerexStorage
import com.tornerex.player.online.worker.schedule.handler.LogHandler
import com.tornerex.player.online.worker.schedule.handler.LogType
import com.tornerex.player.online.worker.schedule.handler.StorageHandler
import com.tornerex.player.online.worker.utils.TornerexWorkManager
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

class TornerexAppWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Captured at construction, as the other workers do; a run that starts before the holders are
     * filled asks WorkManager to retry.
     */
    private val accountRepository: AccountRepository? = _accountRepository.value
    private val layoutRepository: LayoutRepository? = _layoutRepository.value
    private val layoutMappingRepository: LayoutMappingRepository? = _layoutMappingRepository.value

    private val preferences = TornerexSignPreferences()

    /**
     * One layout as fetched from the CMS: its XML, its media from the mapping and its datasets
     * joined into one array, or null when it names none.
     */
    private class LayoutContent(
        val layoutId: String,
        val xml: String,
        val media: List<Media>,
        val dataSet: String?
    )

    /**
     * A failed step: the Telegram issue it is reported as and the log title it is stored under.
     */
    private class WorkerFailure(
        val issue: TornerexIssue,
        val title: String,
        message: String
    ) : Exception(message)

    override suspend fun doWork(): Result {
        if (accountRepository == null || layoutRepository == null || layoutMappingRepository == null) {
            LogUtils.e(TAG, "Repository belum siap di Global State. Retrying.")
            return Result.retry()
        }

        // A newer run makes this batch obsolete, and MediaDownloaderV2 then stops this one.
        val batchId = UUID.randomUUID().toString()
        DownloadBatchCoordinator.setActiveBatch(batchId)

        val result = try {
            val scheduled = when (val response = requestSchedule(accountRepository)) {
                is TornerexResponse.Success -> response.data
                // The schedule has no entries, but its display block still names the default layout.
                is TornerexResponse.EmptyLayout -> response.data
                is TornerexResponse.Error -> throw WorkerFailure(
                    TornerexIssue.ScheduleApiError, "RequestScheduleApi", response.message
                )
                else -> Scheduled()
            }

            val display = scheduled.display
            StorageHandler.handleAutoDeleteStorage(display.autoDeleteStorage)
            preferences.displayId = display.displayId
            preferences.autoStart = display.autoRestart
            preferences.startDelay = display.startDelay
            preferences.startOnBoot = display.startOnBoot
            // A schedule that turns proof of play on or off starts or stops its upload.
            if (preferences.isPop != (display.popEnabled == 1)) {
                preferences.isPop = display.popEnabled == 1
                WorkManagerUtils.startDataTransferPOPWorker(context)
            }

            val layouts = scheduled.schedule.flatMap { it.layouts }.distinctBy { it.layoutID }
            when {
                layouts.isNotEmpty() -> downloadCampaign(scheduled, layouts, batchId)
                scheduled.display.defaultLayoutId != 0 -> downloadDefault(scheduled, batchId)
                else -> {
                    preferences.removeLayoutIfNoSchedule()
                    preferences.removeLayoutIfNoDefaultLayout()
                    LogHandler.logMessage(context, LogType.SUCCESS, NO_LAYOUT_DOWNLOAD, null, TornerexAppWorker::class)
                    DownloadStatusLiveData.postValue(StatusDownload.NO_LAYOUT_DOWNLOAD)
                }
            }
            Result.success()
        } catch (e: ObsoleteDownloadBatchException) {
            // The newer run owns the download now and queues the next run itself.
            LogUtils.d(TAG, "Batch obsolete: ${e.message}")
            return Result.success()
        } catch (e: WorkerFailure) {
            handleFailure(e.issue, e.title, e.message)
            Result.failure()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleFailure(TornerexIssue.GeneralWorkerError, TAG, e.message)
            Result.failure()
        }

        TornerexWorkManager.rescheduleApiTask(context)
        return result
    }

    /**
     * The current layout is the campaign layout while a campaign plays, else the default one. The
     * app version part is sent only once after the version changes (fetchVersionApp).
     */
    private suspend fun requestSchedule(repository: AccountRepository) = repository.requestSchedule(
        MultiPartUtils.createPartFromString(preferences.hardwareKey),
        MultiPartUtils.createPartFromInt(
            if (preferences.isCampaignOrDefault == KEY_IS_CAMPAIGN_LAYOUT) preferences.layoutId
            else preferences.defaultLayoutId
        ),
        WorkManagerUtils.fetchVersionApp(),
        MultiPartUtils.createPartFromBoolean(_isPlayerRunning.value),
        MultiPartUtils.createPartFromString(MacAddressUtil.getMacAddressWithoutPopup(context))
    )

    /**
     * Each layout gets its XML, mapping and dataset in Tornerex/Campaign/Layout_<id>, the media of
     * all layouts go to Tornerex/Campaign/library, and multipleMapping.json, written last, posts
     * DOWNLOAD_COMPLETED_CAMPAIGN.
     */
    private suspend fun downloadCampaign(
        scheduled: Scheduled,
        layouts: List<Scheduled.Layout>,
        batchId: String
    ) {
        val contents = layouts.map { fetchLayout(it.layoutID.toString(), it.datasetIds, true) }
        downloadMedia(contents.flatMap { it.media }, batchId, true)

        contents.forEach { content ->
            StorageHandler.handleLayoutXmlCampaign(context, content.xml, content.layoutId)
            StorageHandler.handleMediaToJsonCampaignNew(
                context, content.layoutId, content.media.toMutableList(), MediaStatusListener
            )
            content.dataSet?.let { TornerexStorage.saveDataSetToLocalStorage(context, it, content.layoutId) { _, _ -> } }
        }
        // Each layout's RSS feeds go where its tickers read them, Layout_<id>/<fileName>.
        scheduled.schedule.flatMap { it.mappingRss }.forEach { TornerexStorage.saveFileRssJson(context, it.data, { _, _ -> }, it.layoutId.toString(), it.fileName) }

        preferences.layoutId = layouts.first().layoutID
        preferences.layoutModifiedDate = layouts.first().layoutModifiedDt
        preferences.eventSchedule = JsonUtils.toJson(scheduled.schedule)
        preferences.saveScheduledResults(scheduled.schedule)
        preferences.isCampaignOrDefault = KEY_IS_CAMPAIGN_LAYOUT
        LogHandler.logMessage(context, LogType.SUCCESS, FETCH_LAYOUT_XML_CAMPAIGN_API, contents.map { it.layoutId }, TornerexAppWorker::class)

        suspendCancellableCoroutine { continuation ->
            StorageHandler.handleMediaToMultiMappingJson(
                context, layouts.toMutableList(), true, MediaStatusResume(continuation)
            )
        }
    }

    /**
     * The default layout's XML, mapping and dataset go to the Tornerex folder and its media to
     * Tornerex/library; layout.xml, written last, posts DOWNLOAD_COMPLETED_DEFAULT.
     */
    private suspend fun downloadDefault(scheduled: Scheduled, batchId: String) {
        val display = scheduled.display
        val content = fetchLayout(display.defaultLayoutId.toString(), display.dataSetId, false)
        downloadMedia(content.media, batchId, false)

        StorageHandler.handleMediaToJson(context, true, content.media.toMutableList())
        content.dataSet?.let { TornerexStorage.saveDataSetToLocalStorage(context, it, null) { _, _ -> } }
        // The display's RSS feeds go where the default layout's tickers read them, Tornerex/<fileName>.
        if (display.isRss) display.mappingRss.forEach { TornerexStorage.saveFileRssJson(context, it.data, { _, _ -> }, it.layoutId.toString(), it.fileName, true) }

        // No campaign is scheduled, so the campaign keys are dropped.
        preferences.removeLayoutIfNoSchedule()
        preferences.defaultLayoutId = display.defaultLayoutId
        preferences.defaultLayoutModifiedDate = display.layoutModifiedDt
        preferences.isCampaignOrDefault = KEY_IS_DEFAULT_LAYOUT
        LogHandler.logMessage(context, LogType.SUCCESS, FETCH_LAYOUT_XML_API, content.layoutId, TornerexAppWorker::class)

        suspendCancellableCoroutine { continuation ->
            StorageHandler.handleLayoutXml(context, content.xml, LayoutXmlDefaultResume(continuation))
        }
    }

    private suspend fun fetchLayout(
        layoutId: String,
        datasetIds: List<String>,
        isCampaign: Boolean
    ): LayoutContent {
        val layoutIdPart = MultiPartUtils.createPartFromString(layoutId)
        val xmlTitle = if (isCampaign) FETCH_LAYOUT_XML_CAMPAIGN_API else FETCH_LAYOUT_XML_API

        val xml = when (val response = layoutRepository!!.requestLayoutXml(layoutIdPart)) {
            is TornerexResponse.Success -> response.data
            is TornerexResponse.Error -> throw WorkerFailure(TornerexIssue.LayoutXmlError, xmlTitle, response.message)
            else -> throw WorkerFailure(TornerexIssue.LayoutXmlError, xmlTitle, "Layout $layoutId kosong")
        }

        val mapping = when (val response = layoutMappingRepository!!.requestLayoutMapping(layoutIdPart)) {
            is TornerexResponse.Success -> response.data
            is TornerexResponse.Error -> throw WorkerFailure(TornerexIssue.LayoutXmlError, FETCH_MAPPING_LAYOUT_API, response.message)
            else -> emptyList()
        }

        // Every dataset of the layout goes into one array, which the player filters by dataSetId.
        val dataSet = if (datasetIds.isEmpty()) null else JSONArray().apply {
            datasetIds.forEach { datasetId ->
                val response = layoutMappingRepository.requestDataset(
                    MultiPartUtils.createPartFromString(datasetId),
                    MultiPartUtils.createPartFromString("dataSet.json")
                )
                val text = when (response) {
                    is TornerexResponse.Success -> response.data.toString()
                    is TornerexResponse.Error -> throw WorkerFailure(
                        TornerexIssue.DatasetError,
                        if (isCampaign) FETCH_DATA_SET_CAMPAIGN_API else FETCH_DATA_SET_API,
                        response.message
                    )
                    else -> "[]"
                }
                if (text.trimStart().startsWith("[")) {
                    val items = JSONArray(text)
                    for (i in 0 until items.length()) put(items.get(i))
                } else {
                    put(JSONObject(text))
                }
            }
        }.toString()

        return LayoutContent(layoutId, xml, mapping.map { it.toMedia(layoutId) }, dataSet)
    }

    /**
     * Tells the CMS the download is running, fetches every file not already whole on disk, and
     * tells it the download completed only when no file failed.
     */
    private suspend fun downloadMedia(mediaList: List<Media>, batchId: String, isCampaign: Boolean) {
        requestStatusDownload(STATUS_DOWNLOADING)

        val report = MediaDownloaderV2(
            context = context,
            fetcher = TornerexSignApp.context.apexFetcher,
            batchId = batchId,
            mediaList = mediaList.distinctBy { it.mediaFileName },
            isCampaign = isCampaign,
            onErrorLog = { tag, message ->
                LogHandler.logMessage(context, LogType.ERROR, tag, message, TornerexAppWorker::class)
            }
        ).startDownload { _, _, _ -> }

        LogUtils.d(TAG, "Download report: $report")
        if (report.failedList.isNotEmpty()) {
            throw WorkerFailure(
                TornerexIssue.DownloadMediaError,
                "DownloadMedia",
                "${report.failedList.size}/${report.total} gagal: ${report.failedList.joinToString()}"
            )
        }

        requestStatusDownload(STATUS_DOWNLOAD_COMPLETED)
    }

    /**
     * A failed status update is logged and reported, but the download goes on.
     */
    private suspend fun requestStatusDownload(status: String) {
        val response = accountRepository!!.requestStatusDownload(
            MultiPartUtils.createPartFromString(preferences.hardwareKey),
            MultiPartUtils.createPartFromString(status)
        )
        if (response is TornerexResponse.Error) {
            LogHandler.logMessage(context, LogType.ERROR, REQUEST_STATUS_DOWNLOAD, response.message, TornerexAppWorker::class)
            reportToTelegram(context, TornerexIssue.UpdateStatusError, response.message)
        } else {
            LogHandler.logMessage(context, LogType.SUCCESS, REQUEST_STATUS_DOWNLOAD, status, TornerexAppWorker::class)
        }
    }

    private suspend fun handleFailure(issue: TornerexIssue, title: String, message: String?) {
        LogUtils.e(TAG, "$title : $message")
        HandleWorkerErrorAction().invoke()
        LogHandler.logMessage(context, LogType.ERROR, title, message, TornerexAppWorker::class)
        reportToTelegram(context, issue, message)
    }

    private fun LayoutMapping.toMedia(layoutId: String) = Media(
        background = background,
        checksum = checksum,
        duration = duration,
        file = file,
        font = font,
        layoutId = layoutId,
        mediaid = mediaid,
        name = name,
        type = type,
        url = url,
        mediaFileName = mediaFileName
    )

    companion object {
        private const val TAG = "TornerexAppWorker"
    }
}
