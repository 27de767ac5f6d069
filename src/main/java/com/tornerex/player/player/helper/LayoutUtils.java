/*
 * Builds views the playlist adapters share: the RSS ticker region, and names the display's
 * density bucket for their logs.
 */
package com.tornerex.player.player.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornerex.player.player.adapter.RssAdapter;
import com.tornerex.player.player.helper.widget.NonScrollableRecyclerView;
import com.tornerex.player.player.model.RssEntity;

public class LayoutUtils {

    /** The density bucket of the display, such as "xhdpi (320)". */
    public static String getDeviceDensityString(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        String bucket = dpi <= DisplayMetrics.DENSITY_LOW ? "ldpi" : dpi <= DisplayMetrics.DENSITY_MEDIUM ? "mdpi"
                : dpi <= DisplayMetrics.DENSITY_HIGH ? "hdpi" : dpi <= DisplayMetrics.DENSITY_XHIGH ? "xhdpi"
                : dpi <= DisplayMetrics.DENSITY_XXHIGH ? "xxhdpi" : "xxxhdpi";
        return bucket + " (" + dpi + ")";
    }

    /**
     * The ticker: one item of the feed at a time in a recycler that only its timer moves, in rows
     * for the vertical effects and in columns otherwise. Its timer stops when it leaves the screen,
     * so the next ticker shown starts its own.
     */
    public static LinearLayout layoutAdapterRss(Context context, RssEntity rssEntity, ConfigRssAdapter configRssAdapter) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(configRssAdapter.getParamsRss());

        String effect = configRssAdapter.getEffectRss();
        boolean vertical = RssConstants.SCROLL_VERTICAL.equals(effect) || RssConstants.FLIP_VERTICAL.equals(effect);
        NonScrollableRecyclerView recyclerView = new NonScrollableRecyclerView(context);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RssAdapter(context, rssEntity, configRssAdapter));
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View view) {
                ConfigRssAdapter.stopCountDown();
            }
        });
        layout.addView(recyclerView);
        return layout;
    }
}
