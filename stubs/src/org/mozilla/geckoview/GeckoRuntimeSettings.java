// Stand-in for GeckoView's GeckoRuntimeSettings (Mozilla's browser engine is not on Maven Central).
package org.mozilla.geckoview;

public class GeckoRuntimeSettings {
    public float displayDensityOverride = 1f;
    public ContentBlocking.Settings contentBlocking;

    public static class Builder {
        private final GeckoRuntimeSettings settings = new GeckoRuntimeSettings();

        public Builder displayDensityOverride(float density) { settings.displayDensityOverride = density; return this; }
        public Builder contentBlocking(ContentBlocking.Settings cb) { settings.contentBlocking = cb; return this; }
        public GeckoRuntimeSettings build() { return settings; }
    }
}
