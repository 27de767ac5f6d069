// Stand-in for GeckoView's ContentBlocking (Mozilla's browser engine is not on Maven Central): the settings the app builds.
package org.mozilla.geckoview;

public class ContentBlocking {
    public static class AntiTracking {
        public static final int NONE = 0;
    }

    public static class CookieBehavior {
        public static final int ACCEPT_ALL = 0;
    }

    public static class SafeBrowsing {
        public static final int DEFAULT = 1;
    }

    public static class Settings {
        public int antiTracking, cookieBehavior, cookieBehaviorPrivateMode, safeBrowsing;

        public static class Builder {
            private final Settings settings = new Settings();

            public Builder antiTracking(int value) { settings.antiTracking = value; return this; }
            public Builder cookieBehavior(int value) { settings.cookieBehavior = value; return this; }
            public Builder cookieBehaviorPrivateMode(int value) { settings.cookieBehaviorPrivateMode = value; return this; }
            public Builder safeBrowsing(int value) { settings.safeBrowsing = value; return this; }
            public Settings build() { return settings; }
        }
    }
}
