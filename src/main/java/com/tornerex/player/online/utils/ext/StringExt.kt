/*
 * Text helpers: a "-" placeholder for missing values, case-insensitive comparison, the fixed-length
 * device id padding and URL encoding of the registration request.
 */
package com.tornerex.player.online.utils.ext

import java.net.URLEncoder

/** Placeholder shown and sent for a missing or blank value. */
private const val EMPTY_PLACEHOLDER = "-"

/**
 * Length of a generated device id: a 15-character ANDROID_ID on both sides of a 12-digit MAC.
 * Shorter ids (a missing MAC or ANDROID_ID) are padded to it.
 */
private const val PADDED_ID_LENGTH = 42

fun String?.validateEmpty(): String = if (this.isNullOrBlank()) EMPTY_PLACEHOLDER else this

@JvmName("validateEmptyOf")
fun validateEmpty(value: String?): String = value.validateEmpty()

fun String?.equalsIgnoreCase(other: String?): Boolean = this.equals(other, ignoreCase = true)

@JvmName("equalsIgnoreCaseOf")
fun equalsIgnoreCase(first: String?, second: String?): Boolean = first.equalsIgnoreCase(second)

/** Pads the value on the right with '0' up to PADDED_ID_LENGTH; a longer value is kept whole. */
fun createPaddedString(value: String): String = value.padEnd(PADDED_ID_LENGTH, '0')

fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8.name())
