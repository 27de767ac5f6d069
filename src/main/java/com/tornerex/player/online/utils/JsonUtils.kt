/*
 * Converts between JSON text and objects with Gson, building a fresh default Gson on every call,
 * and wraps serialized JSON as an OkHttp request body tagged application/json.
 */
package com.tornerex.player.online.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object JsonUtils {
    @JvmStatic
    inline fun <reified T> fromJson(json: String): T {
        // The anonymous TypeToken subclass keeps the full generic type, so a List<Foo> target
        // yields Foo elements rather than untyped maps.
        val type = object : TypeToken<T>() {}.type
        return Gson().fromJson(json, type)
    }

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T {
        return Gson().fromJson(json, clazz)
    }

    @JvmStatic
    fun <T> fromJson(json: String, typeToken: TypeToken<T>): T {
        return Gson().fromJson(json, typeToken.type)
    }

    @JvmStatic
    fun <T> toJson(o: T): String {
        return Gson().toJson(o)
    }

    fun <T> toJsonRequestBody(o: T): RequestBody {
        val json = Gson().toJson(o)
        return json.toRequestBody("application/json".toMediaTypeOrNull())
    }
}
