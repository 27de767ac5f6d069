/*
 * Describes a remote app release; every field defaults to empty or zero.
 */
package com.tornerex.player.online.domain.model

data class RemoteVersion(
    val latestApkUrl: String = "",
    val versionCode: Int = 0,
    val versionName: String = "",
    val apkEsFiles: String = "",
)
