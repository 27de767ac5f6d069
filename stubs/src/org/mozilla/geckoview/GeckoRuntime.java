// Stand-in for GeckoView's GeckoRuntime (Mozilla's browser engine is not on Maven Central): holds its settings.
package org.mozilla.geckoview;

import android.content.Context;

public class GeckoRuntime {
    public final Context context;
    public final GeckoRuntimeSettings settings;

    private GeckoRuntime(Context context, GeckoRuntimeSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public static GeckoRuntime create(Context context, GeckoRuntimeSettings settings) {
        return new GeckoRuntime(context, settings);
    }
}
