/*
 * Lazily creates one shared GeckoView runtime with anti-tracking off and all cookies accepted, in
 * both normal and private mode. get is synchronized, so concurrent first calls create only one
 * runtime. Later calls return that runtime whatever context they pass.
 */
package com.tornerex.player.player.helper.widget;

import android.content.Context;

import org.mozilla.geckoview.ContentBlocking;
import org.mozilla.geckoview.GeckoRuntime;
import org.mozilla.geckoview.GeckoRuntimeSettings;

public final class GeckoRuntimeHolder {
    public static GeckoRuntime sRuntime;

    public static synchronized GeckoRuntime get(Context c) {
        if (sRuntime == null) {
            ContentBlocking.Settings cb = new ContentBlocking.Settings.Builder()
                    .antiTracking(ContentBlocking.AntiTracking.NONE)
                    .cookieBehavior(ContentBlocking.CookieBehavior.ACCEPT_ALL)
                    .cookieBehaviorPrivateMode(ContentBlocking.CookieBehavior.ACCEPT_ALL)
                    .safeBrowsing(ContentBlocking.SafeBrowsing.DEFAULT)
                    .build();

            GeckoRuntimeSettings settings = new GeckoRuntimeSettings.Builder()
                    .contentBlocking(cb)
                    .build();

            // Passing the application context ties the runtime to the application rather than to
            // the caller's context.
            sRuntime = GeckoRuntime.create(c.getApplicationContext(), settings);
        }
        return sRuntime;
    }
}
