/*
 * Parses an XML string once with Jsoup's XML parser and answers queries about its media entries.
 * The parsed document is kept for the object's lifetime. If parsing throws, the exception is
 * printed and the document stays null, after which getMediaElements returns an empty list.
 * checkMediaRss reports, as a readable message, whether a media element has options and an RSS uri
 * inside them.
 */
package com.tornerex.player.online.utils.xml

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import org.jsoup.select.Elements

class XmlManager(val xmlContent: String) {

    // Properti untuk menyimpan dokumen Jsoup
    val document: Document? = try {
        Jsoup.parse(xmlContent, "", Parser.xmlParser())
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    // Mengembalikan daftar elemen 'media' jika ada, atau daftar kosong jika tidak ada
    fun getMediaElements(): Elements {
        return document?.select("media") ?: Elements()
    }

    // Mengecek status RSS untuk elemen media tertentu
    fun checkMediaRss(mediaElement: Element?): String {
        if (mediaElement == null) {
            return "Elemen media tidak ditemukan."
        }

        val mediaId = mediaElement.attr("id")

        // Mencari elemen <options> di dalam <media> tersebut
        val optionsElement = mediaElement.selectFirst("options")

        // There are three outcomes: options with a uri (the message includes the uri text),
        // options without a uri, or no options at all. selectFirst takes the first match in
        // document order.
        return if (optionsElement != null) {
            // Jika <options> ada, cari <uri> di dalamnya
            val uriElement = optionsElement.selectFirst("uri")
            if (uriElement != null) {
                "Media ID: $mediaId adalah Ticker dengan RSS. RSS URI: ${uriElement.text()}"
            } else {
                "Media ID: $mediaId adalah Ticker tanpa RSS."
            }
        } else {
            "Media ID: $mediaId tidak memiliki elemen <options>."
        }
    }

    // Class builder untuk inisialisasi objek XmlManager
    class Builder {
        @JvmField
        var xmlContent: String = ""

        fun setXmlContent(content: String): Builder {
            xmlContent = content
            return this
        }

        fun build(): XmlManager {
            return XmlManager(xmlContent)
        }
    }
}
