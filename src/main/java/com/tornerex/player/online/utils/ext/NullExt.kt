/*
 * Null fallbacks for values read from API replies, preferences and views. Each orNull gives the
 * value itself or, when it is null, a default ("" for text, 0 for numbers, false, an empty list).
 * The plain-function forms serve callers that pass the value as an argument.
 */
package com.tornerex.player.online.utils.ext

fun String?.orNull(default: String = ""): String = this ?: default

fun Int?.orNull(default: Int = 0): Int = this ?: default

fun Long?.orNull(default: Long = 0L): Long = this ?: default

fun Boolean?.orNull(default: Boolean = false): Boolean = this ?: default

fun <T> List<T>?.orNull(default: List<T> = emptyList()): List<T> = this ?: default

@JvmName("orNullOf")
fun orNull(value: String?, default: String = ""): String = value.orNull(default)

@JvmName("orNullOf")
fun orNull(value: Boolean?, default: Boolean = false): Boolean = value.orNull(default)

/** Reads a numeric id that may come as text; null or non-numeric text gives 0. */
fun String?.orNullInt(): Int = this?.trim()?.toIntOrNull() ?: 0

/** Unlike orNull, an empty or blank text also takes the default. */
fun String?.orNullString(default: String): String = if (this.isNullOrBlank()) default else this

fun String?.toStringOrEmpty(): String = this ?: ""
