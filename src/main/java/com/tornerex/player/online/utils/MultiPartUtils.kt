/*
 * Builds OkHttp multipart pieces: plain-text parts from strings and numbers, file parts, and named
 * form-data parts. Null inputs become empty or default bodies instead of failing.
 */
package com.tornerex.player.online.utils

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object MultiPartUtils {

    /**
     * A null text becomes an empty text/plain body.
     */
    fun createPartFromString(text: String?): RequestBody =
        text?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
            ?: RequestBody.create("text/plain".toMediaTypeOrNull(), "")

    fun createPartFromFile(value: File): RequestBody {
        return RequestBody.create("image/*".toMediaTypeOrNull(), value)
    }

    fun createPartFromFile(file: File, partName: String): MultipartBody.Part {
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Uses the file's own name as the filename and sends the content as multipart/form-data.
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    fun createFormData(name: String?, fileName: String?, body: RequestBody?): MultipartBody.Part =
        MultipartBody.Part.createFormData(name = name.toString(), filename = fileName, body ?: "".toRequestBody())

    fun createPartFromLong(long: Long?): RequestBody = createPartFromString(long?.toString())
    fun createPartFromInt(int: Int?): RequestBody = createPartFromString(int?.toString())
    fun createPartFromDouble(double: Double?): RequestBody = createPartFromString(double?.toString())
    /**
     * Unlike the numeric helpers, a null Boolean is sent as false rather than an empty string.
     */
    fun createPartFromBoolean(boolean: Boolean?): RequestBody =
        createPartFromString(boolean?.toString() ?: "false")
}
