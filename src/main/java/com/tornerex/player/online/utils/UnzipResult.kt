/*
 * Outcome of an unzip operation: either the extracted names as one string or an error message.
 */
package com.tornerex.player.online.utils

sealed class UnzipResult {
    data class Success(val extractedFileNames: String) : UnzipResult()

    data class Failed(val errorMessage: String) : UnzipResult()
}
