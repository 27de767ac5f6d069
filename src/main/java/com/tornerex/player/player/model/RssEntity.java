/*
 * Holds a parsed RSS channel as an immutable tree: the channel fields such as title, language and
 * links, then a list of Items, each with an Enclosure. The constructors only store what they get,
 * so any field is null if the caller passes null, and the item list is kept as given rather than
 * copied.
 */
package com.tornerex.player.player.model;

import java.util.List;

public class RssEntity {
    /**
     * atomlink is kept apart from link. Both are plain strings, and no URL checks are made on
     * either.
     */
    public final String title, language, description, copyright, link, atomlink;
    public final List<Items> itemsList;

    public RssEntity(String title, String language, String description, String copyright, String link, String atomlink, List<Items> itemsList) {
        this.title = title;
        this.language = language;
        this.description = description;
        this.copyright = copyright;
        this.link = link;
        this.atomlink = atomlink;
        this.itemsList = itemsList;
    }

    public String getTitle() {
        return title;
    }

    public String getLanguage() {
        return language;
    }

    public String getDescription() {
        return description;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getLink() {
        return link;
    }

    public String getAtomlink() {
        return atomlink;
    }

    public List<Items> getItemsList() {
        return itemsList;
    }

    /**
     * One feed item: its title, description, guid and Enclosure. The Enclosure is null when the
     * caller passes none.
     */
    public static class Items {
        public final String title, description, guid;
        public final Enclosure enclosure;

        public Items(String title, String description, String guid, Enclosure enclosure) {
            this.title = title;
            this.description = description;
            this.guid = guid;
            this.enclosure = enclosure;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getGuid() {
            return guid;
        }

        public Enclosure getEnclosure() {
            return enclosure;
        }
    }

    /**
     * Media attached to an item: the length and type values, the url, and mediaFileName stored
     * alongside it.
     */
    public static class Enclosure {
        public final int length;
        public final String type;
        public final String url,mediaFileName;

        public Enclosure(int length, String type, String url, String mediaFileName) {
            this.length = length;
            this.type = type;
            this.url = url;
            this.mediaFileName = mediaFileName;
        }

        public int getLength() {
            return length;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getMediaFileName() {
            return mediaFileName;
        }
    }
}
