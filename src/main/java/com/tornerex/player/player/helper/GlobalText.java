/*
 * Collects shared command keywords, connection-state names, socket port numbers and lowercase font
 * family names as constants, with no logic of their own.
 */
package com.tornerex.player.player.helper;

public class GlobalText {

    /**
     * Command and connection-state keywords, kept as exact strings so that sender and receiver
     * compare the same text, case included.
     */
    public static final String PLAY = "play";
    public static final String RESTART = "restart";
    public static final String STOP = "stop";
    public static final String UN_ASSIGN = "un_assign";
    public static final String PLAYER_TOTAL = "player_total";
    public static final String WS_OPEN = "ws_open";
    public static final String IS_OPEN = "is_open";
    public static final String ON_CLOSE = "onClose";
    public static final String ON_ERROR = "onError";
    public static final String SYNC_REQUEST = "sync_request";
    public static final String IS_SYNC_TEXT = "is_sync_text";
    public static final String DANCING_SCRIPT_REGULAR = "dancing script regular";

    /**
     * TCP port that BroadcastSocketTask connects to on each reachable host when it sends a
     * command.
     */
    public static final int PORT = 9001;
    /**
     * Differs from PORT, so layout switching uses a separate endpoint from the command socket.
     */
    public static final int PORT_SWITCH_LAYOUT = 9002;
    /**
     * The port a sync master listens on for its slaves, who are given it in their port field.
     */
    public static final int PORT_SYNC = 9003;

    /**
     * Font family names, stored in lowercase with spaces between words.
     */
    public static final String ARIAL = "arial";
    public static final String COMIC = "comic sans ms";
    public static final String COURIER_NEW = "courier new";
    public static final String GEORGIA = "georgia";
    public static final String IMPACT = "impact";
    public static final String JOKER = "joker";
    public static final String LUCIDA_SAN_UNICODE = "lucida san unicode";
    public static final String TAHOMA = "tahoma";
    public static final String TIMES_NEW_ROMAN = "times new roman";
    public static final String TREBUCHET_MS = "trebuchet ms";
    public static final String VERDANA = "verdana";

}
