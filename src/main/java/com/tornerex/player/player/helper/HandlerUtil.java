/*
 * Schedules a relaunch of SplashScreenActivity after a delay in milliseconds and lets it be
 * cancelled. The handler and runnable are static; the handler is shared by every instance, each
 * new instance replaces the runnable reference, and stopRunnable cancels all pending relaunches.
 */
package com.tornerex.player.player.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.tornerex.player.player.activity.SplashScreenActivity;

public class HandlerUtil {
    private static Handler handler;
    private static Runnable runnable;

    public HandlerUtil(Context context, int durationDelay) {
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one.
        if (handler == null) {
            handler = new Handler();
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, SplashScreenActivity.class);
                // Needed because the context may not be an Activity, and starting an activity from
                // outside one requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
        handler.postDelayed(runnable, durationDelay);
    }

    public static void stopRunnable() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
            handler = null;
            runnable = null;
        }
    }
}
