/*
 * Records status strings as log rows. sendToLog wraps the text in a LogEntity, echoes it through
 * LogUtils, and queues an insert on one shared background executor. That task waits two seconds,
 * writes through TornerexDB, then posts a debug confirmation to the main thread.
 */
package com.tornerex.player.online.data.local.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tornerex.player.online.data.local.database.TornerexDB;
import com.tornerex.player.online.data.local.entity.LogEntity;
import com.tornerex.player.online.utils.LogUtils;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LogUtility {
    /**
     * One thread, so inserts run one at a time in submission order.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // insertion thread
    public static void runDatabaseOperation(Context context,LogEntity entity) {
        CompletableFuture.runAsync(() -> {
            try {
                // The sleep holds the single executor thread, so three quick calls finish roughly
                // 2, 4 and 6 seconds later.
                Thread.sleep(2000);
                TornerexDB
                        .getDatabase(context)
                        .logDaoJava()
                        .insertLog(
                                entity
                        );

                // Run UI updates on the main thread
                runOnUiThread(() -> LogUtils.d(LogUtility.class.getSimpleName() + "Insertion successful"));
            } catch (Exception e) {
                // Any failure, including an interrupted sleep, is printed and dropped; the caller
                // is never told.
                e.printStackTrace();
            }
        }, executor);
    }

    public static void runOnUiThread(Runnable action) {
        // Always posts, so the action runs later even when called from the main thread.
        mainHandler.post(action);
    }


    public static void sendToLog(Context context,String data){
        LogEntity logEntity = new LogEntity();
        logEntity.setStatus(data);
        runDatabaseOperation(context,logEntity);
        // Logged right away, before the delayed insert happens.
        LogUtils.d(data);
    }
}
