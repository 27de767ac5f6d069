/*
 * Gathers the short code strings that tag each category of failure, such as IO, JSON, parsing,
 * playback and media errors, mostly in a PREFIX-NNN form. All fields are static, but only
 * ERROR_CAMPAIGN_SYNC is final, so the others can be reassigned at runtime.
 */
package com.tornerex.player.player.helper;

public class ErrorCode {

    public static String IOException = "IOE-001";
    public static String RuntimeException = "RE-001";
    public static String FolderNotFound = "FNF-001";
    public static String FileNotFound = "FNF-002";
    public static String JSONException = "JSE-001";
    public static String JSONExceptionArray = "JSA-001";
    public static String Exception = "E-001";
    public static String PlaybackException = "PE-001";
    public static String ClockError = "CE-001";
    public static String WebViewError = "WVE-001";
    public static String ImageError = "IE-001";
    public static String TextContentError = "TCE-001";
    public static String NodeMediaError = "NME-001";
    public static String IOExceptionMapping = "IOM-001";
    public static String StringIsEmpty = "SIE-001";
    public static String ObjectIsNull = "OIS-001";
    public static String NameFilePathNullAndEmpty = "NFPNE-001";
    public static String InterruptedException = "IEX-001";
    public static String ParserConfigurationException = "PCE-001";
    public static String SAXException = "SAX-001";
    public static String NumberFormatException = "NFE-001";
    public static String GlideException = "GE-001";
    public static String LayoutXMLNotFound = "LNF-001";

    /**
     * Uses an underscore separator, unlike the hyphenated codes above.
     */
    public static final String ERROR_CAMPAIGN_SYNC = "ECS_001";

}
