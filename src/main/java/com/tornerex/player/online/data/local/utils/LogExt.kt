/*
 * Builds one-line log messages for any KClass, tagging its simple name as Error, Warning or
 * Success and appending an optional data value in a shared format.
 */
package com.tornerex.player.online.data.local.utils

import kotlin.reflect.KClass

fun KClass<*>.buildErrorMessage(error: String, data: Any? = null): String {
    val className = simpleName
    // Null data leaves two spaces before the closing brace, e.g. "[Repo : Error] { timeout  }".
    val dataMessage = data?.let { "Data: $data" } ?: ""
    return "[$className : Error] { $error $dataMessage }"
}

fun KClass<*>.buildWarningMessage(message: String, data: Any? = null): String {
    val className = simpleName
    val dataMessage = data?.let { "Data: $data" } ?: ""
    return "[$className : Warning] { $message $dataMessage }"
}

fun KClass<*>.buildSuccessMessage(message: String, data: Any? = null): String {
    val className = simpleName
    val dataMessage = data?.let { "Data: $data" } ?: ""
    return "[$className : Success] { $message $dataMessage }"
}

// Plain-function forms for the callers that pass the class as the first argument.
@JvmName("buildErrorMessageOf")
fun buildErrorMessage(className: KClass<*>, functionName: String, info: Any? = null): String =
    className.buildErrorMessage(functionName, info)

@JvmName("buildSuccessMessageOf")
fun buildSuccessMessage(className: KClass<*>, functionName: String, info: Any? = null): String =
    className.buildSuccessMessage(functionName, info)
