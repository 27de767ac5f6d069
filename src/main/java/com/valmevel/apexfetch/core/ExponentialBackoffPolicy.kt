/*
 * Doubles the wait on each retry: attempt 1 waits 2000 ms and attempt 3 waits 8000 ms.
 */
package com.valmevel.apexfetch.core

import kotlin.math.pow

class ExponentialBackoffPolicy(override val maxRetries: Int = 3) : RetryPolicy {
    override fun delayMillisFor(attempt: Int): Long = (2.0.pow(attempt.toDouble())).toLong() * 1000L
}
