/*
 * Reads a whole OkHttp response body into a string and returns an empty string if reading throws.
 * string() consumes and closes the body, so it can only be read once.
 */
package com.tornerex.player.online.utils

import okhttp3.ResponseBody

object XmlUtils {
    fun convertXmlToString(responseBody: ResponseBody): String {
        return try {
            responseBody.string()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
