/*
 * Holds string identifiers for RSS content: five layout styles (image only, image with left text,
 * image with title, title only, prominent title with description) and four transition effects,
 * flip or scroll in either direction.
 */
package com.tornerex.player.player.helper;

public class RssConstants {
    public final static String MEDIA_RSS_IMAGE_ONLY = "media-rss-image-only";
    public final static String MEDIA_RSS_WITH_LEFT_HAND_TEXT = "media-rss-with-left-hand-text";
    public final static String MEDIA_RSS_WITH_TITLE = "media-rss-with-title";
    public final static String TITLE_ONLY = "title-only";
    public final static String PROMINENT_TITLE_WITH_DESC_AND_NAME_SEPARATOR = "prominent-title-with-desc-and-name-separator";
    public final static String FLIP_VERTICAL="flipVert";
    public final static String FLIP_HORIZONTAL= "flipHorz";
    public final static String SCROLL_VERTICAL = "scrollVert";
    public final static String SCROLL_HORIZONTAL = "scrollHorz";

}
