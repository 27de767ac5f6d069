/*
 * Carries a playlist sync message with its timing values and position. It is stamped at
 * construction with the current epoch milliseconds and the same instant as an ISO-8601 string in
 * Asia/Jakarta time.
 */
package com.tornerex.player.player.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SyncPayload {
    public String msg_client;
    public long time_playlist;
    public long time_residual;
    public int position;
    public long time_now; // epoch ms
    public String isoNowJakarta;

    public SyncPayload(String msg_client, long time_playlist, long time_residual, int position) {
        this.msg_client = msg_client;
        this.time_playlist = time_playlist;
        this.time_residual = time_residual;
        this.position = position;
        this.time_now = System.currentTimeMillis();
        this.isoNowJakarta = isoNowJakarta(this.time_now);
    }

    /**
     * Builds a new SimpleDateFormat on each call, since that class is not thread-safe. It formats
     * the given instant in Asia/Jakarta, with XXX writing an offset such as +07:00.
     */
    public static String isoNowJakarta(long epochMs) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        return sdf.format(new Date(epochMs));
    }
}
