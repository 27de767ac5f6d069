/*
 * Carries the layout and timing settings of an RSS region and drives an auto-advancing
 * RecyclerView ticker through static state. countDown starts a one-shot timer of speedRss seconds.
 * When the timer fires it moves to the next item, clears isCounting and calls countDown again,
 * which loops until stopCountDown cancels it. Because mCurPos, isCounting and countDownTimer are
 * static, only one ticker runs across all instances.
 */
package com.tornerex.player.player.helper;

import android.os.CountDownTimer;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ConfigRssAdapter {
    private String defaultFolderName, effectRss;
    private final String templateIdRss;
    private final LinearLayout.LayoutParams paramsRss;
    private final int speedRss, mediaIdXML, widthRegion, heightRegion;
    private boolean isCampaign;

    /**
     * Shared by every region. It holds the last position scrolled to and is reused as is when the
     * layout manager is not a LinearLayoutManager.
     */
    private static int mCurPos;
    private static boolean isCounting;
    private static CountDownTimer countDownTimer;

    public ConfigRssAdapter(String defaultFolderName, LinearLayout.LayoutParams paramsRss, String effectRss, String templateIdRss, int speedRss, int mediaIdXML, int widthRegion, int heightRegion, boolean isCampaign) {
        this.defaultFolderName = defaultFolderName;
        this.paramsRss = paramsRss;
        this.effectRss = effectRss;
        this.templateIdRss = templateIdRss;
        this.speedRss = speedRss;
        this.mediaIdXML = mediaIdXML;
        this.widthRegion = widthRegion;
        this.heightRegion = heightRegion;
        this.isCampaign = isCampaign;
    }

    public String getDefaultFolderName() {
        return defaultFolderName;
    }

    public LinearLayout.LayoutParams getParamsRss() {
        return paramsRss;
    }

    public String getEffectRss() {
        return effectRss;
    }

    public String getTemplateIdRss() {
        return templateIdRss;
    }

    public int getSpeedRss() {
        return speedRss;
    }

    public int getMediaIdXML() {
        return mediaIdXML;
    }

    public int getWidthRegion() {
        return widthRegion;
    }

    public int getHeightRegion() {
        return heightRegion;
    }

    public boolean isCampaign() {
        return isCampaign;
    }

    public static void countDown(RecyclerView recyclerView, ConfigRssAdapter configRssAdapter, int size) {
        // Returns early while a timer is already running, when there is at most one item to
        // rotate, or when no configuration is given.
        if (isCounting || size <= 1 || configRssAdapter == null) {
            return;
        }
        stopCountDown();
        isCounting = true;

        // Converts seconds to milliseconds, so a speed of 5 gives a 5000 ms wait before each
        // advance.
        int time = configRssAdapter.getSpeedRss() * 1000;

        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    // Starting from the first visible item keeps the ticker in step after manual
                    // scrolling. NO_POSITION (-1) becomes 0 after the increment below.
                    mCurPos = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                }

                // Wraps to the start: with size 3 and position 2, the next position is (2+1)%3 =
                // 0.
                mCurPos = (mCurPos + 1) % size;
                recyclerView.scrollToPosition(mCurPos);

                // Must be cleared before the recursive call, because otherwise the isCounting
                // guard at the top would stop the loop.
                isCounting = false;
                countDown(recyclerView, configRssAdapter, size);
            }
        }.start();
    }


    /**
     * Also resets isCounting when no timer exists, so the next countDown call can always start.
     */
    public static void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel(); // Cancel any previous timers
            countDownTimer = null;
        }
        isCounting = false;

    }
}
