/*
 * The player's shared helpers: design-size scaling, media path lookup in the app's external files
 * folder, JSON and RSS file reading, HTML colour, alignment and font extraction, the text WebView
 * with its marquee effects, video view set-up and the slide entrance animation. The static
 * time_playlist and time_residual hold the sync master's playlist time, which MyWebSocketServer
 * sends to its slaves.
 */
package com.tornerex.player.player.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.tornerex.player.player.helper.widget.CustomWebView;
import com.tornerex.player.player.helper.widget.FullScreenVideoView;
import com.tornerex.player.player.model.FontFamilyAndDescription;
import com.tornerex.player.player.model.RssEntity;
import com.tornerex.player.player.model.WebViewScaleValues;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionLibrary {
    public static long time_playlist, time_residual;

    private final Context context;

    public FunctionLibrary(Context context) {
        this.context = context;
    }

    /**
     * Maps every mediaid of the mapping array to its file under <folder>/library (campaigns:
     * Tornerex/Campaign/library). A file that is not on storage maps to "", which the adapters
     * skip and report.
     */
    public Map<String, String> preloadMediaPaths(String json, boolean isCampaign, String folder) {
        Map<String, String> paths = new HashMap<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) continue;
                JSONObject vm = viewOf(item);
                String name = vm.optString("mediaFileName", "");
                if (name.isEmpty()) name = vm.optString("file", "");
                File file = realPath((isCampaign ? "/Tornerex/Campaign" : "/" + folder) + "/library/" + name);
                boolean found = !name.isEmpty() && file != null && file.isFile();
                paths.put(String.valueOf(vm.opt("mediaid")), found ? file.getPath() : "");
            }
        } catch (JSONException ignored) {
        }
        return paths;
    }

    public String getCachedMediaPath(JSONObject item, Map<String, String> cache) {
        String path = cache.get(String.valueOf(viewOf(item).opt("mediaid")));
        return path != null ? path : "";
    }

    public static JSONObject viewOf(JSONObject item) {
        JSONObject vm = item.optJSONObject("nameValuePairs");
        return vm != null ? vm : item;
    }

    /** Digits only in the text, 0 when there are none: "1920px" gives 1920. */
    public int parseInt(String value) {
        return safeParseInt(value == null ? null : value.replaceAll("[^0-9-]", ""), 0);
    }

    public int safeParseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public boolean isDigits(String value) {
        return value != null && value.matches("\\d+");
    }

    /** A design size scaled to the screen: 960 at factor 0.5 gives 480. */
    public int responsiveFormula(int value, float factor) {
        return Math.round(value * factor);
    }

    /** The file at path below the app's external files folder, or null without that folder. */
    public File realPath(String path) {
        File root = context.getExternalFilesDir(null);
        return root == null ? null : new File(root, path);
    }

    /** The file's text, or "" when it is missing or unreadable. */
    public String jsonParser(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    /**
     * Reads a feed saved as JSON: the channel fields at the top (or under "channel") and at most
     * numItems entries of "items" (or "item"); numItems 0 keeps them all. Null when unparsable.
     */
    public RssEntity rssEntity(String json, int numItems) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject channel = root.has("channel") ? root.getJSONObject("channel") : root;
            JSONArray items = channel.has("items") ? channel.optJSONArray("items") : channel.optJSONArray("item");
            List<RssEntity.Items> list = new ArrayList<>();
            for (int i = 0; items != null && i < items.length() && (numItems <= 0 || i < numItems); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject enc = item.optJSONObject("enclosure");
                RssEntity.Enclosure enclosure = enc == null ? null : new RssEntity.Enclosure(enc.optInt("length"),
                        enc.optString("type"), enc.optString("url"), enc.optString("mediaFileName"));
                list.add(new RssEntity.Items(item.optString("title"), item.optString("description"), item.optString("guid"), enclosure));
            }
            return new RssEntity(channel.optString("title"), channel.optString("language"), channel.optString("description"),
                    channel.optString("copyright"), channel.optString("link"), channel.optString("atomlink"), list);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The text colour of the HTML, as hsl(...)/rgb(...) or a hex or named colour; black otherwise. */
    public int colorHslOrHexDefaultBlack(String html) {
        try {
            if (html.contains("hsl(") || html.contains("rgb(")) return Integer.parseInt(HtmlUtils.extractFontColorFromHtmlHSL(html));
            return Color.parseColor(HtmlUtils.extractFontColorFromHtml(html));
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    public int colorParseDefaultTransparent(String color) {
        try {
            return Color.parseColor(color.trim());
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
    }

    /** Gives the view the first font family of the HTML's styles and spans it over matching text. */
    public void setFontFamily(String html, Spannable spannable, TextView textView) {
        List<FontFamilyAndDescription> fonts = HtmlUtils.processElementsFontFamily(html);
        if (fonts.isEmpty()) return;
        String family = fonts.get(0).getFontFamily().replace("'", "").replace("\"", "");
        textView.setTypeface(Typeface.create(family, Typeface.NORMAL));
        for (FontFamilyAndDescription font : fonts) {
            int start = spannable.toString().indexOf(font.getDescription());
            if (start >= 0 && !font.getDescription().isEmpty()) {
                spannable.setSpan(new TypefaceSpan(font.getFontFamily()), start, start + font.getDescription().length(), 0);
            }
        }
    }

    /** The gravity for the HTML's text-align: center, right/end or start. */
    public int textAlign(String html) {
        switch (HtmlUtils.extractTextAlignFromHtml(html)) {
            case "center":
                return Gravity.CENTER;
            case "right":
            case "end":
                return Gravity.END | Gravity.CENTER_VERTICAL;
            default:
                return Gravity.START | Gravity.CENTER_VERTICAL;
        }
    }

    /**
     * The display's density figures and how far the design size (width x height) is from the
     * screen; densityScaleString is the WebView viewport scale that fits the design to the screen.
     */
    public WebViewScaleValues setWebScaleValues(Activity activity, int width, int height) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float scale = 1f / dm.density;
        float diffWidth = dm.widthPixels - width, diffHeight = dm.heightPixels - height;
        return new WebViewScaleValues(dm.density, dm.densityDpi, scale, String.valueOf(scale),
                diffWidth, diffHeight, Math.round(diffWidth), Math.round(diffHeight));
    }

    /**
     * A transparent WebView of width x height showing the HTML text; a direction of left, right,
     * up or down scrolls it as a marquee, one pass taking speed seconds (10 when unset).
     */
    public CustomWebView webViewTextAdapter(String html, String speed, String direction, WebViewScaleValues scaleValues, int width, int height) {
        CustomWebView webView = new CustomWebView(context);
        webView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(width, height));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        int seconds = parseInt(speed) > 0 ? parseInt(speed) : 10;
        String from, to;
        switch (direction) {
            case "left": from = "translateX(100%)"; to = "translateX(-100%)"; break;
            case "right": from = "translateX(-100%)"; to = "translateX(100%)"; break;
            case "up": from = "translateY(100vh)"; to = "translateY(-100%)"; break;
            case "down": from = "translateY(-100%)"; to = "translateY(100vh)"; break;
            default: from = null; to = null;
        }
        String style = "body{margin:0;overflow:hidden;background:transparent;}"
                + (from == null ? "" : "#m{white-space:nowrap;display:inline-block;animation:m " + seconds + "s linear infinite;}"
                + "@keyframes m{from{transform:" + from + ";}to{transform:" + to + ";}}");
        webView.loadHtmlString("<html><head><style>" + style + "</style></head><body><div id='m'>" + html + "</div></body></html>",
                "file:///android_asset/", scaleValues != null ? scaleValues.getDensityScaleString() : "1.0");
        return webView;
    }

    public String buildErrorMessage(Class<?> className, String error, Object data) {
        return "[" + className.getSimpleName() + " : Error] { " + error + " " + (data != null ? "Data: " + data : "") + " }";
    }

    /** The slide's entrance effect over 500 ms, from a start value to the view's rest state. */
    public void setAnimation(View view, String effect, int width, int height) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
        switch (effect) {
            case AnimConstant.SCROLL_HORIZONTAL:
                view.setTranslationX(width);
                view.animate().translationX(0).setDuration(500).start();
                break;
            case AnimConstant.SCROLL_VERTICAL:
                view.setTranslationY(height);
                view.animate().translationY(0).setDuration(500).start();
                break;
            case AnimConstant.FLIP_HORIZONTAL:
                view.setRotationY(90f);
                view.animate().rotationY(0f).setDuration(500).start();
                break;
            case AnimConstant.FLIP_VERTICAL:
                view.setRotationX(90f);
                view.animate().rotationX(0f).setDuration(500).start();
                break;
            case AnimConstant.FADE_OUT:
                view.animate().alpha(0f).setDuration(500).withEndAction(() -> view.setAlpha(1f)).start();
                break;
            default:
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(500).start();
        }
    }

    public void configurationVideoListener(String path, VideoView videoView) {
        videoView.setVideoPath(path);
    }

    public void configurationVideoStretchListener(String path, FullScreenVideoView videoView) {
        videoView.setVideoPath(path);
    }
}
