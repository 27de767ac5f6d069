/*
 * Coalesces repeated UI actions by key on the main thread and runs background work on one shared
 * daemon thread. post replaces any pending runnable for the same key, so only the last call within
 * the delay runs. runIO executes work in order and then posts its callback to the main looper.
 * acceptTasks gates both entry points, and shutdown stops the executor until io() builds a new
 * one.
 */
package com.tornerex.player.player.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DebounceHelper {

    private static final Map<String, Runnable> PENDING = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile ExecutorService IO;
    private static volatile boolean acceptTasks = true;
    private static long defaultDelayMs = 280L;

    /**
     * Builds the executor lazily and rebuilds it after shutdown. The second check under the class
     * lock stops concurrent callers from creating two.
     */
    private static ExecutorService io() {
        ExecutorService ex = IO;
        if (ex != null && !ex.isShutdown() && !ex.isTerminated()) return ex;
        synchronized (DebounceHelper.class) {
            ex = IO;
            if (ex == null || ex.isShutdown() || ex.isTerminated()) {
                IO = Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "Debounce-IO");
                    t.setDaemon(true);
                    return t;
                });
                ex = IO;
            }
        }
        return ex;
    }

    public static void setAcceptTasks(boolean accept) {
        acceptTasks = accept;
    }

    public static void shutdown() {
        ExecutorService ex = IO;
        if (ex != null && !ex.isShutdown()) ex.shutdownNow();
    }

    public static void setDefaultDelay(long ms) {
        defaultDelayMs = ms;
    }

    public static void post(String key, Runnable ui) {
        post(key, ui, defaultDelayMs);
    }

    public static void post(String key, Runnable ui, long delayMs) {
        if (!acceptTasks) return;
        // With the 280 ms default, calls at 0 ms and 100 ms cancel the first, so the action runs
        // once at about 380 ms.
        Runnable prev = PENDING.remove(key);
        if (prev != null) MAIN.removeCallbacks(prev);
        Runnable r = () -> {
            // Removes its own entry before running, so the map holds only work that is still
            // pending.
            PENDING.remove(key);
            ui.run();
        };
        PENDING.put(key, r);
        MAIN.postDelayed(r, delayMs);
    }

    public static void runIO(Runnable background, Runnable onUi) {
        if (!acceptTasks) return;
        io().execute(() -> {
            // Background failures are swallowed, so onUi is still posted after an exception.
            try { if (background != null) background.run(); } catch (Throwable ignored) {}
            if (onUi != null) MAIN.post(onUi);
        });
    }

    public static void cancel(String key) {
        Runnable prev = PENDING.remove(key);
        if (prev != null) MAIN.removeCallbacks(prev);
    }

    public static void cancelAll() {
        for (Map.Entry<String, Runnable> e : PENDING.entrySet()) {
            MAIN.removeCallbacks(e.getValue());
        }
        PENDING.clear();
    }
}
