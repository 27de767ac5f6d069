/*
 * A WebView that fits wide pages to the screen. It can prefix HTML with a viewport tag at a fixed
 * scale and load the result against a base URL.
 */
package com.tornerex.player.player.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import com.tornerex.player.online.utils.LogUtils;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
    }

    /**
     * sdkMaxScale is inserted unvalidated as both the initial and maximum scale, so "1.5" yields
     * initial-scale=1.5,maximum-scale=1.5. If the load throws, the catch path loads the raw
     * content without the tag.
     */
    public void loadHtmlString(String htmlContent, String baseUrl, String sdkMaxScale) {
        LogUtils.d("*TextWebView*", "try-scale::"+sdkMaxScale);

        String html;
        try {
            LogUtils.d("*TextWebView*", "try-scale");

            html = "<meta name='viewport' content='width=device-width," +
                    "initial-scale=" + sdkMaxScale + "," +
                    "maximum-scale=" + sdkMaxScale + "," +
                    "user-scalable=no'/>" +
                    htmlContent;
            loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        } catch (Exception e) {
            LogUtils.d("*TextWebView*", "catch-scale");

            e.printStackTrace();
            loadDataWithBaseURL(baseUrl, htmlContent, "text/html", "UTF-8", null);

        }
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Replaces WebView's own input connection with a BaseInputConnection whose fullEditor flag
        // is false, for any field that takes focus.
        return new BaseInputConnection(this, false);
    }
}
