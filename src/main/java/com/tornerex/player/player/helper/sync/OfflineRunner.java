/*
 * Steps a RecyclerView playlist on a main-thread timer. startFromPayload picks and shows the start
 * item and waits until the payload's deadline. scheduleNext then repeatedly moves to the next
 * item, wrapping to 0, and waits that item's list value each time. The current index lives in the
 * static PlayListAdapter.currentPosition, so other code that moves it changes where the next step
 * lands. bind must come first, and stop cancels the pending step.
 */
package com.tornerex.player.player.helper.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerex.player.online.utils.LogUtils;
import com.tornerex.player.player.adapter.PlayListAdapter;

import java.util.List;

public class OfflineRunner {
    public final Handler h = new Handler(Looper.getMainLooper());
    public List<Integer> durationList;
    public RecyclerView rv;
    public Runnable r;
    public boolean running = false;

    public void bind(List<Integer> dur, RecyclerView recyclerView) {
        this.durationList = dur;
        this.rv = recyclerView;
    }

    public boolean isRunning() { return running; }

    public void startFromPayload(int position, long timeNowPayload, long timeResidualPayload) {
        if (durationList == null || durationList.isEmpty() || rv == null) return;
        // Starting again while running is ignored, so stop() must be called first.
        if (running) return;

        running = true;

        // For example, position 7 with 5 items becomes 4, and -2 becomes 0.
        int safePos = Math.max(0, Math.min(position, durationList.size() - 1));
        PlayListAdapter.currentPosition = safePos;
        rv.scrollToPosition(safePos);

        long now = System.currentTimeMillis();
        long deadline = timeNowPayload + timeResidualPayload;
        // For example, payload time 1000 plus residual 5000 with now at 4000 waits 2000 ms; a
        // deadline already past waits 0.
        long initialDelay = Math.max(0, deadline - now);

        LogUtils.d("SYNC-NEW", "OFFLINE start pos=" + safePos + " delay=" + initialDelay +
                " (deadline=" + deadline + " now=" + now + ")");

        scheduleNext(initialDelay);
    }

    public final void scheduleNext(long delayMs) {
        if (!running) return;
        // Removing the previous runnable keeps at most one step pending.
        if (r != null) h.removeCallbacks(r);

        r = () -> {
            if (!running) return;

            int next = PlayListAdapter.currentPosition + 1;
            if (next >= durationList.size()) next = 0;

            PlayListAdapter.currentPosition = next;
            rv.scrollToPosition(next);
            LogUtils.d("SYNC-NEW", "OFFLINE move next=" + next);

            // The item's value goes unchanged to postDelayed as milliseconds, with negative values
            // clamped to 0.
            int durSec = durationList.get(next);
            long nextDelay = Math.max(0, durSec);
            scheduleNext(nextDelay);
        };

        h.postDelayed(r, delayMs);
    }

    public void stop() {
        running = false;
        if (r != null) h.removeCallbacks(r);
        r = null;
    }
}
