/*
 * Holds the fixed strings and numbers the player shares: widget type tags, storage paths under the
 * Tornerex, TornerexConfig and TornerexUSB folders, status and event keys, and user-facing messages.
 * Comparisons against them must match exact spelling and case. The paths differ in leading and
 * trailing slashes, so each must be joined to the base it was written for.
 */
package com.tornerex.player.online.utils.ext

import android.os.Environment

/**
 * These type tags are lowercase, so any string compared with them must match exactly, such as
 * datasetview written as one word.
 */
const val TYPE_CLOCK = "clock"
const val TYPE_DATASET = "datasetview"
const val TYPE_IMAGE = "image"
const val TYPE_EMBEDDED = "embedded"
const val TYPE_VIDEO = "video"
const val TYPE_TICKER = "ticker"
const val TYPE_WEB_PAGE = "webpage"
const val TYPE_TEXT = "text"
const val TORNEREX_LAYOUT_JSON = "/Tornerex/layout.json"
const val TORNEREX_LAYOUT_XML = "/Tornerex/layout.xml"
const val TORNEREX_LIBRARY = "/library/"
/**
 * This has the same value as TORNEREX_LIBRARY, so both name one folder.
 */
const val TORNEREX_LIBRARY_RSS = "/library/"
const val TORNEREX_FILE_CONFIG = "TornerexConfig/"
const val TORNEREX_STORAGE = "/Tornerex/storage"
const val TORNEREX_MAPPING_JSON = "/mapping.json"
const val TORNEREX_DATASET_JSON = "/dataSet.json"
const val TORNEREX_UPDATE = "/TornerexConfig/UPDATE"
/**
 * These are relative paths with no leading slash, unlike the slash-prefixed TORNEREX_ paths above,
 * so they resolve against whatever base they are joined to.
 */
const val DEFAULT_FOLDER_TORNEREX = "Download/Tornerex"
const val DEFAULT_FOLDER_TORNEREX_LIBRARY = "Download/Tornerex/library"
const val DEFAULT_FOLDER_TORNEREX_BUILD = "Download/Tornerex/Build"
const val CHANNEL_SOCKET_IO = "SERVER_SOCKET"
const val FIELD_REQUIRED = "This field is required"
const val MESSAGE_ERROR_REQUEST = "We're sorry, there is something wrong. Please try again!"
const val MESSAGE_INPUT_ALL = "Please fill in all required fields!"
const val TORNEREX_MULTIPLE_MAPPING_JSON = "Tornerex/multipleMapping.json"
const val TORNEREX_NEW_FOLDER = "Tornerex/newFolder.txt"
const val ZIP_NAME = "PANELOUSB.zip"
/**
 * The platform's Environment field is not a compile-time constant, so this is a plain val.
 */
val download = Environment.DIRECTORY_DOWNLOADS
const val TORNEREX_USB_PATH = "TornerexUSB"
const val TORNEREX_USB_PATH_RENDER = "TornerexUSB/"
const val TORNEREX_USB_LABEL = "PANELOUSB"
const val DEFAULT_FOLDER_TORNEREX_LIBRARY_CAMPAIGN = "Download/Tornerex/Campaign/"
val PROOF_OF_PLAY_DB_TORNEREX = "proof_of_play_tornerex_database"
/**
 * This code must not clash with other request codes handled by the same Activity, or results would
 * be routed to the wrong handler.
 */
const val REQUEST_CODE_SCREEN_CAPTURE = 1516
const val NO_DOWNLOAD_IN_PROGRESS = "noDownloadInProgress"
const val SCREENSHOT_AVAILABLE = "screenShotAvailable"
const val SCREENSHOT_NOT_AVAILABLE = "screenShotNotAvailable"
const val NO_LAYOUT_DOWNLOAD = "noLayoutDownload"
const val REQUEST_ERROR_LOG_API = "RequestErrorLogApi"
const val FETCH_LAYOUT_XML_API = "FetchLayoutXMLApi"
const val FETCH_LAYOUT_XML_CAMPAIGN_API = "FetchLayoutXMLCampaignApi"
const val FETCH_DATA_SET_API = "FetchDataApi"
const val FETCH_DATA_SET_CAMPAIGN_API = "FetchDataCampaignApi"
const val DOWNLOAD_COMPLETED = "downloadComplete"
const val DOWNLOAD_COMPLETED_DEFAULT = "downloadCompleteDefault"
const val DOWNLOAD_COMPLETED_CAMPAIGN = "downloadCompleteCampaign"
const val DOWNLOAD_RUNNING = "downloadRunning"
const val DOWNLOAD_FAILED = "downloadFailed"
const val DOWNLOAD_FINISH = "downloadFinish"
const val FETCH_MAPPING_LAYOUT_API = "FetchLayoutMappingApi"
const val REQUEST_STATUS_DOWNLOAD = "RequestStatusDownload"
const val RESPONSE_SUCCESS = "success"
const val RESPONSE_ERROR = "error"
const val KEY_IS_REGISTER = "is_register_template"
const val KEY_IS_DEFAULT_LAYOUT = "keyIsDefaultLayout"
const val KEY_IS_CAMPAIGN_LAYOUT = "keyIsCampaignLayout"
/**
 * Statuses are strings, not numbers: "1" means completed and "2" means downloading, and they are
 * compared as text.
 */
const val STATUS_DOWNLOADING = "2"
const val STATUS_DOWNLOAD_COMPLETED = "1"
const val TORNEREX_FILE_CONFIG_DEFAULT = "TornerexConfig/Default/"
/**
 * The template copies TORNEREX_FILE_CONFIG, so this holds the same "TornerexConfig/" text and changes
 * along with it.
 */
const val FOLDER_TORNEREX_CONFIG = "${TORNEREX_FILE_CONFIG}"
const val FOLDER_TORNEREX = "Tornerex/"
const val FOLDER_TORNEREX_LIBRARY = "/Tornerex/library"
const val FOLDER_TORNEREX_CAMPAIGN = "/Tornerex/Campaign/"
const val FOLDER_TORNEREX_CAMPAIGN_LIBRARY = "/Tornerex/Campaign/library"
const val FOLDER_TORNEREX_LOG = "TornerexConfig/Logs"
const val FOLDER_TORNEREX_LIBRARY_RSS = "/Tornerex/library_rss"
