/*
 * Creates GeckoView runtimes whose display density is overridden to a zoom level, one per
 * requested percentage. They are kept in a static map so the same percentage always returns the
 * same runtime. The density is getNormalizeScale's factor, which compares the real display DPI
 * with 96 times the density factor, multiplied by the requested percentage.
 */
package com.tornerex.player.player.helper.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.tornerex.player.online.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.geckoview.GeckoRuntime;
import org.mozilla.geckoview.GeckoRuntimeSettings;

public final class GeckoRuntimeFactory {

    // cache tiap persen agar instance sama dipakai ulang
    public static final Map<Integer, GeckoRuntime> CACHE = new HashMap<>();

    public static GeckoRuntime getZoomViewPort(Context ctx, int reqPercent) {
        // A zero or negative percentage falls back to 100.
        if (reqPercent <= 0) reqPercent = 100;
        float norm = getNormalizeScale((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE));

        // kalau sudah ada di cache untuk persen ini -> pakai
        GeckoRuntime cached = CACHE.get(reqPercent);
        // The cache key is the percentage alone, so a cached runtime keeps the density computed
        // when it was first built.
        if (cached != null) return cached;

        float basePercent = norm * 100.0f;
        // For example, norm 0.6 and 150 percent give a base of 60, an effective percentage of 90
        // and a scale of 0.9.
        float effectivePercent = basePercent * (reqPercent / 100.0f);
        float scale = effectivePercent / 100.0f;

        LogUtils.d("ScaleGecko", "basePercent=" + basePercent);
        LogUtils.d("ScaleGecko", "requestedPercent=" + reqPercent);
        LogUtils.d("ScaleGecko", "effectivePercent=" + effectivePercent);
        LogUtils.d("ScaleGecko", "scale=" + scale);
        LogUtils.d("ScaleGecko", "overrideDensity=" + scale);

        GeckoRuntimeSettings settings = new GeckoRuntimeSettings.Builder()
                .displayDensityOverride(scale)
                .build();

        GeckoRuntime rt = GeckoRuntime.create(ctx, settings);
        CACHE.put(reqPercent, rt);
        return rt;
    }

    public static float getNormalizeScale(WindowManager wm) {
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        int densityDpi = dm.densityDpi;
        // For example, density 2 at 320 dpi gives baseDpi 192, a normalize scale of 192/320 = 0.6
        // and a result of 1.2.
        float baseDpi = 96f * dm.density;
        float normalizeScale;
        if (dm.density >= 1f) { // upscale
            normalizeScale = baseDpi / densityDpi;
        } else { // downscale
            // For example, density 0.75 at 120 dpi gives baseDpi 72, a normalize scale of 120/72 ≈
            // 1.67 and a result of about 1.25.
            normalizeScale = densityDpi / baseDpi;
        }
        return normalizeScale * dm.density;
    }

}
