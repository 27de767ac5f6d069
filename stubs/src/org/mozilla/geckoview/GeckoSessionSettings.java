// Stand-in for GeckoView's GeckoSessionSettings (Mozilla's browser engine is not on Maven Central).
package org.mozilla.geckoview;

public class GeckoSessionSettings {
    public static final int VIEWPORT_MODE_MOBILE = 0;
    public static final int VIEWPORT_MODE_DESKTOP = 1;
    public static final int USER_AGENT_MODE_MOBILE = 0;
    public static final int USER_AGENT_MODE_DESKTOP = 1;

    public int viewportMode, userAgentMode;

    public void setViewportMode(int mode) { viewportMode = mode; }
    public void setUserAgentMode(int mode) { userAgentMode = mode; }
}
