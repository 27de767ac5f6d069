/*
 * Says how many retries are allowed and how long to wait before a given attempt.
 */
package com.valmevel.apexfetch.core

interface RetryPolicy {
    val maxRetries: Int
    fun delayMillisFor(attempt: Int): Long
}
