// Stand-in for the networkusage library (dev.jahidhasanco.networkusage), not served by Maven Central.
package dev.jahidhasanco.networkusage

/** Bytes received and sent over timeTaken milliseconds. */
data class Usage(val downloads: Long, val uploads: Long, val timeTaken: Long)
