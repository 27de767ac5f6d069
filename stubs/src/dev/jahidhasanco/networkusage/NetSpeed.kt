// Stand-in for the networkusage library (dev.jahidhasanco.networkusage), not served by Maven Central.
package dev.jahidhasanco.networkusage

import java.util.Locale

/** A speed as shown to the user, e.g. speed "1.5" with unit "KB/s". */
data class NetSpeed(val speed: String, val unit: String) {
    companion object {
        /** Average speeds over timeTaken ms: [0] total, [1] download, [2] upload. */
        fun calculateSpeed(timeTaken: Long, downBytes: Long, upBytes: Long): List<NetSpeed> {
            val seconds = if (timeTaken > 0) timeTaken / 1000.0 else 1.0
            return listOf(downBytes + upBytes, downBytes, upBytes).map { of(it / seconds) }
        }

        private fun of(bytesPerSecond: Double): NetSpeed = when {
            bytesPerSecond >= 1024 * 1024 -> NetSpeed(format(bytesPerSecond / (1024 * 1024)), "MB/s")
            bytesPerSecond >= 1024 -> NetSpeed(format(bytesPerSecond / 1024), "KB/s")
            else -> NetSpeed(format(bytesPerSecond), "B/s")
        }

        private fun format(value: Double) = String.format(Locale.US, "%.1f", value)
    }
}
