/*
 * Routes schedule data into TornerexStorage. Layout XML text and Media or LayoutMapping lists go to
 * TornerexStorage save methods, and each save result becomes a DownloadStatusLiveData post, a caller
 * callback, or nothing. The object keeps no state of its own; it only touches the auto-delete flag
 * in TornerexSignPreferences and the DownloadStatusLiveData stream. The campaign and multi-mapping
 * savers call back or post a status only once TornerexStorage reports success, while the other
 * savers ignore the result.
 */
package com.tornerex.player.online.worker.schedule.handler

import android.content.Context

import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.model.LayoutMapping
import com.tornerex.player.online.domain.model.Media
import com.tornerex.player.online.domain.model.Scheduled
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.download.DownloadStatusLiveData
import com.tornerex.player.online.utils.download.StatusDownload
import com.tornerex.player.online.utils.storage.TornerexStorage

object StorageHandler {

    /**
     * Only a value of exactly 1 turns remote auto-delete on; 0, 2 or any other number stores
     * false.
     */
    fun handleAutoDeleteStorage(
        statusAutoDelete: Int,
    ) {
        TornerexSignPreferences().isAutoDeleteRemote = statusAutoDelete == 1

    }
    fun handleMediaToJson(
        context: Context, isSingleMapping: Boolean, mediaList: MutableList<Media>
    ) {
        // The save result is discarded, so the caller gets no signal of whether the list was
        // written.
        TornerexStorage.saveListToJsonFile(context, isSingleMapping, mediaList) { _, _ -> }
    }

    fun handleLayoutXml(
        context: Context, layoutText: String, callBack : () -> Unit
    ) {
        // Completion is posted and callBack runs whatever the save reported, because both result
        // arguments are ignored.
        TornerexStorage.saveXmlToLocalStorage(context, layoutText) { _, _ ->
            DownloadStatusLiveData.postValue(StatusDownload.DOWNLOAD_COMPLETED_DEFAULT)
            callBack.invoke()
        }
    }

    fun handleLayoutXmlCampaign(context: Context, layoutText: String, layoutId: String) {
        TornerexStorage.saveXmlCampaignToLocalStorage(context, layoutText, layoutId) { _, _ -> }
    }

    fun handleMediaToMultiMappingJson(
        context: Context,
        data: MutableList<Scheduled.Layout>,
        isMultiMapping: Boolean,
        callBack: () -> Unit
    ) {
        // When isMultiMapping is false nothing is saved and callBack never runs; a failed save
        // also skips callBack and the status post.
        if (isMultiMapping) {
            TornerexStorage.saveListToJsonFile(context, false, data) { _, isSuccessSave ->
                if (isSuccessSave) {
                    DownloadStatusLiveData.postValue(StatusDownload.DOWNLOAD_COMPLETED_CAMPAIGN)
                    callBack.invoke()
                }
            }
        }
    }

    fun handleLayoutXmlWithoutMedia(context: Context, layoutText: String, layoutId: String) {
        TornerexStorage.saveXmlCampaignToLocalStorageWithoutMedia(context, layoutText, layoutId) { _, _ -> }
    }

    fun handleMediaToJsonCampaignWithoutMedia(
        context: Context, data: MutableList<LayoutMapping>, callback: (Boolean) -> Unit, layoutId: String
    ) {

        // callback gets the save outcome; on success the log line runs after the callback, on
        // failure before it.
        TornerexStorage.saveListToMappingJsonFileWithoutMedia(context, data, { _, isSuccess ->
            if (isSuccess) {
                callback.invoke(true)
                LogUtils.d("CheckSaved IF : $data")
            } else {
                LogUtils.d("CheckSaved ELSE : $data")
                callback.invoke(false)
            }
        }, layoutId)
    }

    fun handleMediaToJsonCampaign(
        context: Context,
        layoutId: String,
        data: MutableList<LayoutMapping>,
        callback: (layoutId:String,isSuccess: Boolean) -> Unit
    ) {
        // Only entries whose layoutId equals the requested id are saved; with entries for ids A,
        // B, A and layoutId A, two entries reach the save.
        val newDataMedia = mutableListOf<LayoutMapping>()

        // Filter data berdasarkan layoutId
        newDataMedia.addAll(data.filter { it.layoutId == layoutId })
        // An empty filter result skips the save and reports failure at once, in the same form as a
        // failed save: false with a blank id instead of layoutId.
        if (newDataMedia.isNotEmpty()) {
            TornerexStorage.saveListToMappingJsonFile(context, newDataMedia, { listString, isSuccess ->
                if (isSuccess) {
                    callback.invoke(layoutId,true)
                } else {
                    callback.invoke("",false)
                }
            }, layoutId)
        } else {
            callback.invoke("", false)
        }
    }

    fun handleMediaToJsonCampaignNew(
        context: Context,
        layoutId: String,
        data: MutableList<Media>,
        callback: (layoutId:String,isSuccess: Boolean) -> Unit
    ) {
        // This follows the same filter-then-save path as handleMediaToJsonCampaign, but for Media
        // entries.
        val newDataMedia = mutableListOf<Media>()

        // Filter data berdasarkan layoutId
        newDataMedia.addAll(data.filter { it.layoutId == layoutId })
        if (newDataMedia.isNotEmpty()) {
            TornerexStorage.saveListToMappingJsonFile(context, newDataMedia, { listString, isSuccess ->
                if (isSuccess) {
                    callback.invoke(layoutId,true)
                } else {
                    callback.invoke("",false)
                }
            }, layoutId)
        } else {
            callback.invoke("", false)
        }
    }
}
