// Stand-in for the networkusage library (dev.jahidhasanco.networkusage), not served by Maven Central.
package dev.jahidhasanco.networkusage

enum class NetworkType {
    ALL,
    WIFI,
    MOBILE
}
