/*
 * Builds HTML pages around a YouTube embed and loads them into a WebView with the YouTube origin
 * as base URL. renderEmbeddedHtmlNew wraps caller-supplied HTML, CSS and script in a page, and
 * makes sure a player error reaches AndroidBridge.onYtError when the page exposes that bridge.
 * renderEmbeddedHtml instead takes the src from an iframe snippet, forces playback query
 * parameters onto it and builds its own responsive player page. releaseEmbedded blanks and
 * destroys the WebView.
 */
package com.tornerex.player.player.helper.widget;

import android.webkit.WebView;

import com.tornerex.player.online.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeIframeEmbedded {
    public boolean useNoCookie = false;
    public boolean cacheBuster  = false;

    public String embeddedHtml;
    public WebView webViewEmbedded;

    public YoutubeIframeEmbedded(String embeddedHtml, WebView webViewEmbedded) {
        this.embeddedHtml = embeddedHtml;
        this.webViewEmbedded = webViewEmbedded;
    }

    public void releaseEmbedded() {
        if (webViewEmbedded != null) {
            // Order of teardown: blank the page, stop loading, detach both clients, then destroy.
            // The field still refers to the destroyed view afterwards.
            webViewEmbedded.loadUrl("about:blank");
            webViewEmbedded.stopLoading();
            webViewEmbedded.setWebChromeClient(null);
            webViewEmbedded.setWebViewClient(null);
            webViewEmbedded.destroy();
        }
    }

    public void renderEmbeddedHtmlNew(String html, String css, String js) {
        // The script text is placed directly in the head, so it must carry its own script tags.
        // ensureOnErrorInjected never returns null, and safe() turns null css or html into empty
        // strings.
        String safeJs = ensureOnErrorInjected(js);
        String shell =
                "<!DOCTYPE html><html><head><title></title>" +
                        "<style>" + safe(css) + "</style>" +
                        safeJs +
                        "</head><body>" +
                        safe(html) +
                        "</body></html>";
        LogUtils.d("WebViewEmbedded", "Final Html = "+shell);
        // Relative URLs and the page origin resolve against the YouTube base URL.
        webViewEmbedded.loadDataWithBaseURL("https://www.youtube.com", shell, "text/html", "utf-8", null);
    }

    public static String safe(String s){ return s==null? "": s; }

    /** Pastikan ada fungsi JS onPlayerError dan listener onError-nya. */
    public final String ensureOnErrorInjected(String js) {
        // There are three outcomes. If the text mentions onError anywhere, it is kept as is and
        // only the handler function is appended. Otherwise the first "events: {" gets an onError
        // entry pointing at onPlayerError. If no such object is found, a polling script attaches
        // the handler to window.player.
        if (js == null) js = "";

        // kalau sudah ada onError -> hormati
        if (js.contains("onError")) {
            // The appended function passes evt.data, or -999 when the event has none, to
            // AndroidBridge.onYtError only if that bridge exists, and it swallows any script
            // error.
            String injectOnly = "<script>\n" +
                    "function onPlayerError(evt){\n" +
                    "  try{\n" +
                    "    var code = (evt && typeof evt.data !== 'undefined') ? evt.data : -999;\n" +
                    "    if (window.AndroidBridge && AndroidBridge.onYtError) {\n" +
                    "      AndroidBridge.onYtError(code);\n" +
                    "    }\n" +
                    "  }catch(e){}\n" +
                    "}\n" +
                    "</script>\n";
            // This is a plain substring test, so any occurrence of onError, even inside a comment,
            // takes this path.
            return js + injectOnly;
        }

        // "events: {...}" -> sisipkan 'onError'
        String replaced = js.replaceFirst("events\\s*:\\s*\\{", "events:{ 'onError': onPlayerError, ");

        // kalau regex gagal (js tidak standar), fallback: hook lewat player.addEventListener
        if (replaced.equals(js)) {
            // fallback: sediakan fungsi + hook setelah player tersedia
            String helper = "<script>\n" +
                    "function onPlayerError(evt){\n" +
                    "  try{\n" +
                    "    var code = (evt && typeof evt.data !== 'undefined') ? evt.data : -999;\n" +
                    "    if (window.AndroidBridge && AndroidBridge.onYtError) {\n" +
                    "      AndroidBridge.onYtError(code);\n" +
                    "    }\n" +
                    "  }catch(e){}\n" +
                    "}\n" +
                    "</script>\n" +
                    "<script>\n" +
                    "  (function(){\n" +
                    "    // coba hook setelah beberapa ms (player global 'player' milikmu)\n" +
                    "    var t=0; var tm=setInterval(function(){\n" +
                    "      t+=100;\n" +
                    "      try{\n" +
                    "        if (window.player && typeof window.player.addEventListener==='function'){\n" +
                    "          try{ window.player.addEventListener('onError', onPlayerError); }catch(e){}\n" +
                    "          clearInterval(tm);\n" +
                    "        }\n" +
                    "      }catch(e){}\n" +
                    "      if (t>5000) clearInterval(tm);\n" +
                    "    },100);\n" +
                    "  })();\n" +
                    "</script>\n";
            // An unchanged string means the regex found no events object. The appended script then
            // checks every 100 ms for window.player with addEventListener and stops after 51
            // ticks, when t reaches 5100.
            return js + helper;
        }

        // sukses inject events.onError -> tambahkan handler function juga
        String handler = "<script>\n" +
                "function onPlayerError(evt){\n" +
                "  try{\n" +
                "    var code = (evt && typeof evt.data !== 'undefined') ? evt.data : -999;\n" +
                "    if (window.AndroidBridge && AndroidBridge.onYtError) {\n" +
                "      AndroidBridge.onYtError(code);\n" +
                "    }\n" +
                "  }catch(e){}\n" +
                "}\n" +
                "</script>\n";
        // For example, "events: {onReady: f}" becomes "events:{ 'onError': onPlayerError, onReady:
        // f}", and the handler function is appended after it.
        return replaced + handler;
    }


    public void setUseNoCookie(boolean v){ this.useNoCookie = v; }
    public void setCacheBuster(boolean v){ this.cacheBuster = v; }

    public void renderEmbeddedHtml(String iframeMaybe) {
        // extractIframeSrc returns null when it finds no quoted src attribute, and the page then
        // falls back to a fixed video id under the embed base.
        String iframeSrc = extractIframeSrc(iframeMaybe);

        String embedBase = "https://www.youtube.com/embed/";
        String originParam = "https://www.youtube.com";

        // bangun embedUrl
        String embedUrl = (iframeSrc == null || iframeSrc.isEmpty()) ? embedBase + "e3gJqZqy_00" : iframeSrc;
        // Each ensureParam call either overwrites an existing value or appends the parameter, so
        // the URL always ends up with these seven settings. For example, "?autoplay=0" becomes
        // "?autoplay=1", and "&mute=1" is then added.
        embedUrl = ensureParam(embedUrl, "autoplay", "1");
        embedUrl = ensureParam(embedUrl, "mute", "1");
        embedUrl = ensureParam(embedUrl, "playsinline", "1");
        embedUrl = ensureParam(embedUrl, "enablejsapi", "1");
        embedUrl = ensureParam(embedUrl, "rel", "0");
        embedUrl = ensureParam(embedUrl, "modestbranding", "1");
        embedUrl = ensureParam(embedUrl, "origin", originParam);

        // The wrapper's padding-bottom of 56.25% (9/16) keeps the iframe at a 16:9 ratio of the
        // page width. The loaded IFrame API calls onYouTubeIframeAPIReady, which binds ytPlayer to
        // the iframe with id 'player' and, once ready, mutes and plays it. __tryPlay does nothing
        // until ytPlayer exists.
        String html =
                "<!DOCTYPE html><html><head>" +
                        "<meta name='viewport' content='width=device-width, initial-scale=1'/>" +
                        "<style>" +
                        "html,body{margin:0;padding:0;background:transparent;}" +
                        ".wrap{position:relative;width:100%;height:0;padding-bottom:56.25%;}" +
                        "iframe{position:absolute;inset:0;width:100%;height:100%;border:0;}" +
                        "</style>" +
                        "</head><body>" +
                        "<div class='wrap'>" +
                        "<iframe id='player' " +
                        "src='" + embedUrl.replace("'", "&#39;") + "' " +
                        "allow='autoplay; encrypted-media; picture-in-picture' allowfullscreen></iframe>" +
                        "</div>" +
                        "<script>" +
                        // Auto-load IFrame API
                        "var tag=document.createElement('script');tag.src='https://www.youtube.com/iframe_api';document.body.appendChild(tag);" +
                        "var ytPlayer;" +
                        "function onYouTubeIframeAPIReady(){" +
                        "  ytPlayer=new YT.Player('player',{events:{" +
                        "    'onReady':function(e){try{e.target.mute();e.target.playVideo();}catch(err){}}" +
                        "  }});" +
                        "}" +
                        // Expose bridge opsional
                        "window.__tryPlay=function(){try{ytPlayer && ytPlayer.playVideo();}catch(e){}};" +
                        "</script>" +
                        "</body></html>";

        LogUtils.d("WebViewEmbedded", "Final Html = "+html);
        webViewEmbedded.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null);
    }

    // ==== helpers ====

    public final String extractIframeSrc(String iframeHtml) {
        if (iframeHtml == null) return null;
        // Lazy group 2 runs up to the same quote character captured in group 1, so src="a'b"
        // returns a'b. The pattern is case-insensitive, uses DOTALL so values spanning lines still
        // match, and only the first src is used.
        Pattern p = Pattern.compile("src\\s*=\\s*([\"'])(.*?)\\1", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        Matcher m = p.matcher(iframeHtml);
        return m.find() ? m.group(2) : null;
    }

    public final String ensureParam(String url, String key, String val) {
        // The key is quoted literally and matched after ? or &, case-insensitively, and the value
        // runs to the next & or #. The replacement text treats $ and backslash specially.
        Pattern p = Pattern.compile("([?&])" + Pattern.quote(key) + "=([^&#]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(url);
        // For example, key "mute" on "x?Mute=0&a=1" gives "x?mute=1&a=1".
        if (m.find()) return m.replaceFirst(m.group(1) + key + "=" + val);
        String join = url.contains("?") ? "&" : "?";
        // Without a match, the pair is appended after ? or &, so "x" with rel=0 becomes "x?rel=0".
        return url + join + key + "=" + val;
    }

}
