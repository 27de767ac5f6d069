// Stand-in for GeckoView's GeckoView (Mozilla's browser engine is not on Maven Central): shows its
// session's pages in an android.webkit.WebView.
package org.mozilla.geckoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class GeckoView extends FrameLayout {
    public final WebView webView;
    private GeckoSession session;

    @SuppressLint("SetJavaScriptEnabled")
    public GeckoView(Context context) {
        super(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSession(GeckoSession session) {
        this.session = session;
        session.view = this;
        if (session.uri != null && session.isOpen()) load(session.uri);
    }

    public GeckoSession getSession() { return session; }

    void load(String uri) { webView.loadUrl(uri); }
}
