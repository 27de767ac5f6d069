/*
 * Renders one playlist zone of a signage layout: every item is an XML DOM node whose "type"
 * attribute picks how the holder's container is filled, with HTML text or clocks, a dataset table,
 * an image, a video, a web page, an embedded snippet or an RSS ticker. Media items are matched by
 * their "fileId" attribute against the JSON mapping array in jsonString and turned into file paths
 * through mediaPathCache, which the constructor fills once. Advancing is timer driven:
 * scheduleNextSlide posts a runnable on the main-looper handler, keyed by the widget id and
 * guarded by a token, that scrolls the RecyclerView and schedules itself again from the
 * per-position durations. Video items replace that timer from onPrepared using the real media
 * length. The position, size, recycler and proof-of-play maps are passed in and shared, all keyed
 * by idRecyclerView, and failures go to ErrorLogActionListener instead of being thrown.
 */
package com.tornerex.player.player.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tornerex.player.R;
import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity;
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences;
import com.tornerex.player.online.data.local.repository.proofofplay.ProofOfPlayRepository;
import com.tornerex.player.online.data.local.utils.LogUtility;
import com.tornerex.player.online.ui.errorlog.ErrorLogActionListener;
import com.tornerex.player.online.utils.DateUtils;
import com.tornerex.player.online.utils.LogUtils;
import com.tornerex.player.player.helper.ConfigRssAdapter;
import com.tornerex.player.player.helper.ErrorCode;
import com.tornerex.player.player.helper.FunctionLibrary;
import com.tornerex.player.player.helper.HtmlUtils;
import com.tornerex.player.player.helper.LayoutUtils;
import com.tornerex.player.player.helper.VideoUtils;
import com.tornerex.player.player.helper.widget.CustomWebView;
import com.tornerex.player.player.helper.widget.FullScreenVideoView;
import com.tornerex.player.player.helper.widget.GeckoRuntimeFactory;
import com.tornerex.player.player.helper.widget.NonScrollableRecyclerView;
import com.tornerex.player.player.helper.widget.YoutubeIframeEmbedded;
import com.tornerex.player.player.model.ColumnsEntity;
import com.tornerex.player.player.model.DataRow;
import com.tornerex.player.player.model.DataRows;
import com.tornerex.player.player.model.DurationRss;
import com.tornerex.player.player.model.DurationWithId;
import com.tornerex.player.player.model.ProofOfPlayWithId;
import com.tornerex.player.player.model.RssEntity;
import com.tornerex.player.player.model.SpannedParagraphText;
import com.tornerex.player.player.model.WebViewScaleValues;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoRuntime;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.GeckoSessionSettings;
import org.mozilla.geckoview.GeckoView;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The adapter drives exactly one RecyclerView zone, identified by idRecyclerView. Every per-zone
 * lookup in the shared maps and in durationWithIds uses that id, so one adapter instance must not
 * be attached to several zones at the same time.
 */
public class PlayListMultipleAdapter extends RecyclerView.Adapter<PlayListMultipleAdapter.Holder> {
    public static final String TAG = "PlayListDebug";
    /**
     * All slide-change runnables are posted here, so they run on the UI thread and may scroll the
     * RecyclerView directly. Cancelling them with removeCallbacks needs this same handler
     * instance.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds at most one pending slide runnable per widget id. scheduleNextSlide replaces the
     * entry, and stopCountDown removes it and cancels it on mainHandler.
     */
    public final ConcurrentHashMap<Integer, Runnable> slideRunners = new ConcurrentHashMap<>();

    public final Context context;
    public final Activity activity;
    /**
     * This list is the item source: getItemCount returns its size, and each bind position indexes
     * it directly. A null entry is reported as a NodeMedia error rather than rendered.
     */
    public final List<Node> nodePlayLists;
    /**
     * The text of a JSON array of media mapping objects. It is parsed again on every bind and in
     * every validity check, and its entries may keep their fields inside a nested "nameValuePairs"
     * object.
     */
    public final String jsonString;
    /**
     * The design width and height as strings. onCreateViewHolder parses them and scales them into
     * widthInt and heightInt.
     */
    public final String valueWidth;
    public final String valueHeight;
    public final String defaultFolderName;
    /**
     * Per-widget lists of slide durations, one entry per position, found by matching getId against
     * idRecyclerView. Any value below 1000 is read as seconds and any other value as milliseconds,
     * so 15 means 15000 ms and 20000 means 20000 ms.
     */
    public final List<DurationWithId> durationWithIds;
    public final int idRecyclerView;
    /**
     * Scale factors that responsiveFormula applies to design sizes. The width factor is also used
     * for every font size in the text and clock branches.
     */
    public final float calPercentWidth;
    public final float calPercentHeight;
    /**
     * One proof-of-play record per widget id. proofOfPlayInitEntity fills it, and
     * handleProofOfPlay stamps its end time and persists it.
     */
    public final Map<Integer, ProofOfPlayWithId> proofOfPlayWithIdList;
    public final ProofOfPlayRepository proofOfPlayRepository;
    /**
     * The last position the slide runnable showed, per widget id. onAttachedToRecyclerView reads
     * it to resume the rotation where it stopped instead of restarting at zero.
     */
    public final Map<Integer, Integer> curPosMap;
    /**
     * An optional item-count override per widget id. getSizeForRecycler uses it for the
     * wrap-around arithmetic when an image cannot be found.
     */
    public final Map<Integer, Integer> sizeMap;
    /**
     * The RecyclerView instances by widget id. Binding and scheduling look the zone's own view up
     * here, and onAttachedToRecyclerView does nothing unless the id is already present.
     */
    public final Map<Integer, NonScrollableRecyclerView> recyclerViewMap;
    /**
     * The host lifecycle. The YouTube player observes it, and autoplay is gated on it having
     * reached RESUMED.
     */
    public final Lifecycle lifecycle;
    public final boolean isUsbMode;
    /**
     * Passed on to ConfigRssAdapter and to preloadMediaPaths, which changes how media paths are
     * resolved.
     */
    public final boolean isCampaign;
    /**
     * When present, it supplies the ticker's widget and slide durations. When null, the ticker
     * uses its own "speed" option as the slide duration.
     */
    public final DurationRss durationRss;
    public final TornerexSignPreferences tornerexSignPreferences;
    public FunctionLibrary functionLibrary;
    public CountDownTimer count;
    public File fileDataSet;
    /**
     * A single dataset WebView that is replaced each time onCreateViewHolder runs. Whichever
     * holder binds a datasetview next moves the most recently created instance into its own
     * container.
     */
    public CustomWebView webViewDataSet;
    /**
     * The parsed design size and its scaled pixel size, all set in onCreateViewHolder. Binding
     * relies on them, and RecyclerView always creates a holder before it binds one.
     */
    public int parseWidth;
    public int parseHeight;
    public int widthInt;
    public int heightInt;
    /**
     * Recomputed at the start of the text and datasetview branches. dataSetView reads its density
     * string when loading the table HTML.
     */
    public WebViewScaleValues webViewScaleValues;
    /**
     * The most recently created embedded WebView. cleanView destroys it and clears the field on
     * the next bind of any holder.
     */
    public WebView webViewEmbedded;
    /**
     * A static weak reference shared by all adapter instances, so only one YouTube player stays
     * active. playYoutube pauses, detaches and releases the previous player before it installs a
     * new one.
     */
    public static WeakReference<YouTubePlayerView> sActiveYT = new WeakReference<>(null);
    public CustomWebView webViewText;
    /**
     * Receives every user-visible rendering failure as a tag plus a message containing the item id
     * and an ErrorCode, instead of throwing.
     */
    public final ErrorLogActionListener errorLogActionListener;

    // preloaded media paths (mediaid -> path)
    public final Map<String, String> mediaPathCache;

    /**
     * Stores the collaborators and builds the helpers. It also resolves every media path in
     * jsonString exactly once, so later binds look paths up in mediaPathCache instead of touching
     * storage. Because jsonString and the cache are final, a changed mapping needs a new adapter.
     */
    public PlayListMultipleAdapter(
            Activity activity,
            Context context,
            List<Node> nodePlayLists,
            String jsonString,
            String valueWidth,
            String valueHeight,
            String defaultFolderName,
            List<DurationWithId> durationWithIds,
            int idRecyclerView,
            float calPercentWidth,
            float calPercentHeight,
            Map<Integer, ProofOfPlayWithId> proofOfPlayWithIdList,
            ProofOfPlayRepository proofOfPlayRepository,
            Map<Integer, Integer> curPosMap,
            Map<Integer, Integer> sizeMap,
            Lifecycle lifecycle,
            Map<Integer, NonScrollableRecyclerView> recyclerViewMap,
            boolean isUsbMode,
            boolean isCampaign,
            DurationRss durationRss,
            ErrorLogActionListener errorLogActionListener
    ) {
        this.context = context;
        this.activity = activity;
        this.nodePlayLists = nodePlayLists;
        this.jsonString = jsonString;
        this.valueWidth = valueWidth;
        this.valueHeight = valueHeight;
        this.defaultFolderName = defaultFolderName;
        this.durationWithIds = durationWithIds;
        this.idRecyclerView = idRecyclerView;
        this.calPercentWidth = calPercentWidth;
        this.calPercentHeight = calPercentHeight;
        this.proofOfPlayWithIdList = proofOfPlayWithIdList;
        this.proofOfPlayRepository = proofOfPlayRepository;
        this.curPosMap = curPosMap;
        this.sizeMap = sizeMap;
        this.recyclerViewMap = recyclerViewMap;
        this.lifecycle = lifecycle;
        this.isUsbMode = isUsbMode;
        this.isCampaign = isCampaign;
        this.durationRss = durationRss;
        // A fresh preferences instance. proofOfPlayInitEntity creates its own instance rather than
        // using this one.
        this.tornerexSignPreferences = new TornerexSignPreferences();
        this.functionLibrary = new FunctionLibrary(context);
        this.errorLogActionListener = errorLogActionListener;

        // PRELOAD paths once for this jsonString + mode
        this.mediaPathCache = functionLibrary.preloadMediaPaths(jsonString, isCampaign, defaultFolderName);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_play_list, parent, false);
        // parseInt on the stored strings gives the design pixel size. responsiveFormula then
        // scales it by the percentage factors to the on-screen size used by most layout params in
        // onBindViewHolder.
        parseWidth = functionLibrary.parseInt(valueWidth);
        parseHeight = functionLibrary.parseInt(valueHeight);
        widthInt = functionLibrary.responsiveFormula(parseWidth, calPercentWidth);
        heightInt = functionLibrary.responsiveFormula(parseHeight, calPercentHeight);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInt, heightInt);

        // A dataset WebView is created per created holder and overwrites the field. It gets a
        // transparent background and the zone size here, and dataSetView later re-adds it with
        // match-parent params.
        webViewDataSet = new CustomWebView(context);
        webViewDataSet.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
        webViewDataSet.setLayoutParams(layoutParams);
        webViewDataSet.getSettings().setJavaScriptEnabled(true);
        webViewDataSet.getSettings().setDomStorageEnabled(true);
        webViewDataSet.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript, DOM storage and plain file access are allowed for the generated table HTML.
        // Cross-origin access from file URLs stays disabled by the next two settings.
        webViewDataSet.getSettings().setAllowFileAccess(true);
        webViewDataSet.getSettings().setAllowFileAccessFromFileURLs(false);
        webViewDataSet.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Forces a desktop browser user agent on the dataset WebView instead of the system
        // default.
        webViewDataSet.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36");
        webViewDataSet.getSettings().setLoadWithOverviewMode(true);
        webViewDataSet.getSettings().setUseWideViewPort(true);

        // Resolves "/<defaultFolderName>/dataSet.json" through realPath. The datasetview branch
        // treats a null result as a missing file and reports it.
        fileDataSet = functionLibrary.realPath("/" + defaultFolderName + "/" + "dataSet" + ".json");

        return new Holder(view);
    }

    /**
     * True only when the first node's "type" attribute is "video" in any letter case. An empty or
     * null list yields false, because attrOf returns null for a null node.
     */
    public final boolean isVideoTypeFirst() {
        Node firstNode = (nodePlayLists != null && !nodePlayLists.isEmpty()) ? nodePlayLists.get(0) : null;
        String type = attrOf(firstNode, "type");
        return "video".equalsIgnoreCase(type) || "video".equalsIgnoreCase(type);
    }

    /**
     * Builds the item view for one node: it tears down the previous content, reads the node's
     * type, attributes and children, and appends the matching views to holder.layout. Media
     * branches also drive the slide timer or skip ahead on failure. A JSONException from
     * jsonString aborts the whole bind with a mapping error.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        // Teardown must come before removeAllViews. cleanView stops and destroys WebViews and
        // videos and clears Glide requests, and cleanupGeckoSession closes the session stored on
        // itemView, so the old players do not keep running detached from the window.
        cleanView(holder);
        cleanupGeckoSession(holder);
        holder.layout.removeAllViews();
        // A fade-in animation sized to the zone runs on every bind, including rebinds of the same
        // position.
        functionLibrary.setAnimation(holder.itemView, "fade_in", widthInt, heightInt);

        NonScrollableRecyclerView scroll = recyclerViewMap.get(idRecyclerView);
        // The holder is never put back in the recycle pool. Its old content is cleared by the
        // teardown calls at the top of the next bind instead.
        holder.setIsRecyclable(false);

        // A zone-sized LinearLayout params object that is centred.
        LinearLayout.LayoutParams linearParamsWidget = new LinearLayout.LayoutParams(widthInt, heightInt);
        linearParamsWidget.gravity = Gravity.CENTER;

        LinearLayout.LayoutParams linearParamsWidgetMedia = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearParamsWidgetMedia.gravity = Gravity.CENTER;

        LinearLayout.LayoutParams linearParamsWarning = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParamsWarning.gravity = Gravity.CENTER;

        // relativeParamsWidget has the exact zone size. It is used for text wrappers, warning
        // layouts and the GeckoView itself.
        RelativeLayout.LayoutParams relativeParamsWidget = new RelativeLayout.LayoutParams(widthInt, heightInt);
        RelativeLayout.LayoutParams relativeParamsWidgetMedia = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Match-parent params for clocks, images and the web page wrapper. Each view gets its own
        // params object where one is shared per bind.
        RelativeLayout.LayoutParams relativeParamsWidget2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams relativeParamsWidget3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams linearParamsWidgetRss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams relativeParamsWidgetEmbedded = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A null entry skips every branch and is reported as a NodeMedia error.
        Node nodePlayList = nodePlayLists.get(position);

        if (nodePlayList != null) {
            try {
                // The "type" attribute picks the branch. "fileId" is null when absent and is used
                // for media matching, while "id" defaults to an empty string and appears in error
                // messages and ticker file names.
                String mediaType = nodePlayList.getAttributes().getNamedItem("type").getNodeValue();
                String fileNameMedia = nodePlayList.getAttributes().getNamedItem("fileId") != null
                        ? nodePlayList.getAttributes().getNamedItem("fileId").getNodeValue() : null;
                String mediaIdXML = nodePlayList.getAttributes().getNamedItem("id") != null
                        ? nodePlayList.getAttributes().getNamedItem("id").getNodeValue() : "";
                // The mapping is parsed on every bind. Malformed JSON jumps to the JSONException
                // handler at the end, so nothing is rendered for the item.
                JSONArray jsonArray = new JSONArray(jsonString);
                LogUtils.d("fileNameMediaNew: jsonObject->" + new Gson().toJson(jsonArray));

                // A type with no case here leaves the container empty.
                switch (mediaType) {
                    case "text":
                        // Scale values come from the activity's display and the design size.
                        // webViewTextAdapter uses them to fit the HTML into the zone.
                        webViewScaleValues = functionLibrary.setWebScaleValues(activity, parseWidth, parseHeight);
                        textAdapter:
                        {
                            // Stops the RecyclerView from scrolling while this item shows, so only
                            // the slide timer moves it.
                            if (scroll != null) scroll.setScrollingEnabled(false);
                            // The child nodes are read first, and the rendering below runs once
                            // with the options and text they provide.
                            NodeList node = nodePlayList.getChildNodes();

                            String htmlString = null;
                            String effectRss = "";
                            String speedRss = "";
                            String backGroundRss = "";

                            for (int i = 0; i < node.getLength(); i++) {
                                Node item = node.item(i);
                                String name = item.getNodeName();
                                switch (name) {
                                    case "options":
                                        NodeList optionChild = item.getChildNodes();
                                        for (int j = 0; j < optionChild.getLength(); j++) {
                                            Node optionItem = optionChild.item(j);

                                            switch (optionItem.getNodeName()) {
                                                case "effect":
                                                    effectRss = optionItem.getTextContent();
                                                    break;
                                                case "speed":
                                                    speedRss = optionItem.getTextContent();
                                                    break;
                                                case "backgroundColor":
                                                    backGroundRss = optionItem.getTextContent();
                                                    break;
                                            }
                                        }

                                        break;
                                    case "raw":
                                        NodeList textNode = item.getChildNodes();
                                        // When a "text" child is present, the inner loop walks all
                                        // of raw's children again and keeps each one's text
                                        // content, so htmlString ends up as the text of raw's last
                                        // child.
                                        for (int j = 0; j < textNode.getLength(); j++) {
                                            Node textItem = textNode.item(j);
                                            NodeList docTextChild = item.getChildNodes();

                                            switch (textItem.getNodeName()) {
                                                case "text":
                                                    for (int k = 0; k < docTextChild.getLength(); k++) {
                                                        Node textContent = docTextChild.item(k);
                                                        htmlString = textContent.getTextContent();
                                                    }
                                                    break;
                                            }
                                        }

                                        break;
                                }
                            }

                                // A zone-sized wrapper is created for the item. It is added
                                // to the holder only when HTML text exists.
                                RelativeLayout relativeLayout = new RelativeLayout(context);
                                relativeLayout.setLayoutParams(relativeParamsWidget);

                                // Create the first TextView
                                TextView text1 = new TextView(context);
                                // Create the second TextView
                                TextView task = new TextView(context);

                                //Text Parsing
                                if (htmlString != null) {

                                    // The font size is parsed from the HTML, rounded and scaled by
                                    // the width factor. The result sets the pixel text size on
                                    // both TextViews.
                                    float spToPixel = HtmlUtils.parseFloatHtml(htmlString);
                                    int replaceNewlineWithSpaceFinal = functionLibrary.responsiveFormula(Math.round(spToPixel), calPercentWidth);
                                    // Legacy mode turns the HTML into a styled Spanned. Its plain
                                    // text is later compared with the style entries returned by
                                    // fontStyleHtml.
                                    Spanned htmlCodeText = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);

                                    //Set Textsize & text
                                    task.setTextSize(TypedValue.COMPLEX_UNIT_PX, replaceNewlineWithSpaceFinal);
                                    text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, replaceNewlineWithSpaceFinal);
                                    task.setText(htmlCodeText);
                                    text1.setText(htmlCodeText);

                                    // The effect option picks the renderer. "none" can produce
                                    // clock placeholders, the marquee values pass a direction to
                                    // webViewTextAdapter, and any other value adds no child,
                                    // though the background is still applied.
                                    if (effectRss != null && !effectRss.isEmpty()) {

                                        switch (effectRss) {
                                            case "none":

                                                // Every newline is removed so that the token checks
                                                // below see the bare text. For example, "[Clock]\n"
                                                // becomes "[Clock]" and matches the time case.
                                                SpannableStringBuilder spannable = new SpannableStringBuilder(htmlCodeText);

                                                while (spannable.toString().contains("\n")) {
                                                    int newlineIndex = spannable.toString().indexOf("\n");
                                                    spannable.replace(newlineIndex, newlineIndex + 1, "");
                                                }

                                                // The placeholder tokens are replaced by live
                                                // TextClock views instead of static HTML.
                                                if (spannable.toString().equals("[Clock]") || spannable.toString().equals("[Clock|HH:mm]")) {

                                                    //Clock Text
                                                    TextClock textClock = new TextClock(context);

                                                    // Only the 24-hour pattern is set. On a device set
                                                    // to 12-hour time, TextClock falls back to its own
                                                    // 12-hour pattern.
                                                    textClock.setFormat24Hour("HH:mm");

                                                    float fontClock;
                                                    int fontClockFinal;
                                                    int clockTextColorFinal;

                                                    // If parsing fails, the fallback is the design size
                                                    // 48, scaled by the same width factor.
                                                    try {
                                                        fontClock = HtmlUtils.parseFloatHtml(htmlString);
                                                        fontClockFinal = functionLibrary.responsiveFormula(Math.round(fontClock), calPercentWidth);
                                                    } catch (NumberFormatException e) {
                                                        fontClockFinal = functionLibrary.responsiveFormula(48, calPercentWidth); // Default size if parsing fails
                                                    }

                                                    //text clock
                                                    textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontClockFinal);

                                                    //text color
                                                    clockTextColorFinal = functionLibrary.colorHslOrHexDefaultBlack(htmlString);
                                                    textClock.setTextColor(clockTextColorFinal);

                                                    //text layout params
                                                    textClock.setLayoutParams(relativeParamsWidget2);

                                                    textClock.setGravity(Gravity.CENTER);

                                                    //text content
                                                    CharSequence clockCharSequence = textClock.getText();
                                                    // Copies the clock's current text into a builder, so
                                                    // that style spans can cover its full length.
                                                    SpannableStringBuilder spannableStringBuilderClock = new SpannableStringBuilder(clockCharSequence);

                                                    // Each entry carries a two-letter code in characters
                                                    // 0 and 1 and the text it applies to from index 3.
                                                    // For example, "Un:[Clock]" gives the code "Un" and
                                                    // the text "[Clock]". The span is added only when
                                                    // that text equals the whole plain HTML text.
                                                    List<String> list = HtmlUtils.fontStyleHtml(htmlString);
                                                    if (!list.isEmpty()) {
                                                        for (String value : list) {
                                                            if (value.length() >= 3) {
                                                                String substring = value.substring(0, 2);
                                                                boolean isTextSame = value.substring(3).equals(htmlCodeText.toString());

                                                                if (isTextSame) {
                                                                    switch (substring) {
                                                                        case "Un":
                                                                            spannableStringBuilderClock.setSpan(new UnderlineSpan(), 0, spannableStringBuilderClock.length(), 0);
                                                                            break;
                                                                        case "St":
                                                                            spannableStringBuilderClock.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderClock.length(), 0);
                                                                            break;
                                                                        case "It":
                                                                            spannableStringBuilderClock.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannableStringBuilderClock.length(), 0);
                                                                            break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // set font family or fonts
                                                    functionLibrary.setFontFamily(htmlString, spannableStringBuilderClock, textClock);

                                                    textClock.setText(spannableStringBuilderClock);

                                                    relativeLayout.addView(textClock);

                                                } else if (spannable.toString().equals("[Date]") || spannable.toString().equals("[Clock|DD/MM/YYYY]")) {

                                                    //Clock Text
                                                    TextClock textClock = new TextClock(context);

                                                    // The date token uses the same build as the time
                                                    // clock, with a day/month/year pattern.
                                                    textClock.setFormat24Hour("dd/MM/yyyy");

                                                    float fontClock;
                                                    int fontClockFinal;
                                                    int clockTextColorFinal;

                                                    try {
                                                        fontClock = HtmlUtils.parseFloatHtml(htmlString);
                                                        fontClockFinal = functionLibrary.responsiveFormula(Math.round(fontClock), calPercentWidth);
                                                    } catch (NumberFormatException e) {
                                                        fontClockFinal = functionLibrary.responsiveFormula(48, calPercentWidth); // Default size if parsing fails
                                                    }

                                                    //text clock
                                                    textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontClockFinal);

                                                    //text color
                                                    clockTextColorFinal = functionLibrary.colorHslOrHexDefaultBlack(htmlString);
                                                    textClock.setTextColor(clockTextColorFinal);

                                                    //text layout params
                                                    textClock.setLayoutParams(relativeParamsWidget2);

                                                    textClock.setGravity(Gravity.CENTER);

                                                    //text content
                                                    CharSequence clockCharSequence = textClock.getText();
                                                    SpannableStringBuilder spannableStringBuilderClock = new SpannableStringBuilder(clockCharSequence);

                                                    List<String> list = HtmlUtils.fontStyleHtml(htmlString);
                                                    if (!list.isEmpty()) {
                                                        for (String value : list) {
                                                            if (value.length() >= 3) {
                                                                String substring = value.substring(0, 2);
                                                                boolean isTextSame = value.substring(3).equals(htmlCodeText.toString());

                                                                if (isTextSame) {
                                                                    switch (substring) {
                                                                        case "Un":
                                                                            spannableStringBuilderClock.setSpan(new UnderlineSpan(), 0, spannableStringBuilderClock.length(), 0);
                                                                            break;
                                                                        case "St":
                                                                            spannableStringBuilderClock.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderClock.length(), 0);
                                                                            break;
                                                                        case "It":
                                                                            spannableStringBuilderClock.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannableStringBuilderClock.length(), 0);
                                                                            break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // set font family or fonts
                                                    functionLibrary.setFontFamily(htmlString, spannableStringBuilderClock, textClock);

                                                    textClock.setText(spannableStringBuilderClock);

                                                    relativeLayout.addView(textClock);

                                                } else if (spannable.toString().equals("[Clock|HH:mm]" + "[Clock|DD/MM/YYYY]")) {

                                                    // Cuts from the last "<br" to the last "/>" plus 2.
                                                    // For "<p>a<br />b</p>", that gives "<br />". If
                                                    // "/>" is missing, lastIndexOf returns -1, so the
                                                    // end 1 falls before the start, substring throws,
                                                    // and brContent stays empty.
                                                    String brContent;
                                                    try {
                                                        int startIndex = htmlString.lastIndexOf("<br");
                                                        if (startIndex >= 0) {
                                                            brContent = htmlString.substring(startIndex, htmlString.lastIndexOf("/>") + 2); // +2 to include the "/>"
                                                        } else {
                                                            brContent = "";
                                                        }
                                                    } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                                                        brContent = "";
                                                    }

                                                    // Replace only if brContent is not empty
                                                    if (!brContent.isEmpty()) {
                                                        // Replacing the break with a paragraph boundary lets
                                                        // processElementsParagraph return the time and date
                                                        // tokens as two separate paragraphs.
                                                        htmlString = htmlString.replace(brContent, "</p><p>");
                                                    }

                                                    List<SpannedParagraphText> paragraphText = HtmlUtils.processElementsParagraph(htmlString);
                                                    // A combined token that still yields only one
                                                    // paragraph renders nothing for this item.
                                                    if (paragraphText.size() > 1) {

                                                        for (SpannedParagraphText text : paragraphText) {

                                                            SpannableStringBuilder spannable2 = new SpannableStringBuilder(text.getSpanned());

                                                            // Newlines are stripped from each paragraph so it
                                                            // can be compared exactly with the single tokens.
                                                            while (spannable2.toString().contains("\n")) {
                                                                int newlineIndex = spannable2.toString().indexOf("\n");
                                                                spannable2.replace(newlineIndex, newlineIndex + 1, "");
                                                            }

                                                            if (spannable2.toString().equals("[Clock|HH:mm]")) {
                                                                //Time Text
                                                                TextClock textClockTime = new TextClock(context);

                                                                float timeFont;
                                                                int timeFontFinal;
                                                                int timeTextColorFinal;

                                                                // Each paragraph carries its own font size, so the
                                                                // time and the date can differ in size.
                                                                try {
                                                                    timeFont = text.getFontSize();
                                                                    timeFontFinal = functionLibrary.responsiveFormula(Math.round(timeFont), calPercentWidth);
                                                                } catch (NumberFormatException e) {
                                                                    timeFontFinal = functionLibrary.responsiveFormula(48, calPercentWidth); // Default size if parsing fails
                                                                }

                                                                //text clock
                                                                textClockTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeFontFinal);

                                                                //text color
                                                                timeTextColorFinal = functionLibrary.colorHslOrHexDefaultBlack(htmlString);
                                                                textClockTime.setTextColor(timeTextColorFinal);

                                                                //text layout params
                                                                textClockTime.setLayoutParams(relativeParamsWidget2);

                                                                textClockTime.setGravity(Gravity.CENTER);

                                                                //text content

                                                                if (paragraphText.indexOf(text) == 0) {
                                                                    // Both clocks are centred in the same match-parent
                                                                    // box, so they overlap. The trailing newline on the
                                                                    // first and the leading newline on the second push
                                                                    // them onto separate lines. A paragraph at index 2
                                                                    // or later keeps TextClock's default pattern.
                                                                    textClockTime.setFormat24Hour("HH:mm" + "\n");
                                                                } else if (paragraphText.indexOf(text) == 1) {
                                                                    textClockTime.setFormat24Hour("\n" + "HH:mm");
                                                                }

                                                                CharSequence timeCharSequence = textClockTime.getText();
                                                                SpannableStringBuilder spannableStringBuilderTime = new SpannableStringBuilder(timeCharSequence);

                                                                List<String> list2 = HtmlUtils.fontStyleHtml(htmlString);
                                                                if (!list2.isEmpty()) {
                                                                    for (String value : list2) {
                                                                        if (value.length() >= 3) {
                                                                            String substring = value.substring(0, 2);
                                                                            // The style text is compared with the whole combined
                                                                            // HTML text, not with this paragraph alone.
                                                                            boolean isTextSame = value.substring(3).equals(htmlCodeText.toString());

                                                                            if (isTextSame) {
                                                                                switch (substring) {
                                                                                    case "Un":
                                                                                        spannableStringBuilderTime.setSpan(new UnderlineSpan(), 0, spannableStringBuilderTime.length(), 0);
                                                                                        break;
                                                                                    case "St":
                                                                                        spannableStringBuilderTime.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderTime.length(), 0);
                                                                                        break;
                                                                                    case "It":
                                                                                        spannableStringBuilderTime.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannableStringBuilderTime.length(), 0);
                                                                                        break;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                // set font family or fonts
                                                                functionLibrary.setFontFamily(htmlString, spannableStringBuilderTime, textClockTime);

                                                                textClockTime.setText(spannableStringBuilderTime);

                                                                relativeLayout.addView(textClockTime);

                                                            } else if (spannable2.toString().equals("[Clock|DD/MM/YYYY]")) {

                                                                //Time Text
                                                                TextClock textClockTime = new TextClock(context);

                                                                float timeFont;
                                                                int timeFontFinal;
                                                                int timeTextColorFinal;

                                                                try {
                                                                    timeFont = text.getFontSize();
                                                                    timeFontFinal = functionLibrary.responsiveFormula(Math.round(timeFont), calPercentWidth);
                                                                } catch (NumberFormatException e) {
                                                                    timeFontFinal = functionLibrary.responsiveFormula(48, calPercentWidth); // Default size if parsing fails
                                                                }

                                                                //text clock
                                                                textClockTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeFontFinal);

                                                                //text color
                                                                timeTextColorFinal = functionLibrary.colorHslOrHexDefaultBlack(htmlString);
                                                                textClockTime.setTextColor(timeTextColorFinal);

                                                                //text layout params
                                                                textClockTime.setLayoutParams(relativeParamsWidget2);

                                                                textClockTime.setGravity(Gravity.CENTER);

                                                                //text content

                                                                if (paragraphText.indexOf(text) == 0) {
                                                                    textClockTime.setFormat24Hour("dd/MM/yyyy" + "\n");
                                                                } else if (paragraphText.indexOf(text) == 1) {
                                                                    textClockTime.setFormat24Hour("\n" + "dd/MM/yyyy");
                                                                }

                                                                CharSequence timeCharSequence = textClockTime.getText();
                                                                SpannableStringBuilder spannableStringBuilderTime = new SpannableStringBuilder(timeCharSequence);

                                                                List<String> list2 = HtmlUtils.fontStyleHtml(htmlString);
                                                                if (!list2.isEmpty()) {
                                                                    for (String value : list2) {
                                                                        if (value.length() >= 3) {
                                                                            String substring = value.substring(0, 2);
                                                                            boolean isTextSame = value.substring(3).equals(htmlCodeText.toString());

                                                                            if (isTextSame) {
                                                                                switch (substring) {
                                                                                    case "Un":
                                                                                        spannableStringBuilderTime.setSpan(new UnderlineSpan(), 0, spannableStringBuilderTime.length(), 0);
                                                                                        break;
                                                                                    case "St":
                                                                                        spannableStringBuilderTime.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilderTime.length(), 0);
                                                                                        break;
                                                                                    case "It":
                                                                                        spannableStringBuilderTime.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannableStringBuilderTime.length(), 0);
                                                                                        break;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                // set font family or fonts
                                                                functionLibrary.setFontFamily(htmlString, spannableStringBuilderTime, textClockTime);

                                                                textClockTime.setText(spannableStringBuilderTime);

                                                                relativeLayout.addView(textClockTime);
                                                            }

                                                        }
                                                    }

                                                } else {
                                                    // Any other plain text is rendered as static HTML in
                                                    // a WebView sized to the zone.
                                                    CustomWebView webView = functionLibrary.webViewTextAdapter(htmlString, speedRss, "none", webViewScaleValues, widthInt, heightInt);
                                                    relativeLayout.addView(webView);
                                                }

                                                break;
                                            // Each marquee effect passes its direction word to the
                                            // same WebView builder, along with the speed option.
                                            case "marqueeRight":
                                                CustomWebView marqueeRight = functionLibrary.webViewTextAdapter(htmlString, speedRss, "right", webViewScaleValues, widthInt, heightInt);
                                                relativeLayout.addView(marqueeRight);
                                                break;
                                            case "marqueeLeft":
                                                CustomWebView marqueeLeft = functionLibrary.webViewTextAdapter(htmlString, speedRss, "left", webViewScaleValues, widthInt, heightInt);
                                                relativeLayout.addView(marqueeLeft);
                                                break;
                                            case "marqueeUp":
                                                CustomWebView marqueeUp = functionLibrary.webViewTextAdapter(htmlString, speedRss, "up", webViewScaleValues, widthInt, heightInt);
                                                relativeLayout.addView(marqueeUp);
                                                break;
                                            case "marqueeDown":
                                                CustomWebView marqueeDown = functionLibrary.webViewTextAdapter(htmlString, speedRss, "down", webViewScaleValues, widthInt, heightInt);
                                                relativeLayout.addView(marqueeDown);
                                                break;
                                        }

                                    } else {
                                        // With no effect option, the text is rendered as static
                                        // HTML, just like "none" without a clock token.
                                        CustomWebView none = functionLibrary.webViewTextAdapter(htmlString, speedRss, "none", webViewScaleValues, widthInt, heightInt);
                                        relativeLayout.addView(none);
                                    }

                                    // An empty or unparseable background value gives a transparent
                                    // background.
                                    relativeLayout.setBackgroundColor(functionLibrary.colorParseDefaultTransparent(backGroundRss));

                                    holder.layout.addView(relativeLayout);

                                } else {
                                    // Reported when raw has not provided the text.
                                    String errorMessage = "text[id::" + mediaIdXML + "] HTML text is null " + " [Code::" + ErrorCode.TextContentError + "]";
                                    errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);
                                }

                        }
                        break;
                    case "datasetview":
                        // Scale values are refreshed here because dataSetView reads their density
                        // string.
                        webViewScaleValues = functionLibrary.setWebScaleValues(activity, parseWidth, parseHeight);
                        dataSetAdapter:
                        {

                            // Stays empty when the file is missing or unreadable, and dataSetView
                            // then renders nothing.
                            String htmlData = "";

                            if (fileDataSet != null) {
                                try {
                                    InputStream stream = new FileInputStream(fileDataSet.getPath());
                                    // The buffer is sized by available(), and the bytes are
                                    // decoded as UTF-8 into the dataset JSON text.
                                    int size = stream.available();
                                    byte[] buffer = new byte[size];
                                    stream.read(buffer);
                                    stream.close();
                                    htmlData = new String(buffer, StandardCharsets.UTF_8);
                                } catch (IOException e) {
                                    String errorMessage = functionLibrary.buildErrorMessage(PlayListMultipleAdapter.class, "Can not read file dataSet.json [Code : " + ErrorCode.IOExceptionMapping + "]", null);
                                    LogUtils.INSTANCE.setLogData(context, errorMessage);

                                    String errorMessage2 = "datasetview[id::" + mediaIdXML + "] Can not read file dataSet.json [Code::" + ErrorCode.IOExceptionMapping + "]";
                                    errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage2);
                                }
                            } else {
                                // Reached when realPath returned null in onCreateViewHolder.
                                String errorMessage = functionLibrary.buildErrorMessage(PlayListMultipleAdapter.class, "Not Found file dataSet.json [Code : " + ErrorCode.FolderNotFound + "]", null);
                                LogUtils.INSTANCE.setLogData(context, errorMessage);

                                String errorMessage2 = "datasetview[id::" + mediaIdXML + "] Not Found file dataSet.json [Code::" + ErrorCode.FileNotFound + "]";
                                errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage2);
                            }

                            // The mapping JSON is passed on so that "Library Image" cells can
                            // resolve media ids to paths.
                            dataSetView(context, nodePlayList, holder.layout, htmlData, jsonString);
                        }
                        break;
                    case "clock":
                        clockAdapter:
                        {
                            // As with text, scrolling is switched off while a clock shows.
                            if (scroll != null) scroll.setScrollingEnabled(false);

                            NodeList clockNode = nodePlayList.getChildNodes();

                            String clock = null;
                            String clockTypeId = "";

                            for (int i = 0; i < clockNode.getLength(); i++) {
                                Node clockItem = clockNode.item(i);

                                String clockName = clockItem.getNodeName();
                                switch (clockName) {
                                    // Both "option" and "options" are accepted as the option
                                    // container.
                                    case "option", "options":
                                        NodeList clockColor = clockItem.getChildNodes();

                                        for (int j = 0; j < clockColor.getLength(); j++) {
                                            Node clockColorItem = clockColor.item(j);
                                            switch (clockColorItem.getNodeName()) {
                                                case "clockTypeId":
                                                    clockTypeId = clockColorItem.getTextContent();
                                                    break;
                                            }
                                        }

                                        break;
                                    case "raw":
                                        NodeList clockItemChild = clockItem.getChildNodes();
                                        for (int j = 0; j < clockItemChild.getLength(); j++) {
                                            Node clockItemChildItem = clockItemChild.item(j);
                                            NodeList clockItemChildChild = clockItem.getChildNodes();
                                            switch (clockItemChildItem.getNodeName()) {
                                                // Like the text branch, the format value ends up as
                                                // the text of raw's last child.
                                                case "format":
                                                    for (int k = 0; k < clockItemChildChild.getLength(); k++) {
                                                        Node clockItemChildChildItem = clockItemChildChild.item(k);
                                                        clock = clockItemChildChildItem.getTextContent();
                                                    }
                                                    break;
                                            }

                                        }

                                        break;
                                }
                            }

                                // This check runs once, after all child nodes have been read.
                                if (clock != null) {
                                    switch (clockTypeId) {
                                        // "1" gives an analog clock wrapped in a LinearLayout, and
                                        // "2" a centred digital TextClock. Any other id adds
                                        // nothing.
                                        case "1":

                                            AnalogClock analogClock = new AnalogClock(context);
                                            analogClock.setLayoutParams(relativeParamsWidget3);

                                            LinearLayout linearLayout = new LinearLayout(context);
                                            linearLayout.setLayoutParams(relativeParamsWidget3);
                                            linearLayout.addView(analogClock);
                                            holder.layout.addView(linearLayout);

                                            break;
                                        case "2":

                                            TextClock textClock = new TextClock(context);
                                            textClock.setGravity(Gravity.CENTER);
                                            textClock.setLayoutParams(relativeParamsWidget3);

                                            // The digital clock's size and colour come from the
                                            // format HTML, with the scaled design size 48 as the
                                            // fallback size.
                                            try {
                                                float spToPixel = HtmlUtils.parseFloatHtml(clock);
                                                textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, functionLibrary.responsiveFormula(Math.round(spToPixel), calPercentWidth));
                                            } catch (NumberFormatException e) {
                                                textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, functionLibrary.responsiveFormula(48, calPercentWidth)); // Default size if parsing fails
                                            }

                                            int textClockColorFinal = functionLibrary.colorHslOrHexDefaultBlack(clock);
                                            textClock.setTextColor(textClockColorFinal);

                                            holder.layout.addView(textClock);

                                    }
                                } else {
                                    String errorMessage = "clock[id::" + mediaIdXML + "] HTML text clock is null [Code::" + ErrorCode.ClockError + "]";
                                    errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);
                                }
                        }
                        break;
                    case "image":
                        imageAdapter:
                        {
                            if (scroll != null) scroll.setScrollingEnabled(false);

                            // The same RecyclerView as scroll, used afterwards to skip past an
                            // image that cannot be resolved.
                            RecyclerView view = recyclerViewMap.get(idRecyclerView);
                            int currentPosition = position;

                            JSONObject match = null;
                            int matchedMediaId = -1;

                            // Finds the first mapping entry for this image. The fileId must equal
                            // the "mediaid" string, or, when isDigits accepts it, equal the
                            // number. For example, fileId "0042" matches mediaid 42 through the
                            // numeric path.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.optJSONObject(i);
                                if (item == null) continue;

                                // unwrap "nameValuePairs" if present
                                JSONObject vm = item.optJSONObject("nameValuePairs");
                                // Entries without a "nameValuePairs" wrapper are read as they are.
                                if (vm == null) vm = item;
                                String key = vm.optString("mediaid", null);
                                int mid = vm.optInt("mediaid", -1);

                                boolean match1;
                                if (fileNameMedia == null) {
                                    match1 = false;
                                } else if (fileNameMedia.equals(key)) {
                                    match1 = true;
                                    // safeParseInt yields -1 for a non-numeric key, and the view
                                    // id is then left unset.
                                    matchedMediaId = functionLibrary.safeParseInt(key, -1);
                                } else if (functionLibrary.isDigits(fileNameMedia) && mid == Integer.parseInt(fileNameMedia)) {
                                    match1 = true;
                                    matchedMediaId = mid;
                                } else {
                                    match1 = false;
                                }

                                if (match1) {
                                    match = vm;
                                    break;
                                }
                            }

                            // No mapping entry means the image cannot render, so the rotation is
                            // moved on instead of showing a blank slide.
                            if (match == null) {
                                LogUtils.e("Image item with fileId=" + fileNameMedia + " not found in array.");
                                String errorMessage = "image[id::" + mediaIdXML + "]with fileId=" + fileNameMedia + " not found in array [Code::" + ErrorCode.FileNotFound + "]";
                                errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);

                                int size = getSizeForRecycler(idRecyclerView);
                                // The plain next index wraps modulo the size. For example, size 4
                                // and position 3 give 0, and a size of 0 gives 0.
                                int nextIndex = size <= 0 ? 0 : (currentPosition + 1) % size;
                                // The first later index whose node validates. It equals the
                                // current position when nothing validates.
                                int safeIndex = findNextValidIndexLoop(currentPosition, idRecyclerView);

                                if (view != null) {
                                    // Posting waits for the current bind and layout pass to finish
                                    // before scrolling the RecyclerView.
                                    holder.itemView.post(() -> {
                                        RecyclerView.Adapter<?> adapter = view.getAdapter();
                                        if (adapter == null || adapter.getItemCount() <= 0) return;
                                        // For example, size 4 at position 1, with item 2 invalid
                                        // and item 3 valid, jumps to 3. If no item is valid,
                                        // safeIndex returns 1 and the jump goes to the plain next
                                        // index 2.
                                        int target = (safeIndex == currentPosition) ? nextIndex : safeIndex;
                                        view.scrollToPosition(target);
                                    });
                                }
                                return;
                            }

                            // Resolve real path using preloaded cache and validate
                            String mediaPath = functionLibrary.getCachedMediaPath(match, mediaPathCache);
                            // An empty resolved path is treated as a file missing from storage and
                            // skipped with the same wrap-around logic.
                            if (mediaPath != null && mediaPath.isEmpty()) {
                                LogUtils.e("Resolved path empty. base=" + mediaPath
                                        + " file=" + match.optString("file", "")
                                        + " mediaFileName=" + match.optString("mediaFileName", ""));
                                String errorMessage = "image[id::" + mediaIdXML + "]with fileId=" + fileNameMedia + " not found in real storage [Code::" + ErrorCode.FileNotFound + "]";
                                errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);

                                int size = getSizeForRecycler(idRecyclerView);
                                int nextIndex = size <= 0 ? 0 : (currentPosition + 1) % size;
                                int safeIndex = findNextValidIndexLoop(currentPosition, idRecyclerView);

                                if (view != null) {
                                    holder.itemView.post(() -> {
                                        RecyclerView.Adapter<?> adapter = view.getAdapter();
                                        if (adapter == null || adapter.getItemCount() <= 0) return;
                                        int target = (safeIndex == currentPosition) ? nextIndex : safeIndex;
                                        view.scrollToPosition(target);
                                    });
                                }
                                return;
                            }

                            ImageView imageView = new ImageView(context);
                            imageView.setLayoutParams(relativeParamsWidget3);
                            // A positive media id becomes the view id, so other code can find the
                            // view by its media id.
                            if (matchedMediaId > 0) imageView.setId(matchedMediaId);

                            File imageFile = new File(mediaPath);
                            // An existing local file is loaded as a File. Otherwise the path
                            // string goes to Glide as it is.
                            Object imageSource = imageFile.exists() ? imageFile : mediaPath;

                            // Clears any earlier Glide request for this view before the new load
                            // starts.
                            Glide.with(holder.itemView).clear(imageView);
                            imageView.setImageDrawable(null);

                            Glide.with(holder.itemView)
                                    .load(imageSource)
                                    .placeholder(R.color.black)
                                    .into(imageView);

                            holder.layout.addView(imageView);

                            // After layout, the image is pinned to the container's measured size.
                            // A zero width or height leaves the match-parent params in place.
                            holder.layout.post(() -> {
                                int w = holder.layout.getWidth();
                                int h = holder.layout.getHeight();
                                if (w > 0 && h > 0) {
                                    ViewGroup.LayoutParams vp = imageView.getLayoutParams();
                                    vp.width = w;
                                    vp.height = h;
                                    imageView.setLayoutParams(vp);
                                }
                            });
                        }
                        break;
                    case "video":
                        videoAdapter:
                        {

                            // The only option read is "scaleType". The value "stretch", in any
                            // letter case, chooses the full-screen video view.
                            String scaleType = "";

                            // parse options node
                            NodeList optionNodes = nodePlayList.getChildNodes();
                            for (int i = 0; i < optionNodes.getLength(); i++) {
                                Node optionItem = optionNodes.item(i);
                                if ("option".equals(optionItem.getNodeName()) || "options".equals(optionItem.getNodeName())) {
                                    NodeList optionChildren = optionItem.getChildNodes();
                                    for (int j = 0; j < optionChildren.getLength(); j++) {
                                        Node optionChildItem = optionChildren.item(j);
                                        String name = optionChildItem.getNodeName();
                                        if ("scaleType".equals(name)) scaleType = optionChildItem.getTextContent();
                                    }
                                }
                            }

                            // Clear any previous videos
                            for (int i = 0; i < holder.layout.getChildCount(); i++) {
                                // Stops VideoViews that are direct children or one level below
                                // them. stopAnyVideoIn then walks every depth and also hides and
                                // releases them.
                                View child = holder.layout.getChildAt(i);
                                if (child instanceof VideoView) {
                                    try {
                                        ((VideoView) child).stopPlayback();
                                    } catch (Exception ignored) {
                                    }
                                } else if (child instanceof ViewGroup) {
                                    ViewGroup vg = (ViewGroup) child;
                                    for (int k = 0; k < vg.getChildCount(); k++) {
                                        View sub = vg.getChildAt(k);
                                        if (sub instanceof VideoView) {
                                            try {
                                                ((VideoView) sub).stopPlayback();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                }
                            }

                            stopAnyVideoIn(holder.layout);

                            if (scroll != null) scroll.setScrollingEnabled(false);

                            // Both candidate views are built with the same params, and only the
                            // one chosen by scaleType is attached. Both get keep-screen-on and no
                            // focus.
                            VideoView videoView = new VideoView(context);
                            videoView.setFocusable(false);
                            videoView.setLayoutParams(linearParamsWidgetMedia);
                            videoView.setKeepScreenOn(true);

                            // ALWAYS create FullScreenVideoView so any element can be stretched at runtime
                            VideoView fullVideoView = new FullScreenVideoView(context);
                            fullVideoView.setFocusable(false);
                            fullVideoView.setLayoutParams(linearParamsWidgetMedia);
                            fullVideoView.setKeepScreenOn(true);

                            LinearLayout linearLayout = new LinearLayout(context);
                            linearLayout.setGravity(Gravity.CENTER);
                            linearLayout.setLayoutParams(linearParamsWidgetMedia);
                            // The container is attached before matching, so it stays in the layout
                            // even when no playable file is found.
                            holder.layout.addView(linearLayout);

                            // === MATCH berdasarkan fileId (string) vs mediaid (string/number) + fallback digit
                            JSONObject match = null;
                            int targetLayoutId = -1;
                            int matchedMediaId = -1;

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.optJSONObject(i);
                                if (item == null) continue;

                                // viewOf returns the object that holds the fields. The matching
                                // rules are the same as in the image branch.
                                JSONObject vm = FunctionLibrary.viewOf(item);
                                String key = vm.optString("mediaid", null);
                                int mid = vm.optInt("mediaid", -1);

                                boolean match1;
                                if (fileNameMedia == null) {
                                    match1 = false;
                                } else if (fileNameMedia.equals(key)) {
                                    match1 = true;
                                    matchedMediaId = functionLibrary.safeParseInt(key, -1);
                                } else if (functionLibrary.isDigits(fileNameMedia) && mid == Integer.parseInt(fileNameMedia)) {
                                    match1 = true;
                                    matchedMediaId = mid;
                                } else {
                                    match1 = false;
                                }

                                if (match1) {
                                    // targetLayoutId is read from the entry but only logged.
                                    targetLayoutId = vm.optInt("layoutId", 0);
                                    match = vm;
                                    break;
                                }
                            }

                            // resolve path from PRELOADED cache
                            String resolvedPath = null;
                            if (match != null) {
                                if (matchedMediaId > 0) {
                                    videoView.setId(matchedMediaId);
                                    fullVideoView.setId(matchedMediaId);
                                }
                                // The cache key is the string form of "mediaid", so a numeric 42
                                // looks up "42".
                                resolvedPath = mediaPathCache.get(String.valueOf(match.opt("mediaid")));
                                LogUtils.d("video match -> fileId=" + fileNameMedia + " mediaId=" + matchedMediaId + " layoutId=" + targetLayoutId + " resolved=" + resolvedPath);
                            }

                            // density safety gate
                            String densityDeviceString = LayoutUtils.getDeviceDensityString(context);
                            LogUtils.d("density device = " + densityDeviceString);

                            if ((resolvedPath != null && !resolvedPath.isEmpty())) {
                                LogUtils.d("URI path = " + resolvedPath);

                                // A non-empty result is a warning message about an unsupported
                                // resolution. The warning layout is shown in place of the video.
                                String checkVideo = VideoUtils.getErrorSupportVideoResolution(resolvedPath);

                                if (!checkVideo.isEmpty()) {
                                    LinearLayout layout = VideoUtils.layoutWarning(context, relativeParamsWidget, checkVideo);
                                    holder.layout.addView(layout);
                                } else {
                                    VideoView playing = "stretch".equalsIgnoreCase(scaleType) ? fullVideoView : videoView;

                                    linearLayout.addView(playing);

                                    // The stretch variant gets its own listener configuration,
                                    // which receives the path. Everything else uses the plain one.
                                    if ("stretch".equalsIgnoreCase(scaleType) && playing instanceof FullScreenVideoView) {
                                        functionLibrary.configurationVideoStretchListener(resolvedPath, (FullScreenVideoView) playing);
                                    } else {
                                        functionLibrary.configurationVideoListener(resolvedPath, playing);
                                    }

                                    // The error listener is kept in a one-element array, and the
                                    // flag records whether playback failed. Both exist only for
                                    // the error handler and the log line.
                                    final MediaPlayer.OnErrorListener[] errHolder = new MediaPlayer.OnErrorListener[1];
                                    final AtomicBoolean hadError = new AtomicBoolean(false);

                                    // On error a warning layout is added and true is returned.
                                    // Returning true marks the error as handled, so VideoView
                                    // shows no default error dialog and calls no completion
                                    // listener.
                                    errHolder[0] = (mp, what, extra) -> {
                                        LinearLayout layout = VideoUtils.layoutWarning(context, relativeParamsWidget, ErrorCode.PlaybackException);
                                        holder.layout.addView(layout);
                                        LogUtils.d("video onError what=" + what + " extra=" + extra);
                                        hadError.set(true);
                                        return true;
                                    };
                                    playing.setOnErrorListener(errHolder[0]);

                                    // The completion listener does nothing, so reaching the end
                                    // never advances the slide. Only the scheduled runnable moves
                                    // the rotation.
                                    playing.setOnCompletionListener(mp -> {
                                        // no extra handling required
                                    });

                                    // Once the media is ready, the slide timer is reset from the
                                    // real duration. The configured duration wins, except that the
                                    // last item uses the shorter of the two. The result is
                                    // shortened by 300 ms unless the zone has a single item.
                                    playing.setOnPreparedListener(mp -> {
                                        try {
                                            // A holder that is no longer bound to a position gets
                                            // no timer.
                                            int pos = holder.getAdapterPosition();
                                            if (pos == RecyclerView.NO_POSITION) return;

                                            int total = getItemCount();
                                            boolean isSingleItem = (total == 1);
                                            boolean isLastVideo = (pos == total - 1);

                                            int durasiAsli = mp.getDuration();
                                            int durasiJsonId = findIndexById(idRecyclerView);
                                            long targetSlideDuration = 0;

                                            if (durasiJsonId != -1 && durationWithIds != null) {
                                                DurationWithId obj = durationWithIds.get(durasiJsonId);
                                                if (obj != null) {
                                                    List<Integer> list = obj.getDurationList();
                                                    if (list != null && pos < list.size()) {
                                                        int durationFromJson = list.get(pos);
                                                        // Values below 1000 are read as seconds. For
                                                        // example, 15 becomes 15000 ms, and 0 leaves the
                                                        // media length in charge.
                                                        if (durationFromJson < 1000) {
                                                            targetSlideDuration = durationFromJson * 1000L;
                                                        } else {
                                                            targetSlideDuration = durationFromJson;
                                                        }
                                                    }
                                                }
                                            }

                                            // Cancels the runnable that scheduled this slide, so
                                            // only the timing computed here advances the zone.
                                            stopCountDown(idRecyclerView);

                                            long timerDuration = targetSlideDuration > 0 ? targetSlideDuration : durasiAsli;

                                            // last item: use the media duration when it is shorter than the configured one
                                            if (isLastVideo && targetSlideDuration > 0) {
                                                // For example, a configured 15000 against a 12000 ms
                                                // file on the last item gives 12000.
                                                if (durasiAsli < targetSlideDuration) {
                                                    timerDuration = durasiAsli;
                                                }
                                            }

                                            // With three items and 15000 ms configured, the timer
                                            // becomes 14700. A single item keeps the full value,
                                            // and a value of 300 or less is never reduced.
                                            if (timerDuration > (isSingleItem ? 0 : 300)) {
                                                timerDuration -= isSingleItem ? 0 : 300;
                                            }

                                            LogUtils.d("PlayListDebug", ">>> MEDIA CHECK (Pos " + pos + ") Durasi Asli: " + durasiAsli + " | Timer Diset: " + timerDuration + "ms (Dikurangi 300ms agar mulus)");

                                            NonScrollableRecyclerView rv = recyclerViewMap.get(idRecyclerView);
                                            if (rv != null) {
                                                // The next position wraps to 0 after the last item.
                                                int nextPos = pos + 1;
                                                boolean isCurrentLast = (nextPos >= total);

                                                if (isCurrentLast) {
                                                    nextPos = 0;
                                                }

                                                // scheduleNextSlide reads delays below 1000 as
                                                // seconds, so a shorter wait is posted here in
                                                // milliseconds and then schedules with no delay.
                                                if (timerDuration > 0 && timerDuration < 1000) {
                                                    final int nextPosMs = nextPos;
                                                    Runnable shortWait = () -> scheduleNextSlide(rv, nextPosMs, 0L, isCurrentLast);
                                                    slideRunners.put(idRecyclerView, shortWait);
                                                    mainHandler.postDelayed(shortWait, timerDuration);
                                                } else {
                                                    scheduleNextSlide(rv, nextPos, timerDuration, isCurrentLast);
                                                }
                                            }

                                            // the last item loops until the next slide
                                            if (total > 0) {
                                                // Only the last item loops, so it keeps playing
                                                // until the runnable changes the slide.
                                                if (isLastVideo) {
                                                    mp.setLooping(true);
                                                } else {
                                                    mp.setLooping(false);
                                                }
                                                // visibility settle
                                                playing.setVisibility(View.VISIBLE);
                                                playing.setAlpha(1f);
                                            }

                                            // start only once the view is attached to the window
                                            if (holder.itemView.isAttachedToWindow()) {
                                                // A player prepared while detached stays idle
                                                // instead of playing sound off screen.
                                                mp.start();
                                            }
                                        } catch (Exception e) {
                                            LogUtils.e("onPrepared exception: " + e.getMessage());
                                        }
                                    });

                                    playing.post(() -> LogUtils.d("video error flag = " + hadError.get()));
                                }
                            } else {
                                // A missing file schedules the next position with a zero delay, so
                                // the rotation skips this video straight away.
                                String errorMessage = "video[id::" + mediaIdXML + "]with fileId=" + fileNameMedia + " not found [Code::" + ErrorCode.FileNotFound + "]";
                                errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);
                                holder.itemView.post(() -> {
                                    NonScrollableRecyclerView rv = recyclerViewMap.get(idRecyclerView);
                                    if (rv != null) {
                                        int nextPos = position + 1;
                                        int total = getItemCount();
                                        boolean isLast = (nextPos >= total);
                                        if (isLast) nextPos = 0;
                                        scheduleNextSlide(rv, nextPos, 0, isLast);
                                    }
                                });
                            }
                        }
                        break;
                    case "webpage":
                        // The URI and scaling come only from an "options" child. "option" is not
                        // accepted here.
                        if (scroll != null) scroll.setScrollingEnabled(false);

                        String uri = "", scaling = "";

                        NodeList webpageNode = nodePlayList.getChildNodes();
                        for (int i = 0; i < webpageNode.getLength(); i++) {
                            Node webpageItem = webpageNode.item(i);

                            if (webpageItem.getNodeName().equals("options")) {
                                NodeList optionChild = webpageItem.getChildNodes();
                                for (int j = 0; j < optionChild.getLength(); j++) {
                                    Node optionItem = optionChild.item(j);
                                    if (optionItem.getNodeName().equals("uri")) {
                                        uri = optionItem.getTextContent();
                                    }
                                    if (optionItem.getNodeName().equals("scaling")) {
                                        scaling = optionItem.getTextContent();
                                    }
                                }
                            }

                        }

                        // Any exception, including decoding failures, is reported as a URL-decode
                        // error.
                        try {
                            // An unparsed or zero scaling makes webPage fall back to a zoom value
                            // of 100.
                            int scalingInt = functionLibrary.parseInt(scaling);
                            String urlEnc = URLDecoder.decode(uri, "UTF-8");

                            // The zone-sized params are passed to webPage for the GeckoView
                            // itself, and the match-parent params for its wrapper.
                            LogUtils.d("scaling = " + scalingInt);

                            // webPage already attaches the GeckoView to holder.layout
                            webPage(urlEnc, holder.layout, holder.itemView, relativeParamsWidget, relativeParamsWidget3, scalingInt);

                        } catch (Exception ex) {
                            String errorMessage = "webpage[id::" + mediaIdXML + "] WebView Error -> URLDecode Failed" + " [Code::" + ErrorCode.WebViewError + "]";
                            errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);
                        }

                        break;
                    case "embedded":
                        // The embedded branch renders HTML, script and style in a WebView.
                        // bindEmbedded, the YouTube-player path, is not called from here.
                        bindIframeEmbedded(mediaIdXML, nodePlayList, holder.layout, relativeParamsWidgetEmbedded);
                        break;
                    case "ticker":
                        tickerAdapter:
                        {
                            // fileRss is assigned only when the item has an id. The other options
                            // default to empty strings and 0.
                            String fileRss, effectRss = "", templateIdRss = "";
                            int numItems = 0, speedRss = 0;

                            NodeList option = nodePlayList.getChildNodes();
                            for (int i = 0; i < option.getLength(); i++) {
                                Node optionItem = option.item(i);
                                NodeList optionChildItem = optionItem.getChildNodes();

                                switch (optionItem.getNodeName()) {
                                    case "option", "options":

                                        for (int j = 0; j < optionChildItem.getLength(); j++) {
                                            Node optionChildChildItem = optionChildItem.item(j);

                                            switch (optionChildChildItem.getNodeName()) {
                                                case "templateId":
                                                    templateIdRss = optionChildChildItem.getTextContent();
                                                    break;
                                                case "numItems":
                                                    // parseInt turns the option text into numbers.
                                                    // numItems limits the entries taken from the RSS
                                                    // JSON.
                                                    numItems = functionLibrary.parseInt(optionChildChildItem.getTextContent());
                                                    break;
                                                case "effect":
                                                    effectRss = optionChildChildItem.getTextContent();
                                                    break;
                                                case "speed":
                                                    speedRss = functionLibrary.parseInt(optionChildChildItem.getTextContent());
                                                    break;
                                            }
                                        }

                                        break;
                                    // The raw children are walked, but nothing is taken from them.
                                    case "raw":
                                        for (int j = 0; j < optionChildItem.getLength(); j++) {
                                            Node optionChildChildItem = optionChildItem.item(j);

                                            switch (optionChildChildItem.getNodeName()) {
                                                case "noDataMessage":
                                                    // not used
                                                    break;
                                            }
                                        }

                                        break;
                                    default:
                                        break;
                                }

                            }

                            // The ticker's data file is "<defaultFolderName>/<id>.json". Without
                            // an id, nothing is added to the layout.
                            if (!mediaIdXML.isEmpty()) {
                                fileRss = defaultFolderName + "/" + mediaIdXML + ".json";
                                File fileJsonRss = functionLibrary.realPath("/" + fileRss);

                                // An empty result leaves rrsEntity null. The null entity is still
                                // handed to layoutAdapterRss after the error is reported.
                                String parsingJsonRss = fileJsonRss != null ? functionLibrary.jsonParser(fileJsonRss.getPath()) : "";

                                RssEntity rrsEntity = null;

                                if (!parsingJsonRss.isEmpty()) {
                                    rrsEntity = functionLibrary.rssEntity(parsingJsonRss, numItems);
                                } else {
                                    String errorMessage = "ticker[id::" + mediaIdXML + "] RSS entity not formed [Code::" + ErrorCode.ObjectIsNull + "]";
                                    errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);

                                }

                                int durationWidgetRss = 0, durationSlideRss = 0;
                                // Zone-level durations take precedence. Without them, the speed
                                // option doubles as the slide duration and the widget duration
                                // stays 0.
                                if (durationRss != null) {
                                    durationWidgetRss = durationRss.getDurationWidget();
                                    durationSlideRss = durationRss.getDurationSlide();
                                } else {
                                    durationSlideRss = speedRss;
                                }

                                LogUtils.d("rrsEntity = " + new Gson().toJson(rrsEntity));
                                LogUtils.d("rrsEntity defaultFolderName = " + defaultFolderName);
                                LogUtils.d("rrsEntity fileRss = " + fileJsonRss);
                                LogUtils.d("rrsEntity templateIdRss = " + templateIdRss);
                                LogUtils.d("rrsEntity effectRss = " + effectRss);
                                LogUtils.d("rrsEntity speedRss = " + speedRss);
                                LogUtils.d("rrsEntity mediaIdXML = " + mediaIdXML);
                                LogUtils.d("rrsEntity height = " + heightInt);
                                LogUtils.d("rrsEntity numItems = " + numItems);
                                LogUtils.d("rrsEntity durationWidget = " + durationWidgetRss);
                                LogUtils.d("rrsEntity durationSlide = " + durationSlideRss);

                                // The ticker layout receives the folder, the effect, the template,
                                // the slide duration, the numeric item id, the zone size and the
                                // campaign flag.
                                ConfigRssAdapter configRssAdapter = new ConfigRssAdapter(defaultFolderName, linearParamsWidgetRss, effectRss, templateIdRss, durationSlideRss, functionLibrary.parseInt(mediaIdXML), widthInt, heightInt, isCampaign);
                                LinearLayout layoutAdapterRss = LayoutUtils.layoutAdapterRss(context, rrsEntity, configRssAdapter);

                                holder.layout.addView(layoutAdapterRss);
                            }

                        }
                        break;
                }
            } catch (JSONException mapping) {
                // Reached when jsonString is not a valid JSON array, or when any JSON call inside
                // the branches throws.
                String errorMessage = " Mapping.json Error -> Parsing Failed [Code::" + ErrorCode.JSONException + "]";
                errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);
            }
        } else {
            String errorMessage = "NodeMedia Error -> Null Object [Code : " + ErrorCode.NodeMediaError + "]";
            errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);
        }
    }

    /**
     * Walks the whole tree below container depth first. Each VideoView is stopped if it is
     * playing, then suspended, cleared of its URI and hidden. Failures on a single view are
     * swallowed so the walk goes on.
     */
    public final void stopAnyVideoIn(ViewGroup container) {
        if (container == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v instanceof VideoView) {
                try {
                    VideoView vv = (VideoView) v;
                    if (vv.isPlaying()) {
                        vv.stopPlayback();
                    }
                    // suspend releases the underlying media player even when the view was not
                    // playing.
                    vv.suspend();
                    vv.setVideoURI(null);
                } catch (Throwable ignored) {
                }
                v.setVisibility(View.GONE);
            } else if (v instanceof ViewGroup) {
                stopAnyVideoIn((ViewGroup) v);
            }
        }
    }

    /**
     * Returns the sizeMap override for the zone when one exists, and otherwise the adapter's own
     * item count.
     */
    public final int getSizeForRecycler(int rvId) {
        Integer size = (sizeMap != null) ? sizeMap.get(rvId) : null;
        return size != null ? size : getItemCount();
    }

    /**
     * Cari index by rvId di durationWithIds
     */
    public final int findIndexById(int rvId) {
        // The first entry with the matching id wins. A null list or no match gives -1.
        if (durationWithIds == null) return -1;
        for (int i = 0; i < durationWithIds.size(); i++) {
            DurationWithId obj = durationWithIds.get(i);
            if (obj != null && obj.getId() == rvId) return i;
        }
        return -1;
    }

    /**
     * Pilih index "berikutnya" dengan LOOP (fallback kalau current invalid).
     */
    public final int findNextValidIndexLoop(int currentIndex, int rvId) {
        // Starts one past the current index and tries at most size candidates, wrapping around.
        // For example, size 3 from index 2 checks 0, then 1, then 2, and returns the current index
        // when none passes.
        int size = getSizeForRecycler(rvId);
        if (size <= 0) return 0;

        int idx = (currentIndex + 1) % size;

        for (int checked = 0; checked < size; checked++) {
            if (isIndexValid(idx, rvId)) return idx;
            idx = (idx + 1) % size;
        }

        return currentIndex; // fallback kalau semua ga valid
    }

    /**
     * Only image and video nodes are checked against the mapping. Every other type is valid, and a
     * missing type, an out-of-range position or any exception counts as invalid.
     */
    public final boolean isIndexValid(int position, int rvId) {
        try {
            if (position < 0 || position >= nodePlayLists.size()) return false;
            Node node = nodePlayLists.get(position);
            if (node == null) return false;

            String type = attrOf(node, "type");
            if (type == null) return false;

            if ("video".equalsIgnoreCase(type) || "image".equalsIgnoreCase(type)) {
                if ("image".equalsIgnoreCase(type)) return cekImageValid(node);
                if ("video".equalsIgnoreCase(type)) return cekVideoValid(node);
                return true;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the value of the named attribute, or null when the node, its attribute map or the
     * attribute is missing.
     */
    @Nullable
    public static String attrOf(@Nullable Node node, String name) {
        if (node == null || node.getAttributes() == null) return null;
        Node n = node.getAttributes().getNamedItem(name);
        return (n != null) ? n.getNodeValue() : null;
    }

    /**
     * Repeats the bind-time video matching without building views. The node is valid when the
     * mapped path in the cache is non-null and non-empty. Whether the file exists is not checked.
     */
    public final boolean cekVideoValid(Node node) {
        try {
            String fileId = attrOf(node, "fileId");
            if (fileId == null || fileId.isEmpty()) return false;

            JSONArray array = new JSONArray(jsonString);
            JSONObject match = null;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) continue;

                JSONObject vm = FunctionLibrary.viewOf(item);
                if (vm == null) continue;

                String key = vm.optString("mediaid", null);
                // With a default of MIN_VALUE, a missing mediaid never equals a parsed digit
                // string.
                int mid = vm.optInt("mediaid", Integer.MIN_VALUE);

                boolean match1;
                if (fileId.equals(key)) match1 = true;
                else if (functionLibrary.isDigits(fileId)) {
                    try {
                        match1 = mid == Integer.parseInt(fileId);
                    } catch (NumberFormatException e) {
                        match1 = false;
                    }
                } else match1 = false;
                if (match1) {
                    match = vm;
                    break;
                }
            }
            if (match == null) return false;

            String path = functionLibrary.getCachedMediaPath(match, mediaPathCache);
            return !(path == null || path.isEmpty());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The image counterpart of cekVideoValid. The rules are the same, except that a failed parse
     * leaves the match false through a broader catch.
     */
    public final boolean cekImageValid(Node node) {
        try {
            String fileId = attrOf(node, "fileId");
            if (fileId == null || fileId.isEmpty()) return false;

            JSONArray array = new JSONArray(jsonString);
            JSONObject match = null;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) continue;

                JSONObject vm = FunctionLibrary.viewOf(item);
                if (vm == null) continue;

                String key = vm.optString("mediaid", null);
                int mid = vm.optInt("mediaid", Integer.MIN_VALUE);

                boolean match1 = false;
                if (fileId.equals(key)) match1 = true;
                else if (functionLibrary.isDigits(fileId)) {
                    try {
                        match1 = (mid == Integer.parseInt(fileId));
                    } catch (Exception ignored) {
                    }
                }
                if (match1) {
                    match = vm;
                    break;
                }
            }

            if (match == null) return false;

            String path = functionLibrary.getCachedMediaPath(match, mediaPathCache);

            return !(path == null || path.isEmpty());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the position holds a node whose type is "video" in any letter case. Out of range,
     * null or failing nodes give false.
     */
    public final boolean isVideoPosition(int position) {
        try {
            if (position < 0 || position >= nodePlayLists.size()) return false;
            Node node = nodePlayLists.get(position);
            if (node == null) return false;

            String type = attrOf(node, "type");
            return "video".equalsIgnoreCase(type) || "video".equalsIgnoreCase(type);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Records the latest schedule token per widget. A runnable whose token no longer matches
     * exits, so stale posts cannot move the zone.
     */
    public final Map<Integer, Long> slideTokenMap = new HashMap<>();

    /**
     * After the delay, the runnable shows curPos and then chains another call that uses curPos's
     * own duration to show the next index. For example, durations [10, 0]: the attach call shows 0
     * at once and schedules 1 after 10000 ms. Position 1 has duration 0, so its runnable stops and
     * the video's onPrepared takes over. The fromWrap flag is not read.
     */
    public final void scheduleNextSlide(@NonNull RecyclerView rv, int curPos, long initDuration, boolean fromWrap) {
        final int widgetId = idRecyclerView;

        // Any pending runnable for this widget is cancelled, so at most one chain runs per zone.
        stopCountDown(widgetId);

        // The post time serves as the token. Each new schedule overwrites the previous one in
        // slideTokenMap.
        final long token = SystemClock.uptimeMillis();
        slideTokenMap.put(widgetId, token);

        Runnable changeSlide = new Runnable() {
            @Override
            public void run() {
                Long currentToken = slideTokenMap.get(widgetId);
                // A newer schedule has replaced this one, so the runnable does nothing.
                if (currentToken == null || currentToken != token) return;

                if (durationWithIds == null || durationWithIds.isEmpty()) return;
                int finalIndex = findIndexById(widgetId);
                if (finalIndex == -1) return;

                List<Integer> list = durationWithIds.get(finalIndex).getDurationList();
                if (list == null || list.isEmpty()) return;
                int size = list.size();

                // An out-of-range index falls back to 0, for example when the duration list is
                // shorter than the playlist.
                int playIdx = (curPos >= 0 && curPos < size) ? curPos : 0;
                int rawDuration = list.get(playIdx);

                // konversi detik → ms (kalau nilai < 1000 dianggap detik)
                long waitingTime = rawDuration < 1000 ? rawDuration * 1000L : rawDuration;
                // A duration of 0 stops the chain. The item stays on screen until a video's
                // onPrepared schedules the next slide.
                if (waitingTime <= 0) {
                    LogUtils.d("PlayListDebug", ">>> WAIT: Durasi JSON 0ms di Pos " + playIdx + ". Menunggu onPrepared Video...");
                    return;
                }

                // Records the shown index so a re-attached adapter resumes from it.
                if (curPosMap != null) curPosMap.put(widgetId, playIdx);

                // At the last duration entry the next index wraps to 0. For example, with size 3,
                // index 2 is followed by 0.
                boolean isLastInWrap = playIdx >= (size - 1);
                int nextIdx = isLastInWrap ? 0 : playIdx + 1;

                LogUtils.d("PlayListDebug", ">>> PLAYING Pos: " + playIdx + " " + getFileInfoForLog(playIdx) + " | Duration: " + waitingTime + "ms | Next Pos: " + nextIdx);

                // Stops any fling, then jumps to the slide without animation.
                rv.stopScroll();
                rv.scrollToPosition(playIdx);

                scheduleNextSlide(rv, nextIdx, waitingTime, isLastInWrap);
            }
        };

        slideRunners.put(widgetId, changeSlide);
        // Delays below 1000 are read as seconds, so 5 waits 5000 ms. A delay of 0 runs on the next
        // loop, and negative results are clamped to 0.
        long delay = initDuration < 1000 ? initDuration * 1000L : initDuration;
        mainHandler.postDelayed(changeSlide, Math.max(0L, delay));
    }

    /**
     * Cancels and forgets the pending runnable for one widget. Its token stays in slideTokenMap
     * until the next schedule overwrites it.
     */
    public void stopCountDown(int rvId) {
        Runnable r = slideRunners.remove(rvId);
        if (r != null) mainHandler.removeCallbacks(r);
    }

    /**
     * Cancels the pending runnables of every widget and empties the map.
     */
    public void stopCountDown() {
        for (Map.Entry<Integer, Runnable> e : slideRunners.entrySet()) {
            mainHandler.removeCallbacks(e.getValue());
        }
        slideRunners.clear();
    }

    /**
     * Starts the rotation when the adapter is attached. The zone must already be in
     * recyclerViewMap and have a durations entry. It resumes at the remembered position, clamped
     * to 0 when negative or past the end, and posts a zero-delay schedule that shows that position
     * and chains on from there.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);

        if (recyclerViewMap == null || durationWithIds == null || durationWithIds.isEmpty()) {
            return;
        }

        final int rvId = idRecyclerView;

        if (!recyclerViewMap.containsKey(rvId)) {
            return;
        }

        final int rvIndex = findIndexById(rvId);
        if (rvIndex == -1) {
            return;
        }

        int startPos = 0;
        if (curPosMap != null && curPosMap.containsKey(rvId)) {
            startPos = curPosMap.get(rvId);
            if (startPos < 0) startPos = 0;
        }

        // A remembered position beyond the current item count restarts at the first item.
        if (startPos >= getItemCount()) {
            startPos = 0;
        }

        rv.scrollToPosition(startPos);

        final int finalStartPos = startPos;
        // Posting lets the RecyclerView finish attaching before the first runnable scrolls it.
        rv.post(() -> scheduleNextSlide(rv, finalStartPos, 0L, false));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
        // The timer is cancelled before the adapter leaves the RecyclerView, so no runnable
        // scrolls a detached view.
        stopCountDown(idRecyclerView);
        super.onDetachedFromRecyclerView(rv);
    }

    /**
     * Builds an HTML table for one dataset widget. The options give the dataset id, the column
     * ids, the style values, the heading flag and an optional raw stylesheet. Rows from
     * dataSet.json are filtered to those columns, image cells are resolved through the mapping,
     * and the result loads into the shared dataset WebView. An empty or unusable table leaves the
     * container untouched and is logged.
     */
    private void dataSetView(Context context, Node nodePlayList, RelativeLayout relativeLayout, String jsonStringDataSet, String jsonStringMaping) {
        if (jsonStringDataSet != null && !jsonStringDataSet.isEmpty()) {
            Integer[] columnLocal = null;
            // Collects which of the five style options were present. The generated stylesheet is
            // used only when all five appear.
            Set<String> hashSet = new HashSet<>();
            String tableHtmlString = "";

            String styleSheet = "";
            String dataSetColumn_Element = "", backgroundColor = "", borderColor = "", fontColor = "", fontFamily = "", fontSize = "", showHeading = "", dataSetId = "";

            // As in the text branch, everything after the switch runs once per child node. The
            // table from the last child is what gets rendered.
            NodeList optionsDataSetView = nodePlayList.getChildNodes();
            for (int i = 0; i < optionsDataSetView.getLength(); i++) {
                Node optionItem = optionsDataSetView.item(i);
                NodeList optionChild = optionItem.getChildNodes();

                switch (optionItem.getNodeName()) {
                    case "options", "option":
                        for (int j = 0; j < optionChild.getLength(); j++) {
                            Node itemOption = optionChild.item(j);
                            if (itemOption != null) {
                                String nameOption = itemOption.getNodeName();
                                if (nameOption != null) {
                                    switch (nameOption) {
                                        case "dataSetId":
                                            dataSetId = itemOption.getTextContent();
                                            break;
                                        case "columns":
                                            // The comma-separated column ids are wrapped in
                                            // brackets to form JSON, so "3,5,7" parses as [3,5,7].
                                            dataSetColumn_Element = "[" + itemOption.getTextContent() + "]";
                                            break;
                                        case "backgroundColor":
                                            hashSet.add("backgroundColor");
                                            backgroundColor = itemOption.getTextContent();
                                            break;
                                        case "borderColor":
                                            hashSet.add("borderColor");
                                            borderColor = itemOption.getTextContent();
                                            break;
                                        case "fontColor":
                                            hashSet.add("fontColor");
                                            fontColor = itemOption.getTextContent();
                                            break;
                                        case "fontFamily":
                                            hashSet.add("fontFamily");
                                            fontFamily = itemOption.getTextContent();
                                            break;
                                        case "fontSize":
                                            hashSet.add("fontSize");
                                            fontSize = itemOption.getTextContent();
                                            break;
                                        case "showHeadings":
                                            showHeading = itemOption.getTextContent();
                                            break;
                                    }
                                }
                            }
                        }
                        break;
                    case "raw":
                        for (int j = 0; j < optionChild.getLength(); j++) {
                            Node rawItem = optionChild.item(j);
                            // The stylesheet is the text of raw's last child.
                            NodeList rawChildItem = optionItem.getChildNodes();

                            switch (rawItem.getNodeName()) {
                                case "styleSheet":
                                    for (int k = 0; k < rawChildItem.getLength(); k++) {
                                        Node rawChildChildItem = rawChildItem.item(k);
                                        styleSheet = rawChildChildItem.getTextContent();
                                    }
                                    break;
                            }
                        }
                        break;
                }

                LogUtils.d("DATASET-PLAY", "listForm = " + new Gson().toJson(hashSet));
                LogUtils.d("DATASET-PLAY", "listFormSize = " + hashSet.size());

                String styleSheetRawFinal;
                if (styleSheet == null || styleSheet.isEmpty()) {
                    // For example, with background, border, font colour, family and size 14 all
                    // set, the table gets a 14px font and 1px borders in the border colour. With
                    // fewer than five options present, empty rules are used.
                    if (hashSet.size() == 5) {
                        styleSheetRawFinal = "table.DataSetTable" + "{background-color:" + backgroundColor + ";border-collapse:collapse;font-size:" + fontSize + "px;" + "color:" + fontColor + ";font-family:" + fontFamily + ";border:1px solid " + borderColor + ";" + "}" + "\n" + "th.DataSetColumnHeaderCell, td.DataSetColumn" + "{border:1px solid " + borderColor + ";" + "}" + "\n" + "tr.DataSetRowEven" + "{" + "}" + "\n";
                    } else {
                        styleSheetRawFinal = "table.DataSetTable" + " " + "{" + "}" + "\n" + "td.DataSetColumn" + " " + "{" + "}" + "\n" + "tr.DataSetRowEven" + " " + "{" + "}" + "\n" + "th.DataSetColumnHeaderCell" + " " + "{" + "}";
                    }
                } else {
                    // A raw stylesheet overrides every individual style option.
                    styleSheetRawFinal = styleSheet;
                }

                LogUtils.d("DATASET-PLAY", "styleSheetFix = " + styleSheetRawFinal);

                try {
                    // A columns value that is empty or not numeric fails to parse. columnLocal
                    // becomes null and no table is built.
                    JSONArray jsonArray = new JSONArray(dataSetColumn_Element);
                    columnLocal = new Integer[jsonArray.length()];
                    for (int l = 0; l < jsonArray.length(); l++) {
                        columnLocal[l] = jsonArray.getInt(l);
                    }
                } catch (JSONException e) {
                    columnLocal = null;
                }

                if (columnLocal != null && columnLocal.length > 0) {
                    try {
                        JSONArray jsonArray = new JSONArray(jsonStringDataSet);

                        StringBuilder headRow = new StringBuilder();
                        StringBuilder bodyRow = new StringBuilder();

                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            String dataSetIdJson = jsonObject.getString("dataSetId");
                            // Only the dataset whose "dataSetId" string equals the option value
                            // contributes rows.
                            if (dataSetIdJson.equals(dataSetId)) {
                                JSONArray columns = jsonObject.getJSONArray("columns");
                                JSONArray data = jsonObject.getJSONArray("data");
                                List<ColumnsEntity> columnsEntityList = new ArrayList<>();

                                for (int k = 0; k < columns.length(); k++) {
                                    JSONObject columnObj = columns.getJSONObject(k);
                                    int dataSetColumnId = columnObj.getInt("dataSetColumnId");
                                    String heading = columnObj.getString("heading");
                                    String dataType = columnObj.getString("dataType");

                                    // The kept columns follow the dataset's column order, not the
                                    // option order. Options [7,3] against dataset columns 3, 5 and
                                    // 7 give columns 3 then 7.
                                    for (int l = 0; l < columnLocal.length; l++) {
                                        if (columnLocal[l] == dataSetColumnId) {
                                            columnsEntityList.add(new ColumnsEntity(dataSetColumnId, heading, dataType));
                                        }
                                    }
                                }

                                LogUtils.d("DATASET-PLAY", "columnsEntityList -> " + new Gson().toJson(columnsEntityList));

                                if (!columnsEntityList.isEmpty()) {
                                    List<DataRows> dataRowsList = new ArrayList<>();
                                    // noInt always equals l and only drives the even/odd row
                                    // class.
                                    for (int l = 0, noInt = 0; l < data.length(); l++, noInt++) {
                                        JSONObject rowData = data.getJSONObject(l);
                                        List<DataRow> dataRows = new ArrayList<>();
                                        for (ColumnsEntity columnEntity : columnsEntityList) {
                                            // Cells are read by the column heading. A row missing
                                            // that key throws, and the catch empties the whole
                                            // table.
                                            String headingColumn = rowData.getString(columnEntity.getHeadingColumnJson());
                                            String urlLibrary = "";

                                            if ("Library Image".equals(columnEntity.getDataTypeColumnJson())) {

                                                // A "Library Image" cell holds a media id. It is
                                                // matched against the mapping by numeric mediaid, or
                                                // by a digit-string key, and the cached path becomes
                                                // the cell's image URL.
                                                int dataSetImageId = functionLibrary.parseInt(headingColumn);
                                                JSONArray mapping = new JSONArray(jsonStringMaping);

                                                for (int m = 0; m < mapping.length(); m++) {
                                                    JSONObject item = mapping.optJSONObject(m);
                                                    if (item == null) continue;
                                                    JSONObject vm = FunctionLibrary.viewOf(item);

                                                    String key = vm.optString("mediaid", null);

                                                    int mid = vm.optInt("mediaid", -1);

                                                    boolean match = (mid == dataSetImageId || (functionLibrary.isDigits(key) && functionLibrary.safeParseInt(key, -1) == dataSetImageId));
                                                    if (!match) continue;

                                                    urlLibrary = functionLibrary.getCachedMediaPath(vm, mediaPathCache);
                                                    break;
                                                }
                                            }
                                            // org.json returns "null" for a JSON null, and this is
                                            // shown as "N/A".
                                            if (headingColumn.equals("null")) {
                                                headingColumn = "N/A";
                                            }
                                            dataRows.add(new DataRow(columnEntity.getHeadingColumnJson(), headingColumn, urlLibrary));
                                        }

                                        // Rows at even indices get class DataSetColumn and rows at
                                        // odd indices get DataSetRowEven, so rows 0, 1 and 2
                                        // alternate Column, RowEven, Column.
                                        String rowStyle = (noInt % 2 == 0) ? "DataSetColumn" : "DataSetRowEven";

                                        dataRowsList.add(new DataRows(showHeading, dataRows, rowStyle));
                                    }

                                    LogUtils.d("DATASET-PLAY", "dataRowsList -> " + new Gson().toJson(dataRowsList));

                                    if (!dataRowsList.isEmpty()) {
                                        // The header row comes from the first data row. When the
                                        // dataset has no rows, there is no header either.
                                        headRow.append(dataRowsList.get(0).getTableHtmlHeader());
                                        for (DataRows dataRows : dataRowsList) {
                                            String dataRowString = dataRows.getTableHtmlCode();
                                            bodyRow.append(dataRowString);
                                        }
                                    }

                                }

                            }

                        }

                        // The header is included only when showHeadings is exactly "1". Newlines
                        // and tabs are removed afterwards so the page loads as a single line.
                        tableHtmlString = "<!DOCTYPE html>" + "<html>" + "<head>" + "<style>" + styleSheetRawFinal + "</style>" + "</head>" + "<table class=\"DataSetTable\">" + (showHeading.equals("1") ? headRow + bodyRow.toString() : bodyRow.toString()) + "</table>" + "</html>";

                        // strip newline characters
                        tableHtmlString = tableHtmlString.replace("\n", "");

                        // strip tab characters
                        tableHtmlString = tableHtmlString.replace("\t", "");

                        LogUtils.d("HTML DATA SET", tableHtmlString);
                    } catch (JSONException e) {
                        String errorMessage = functionLibrary.buildErrorMessage(PlayListMultipleAdapter.class, "Can not parse array dataSet.json [Code : " + ErrorCode.JSONExceptionArray + "]", null);
                        LogUtils.INSTANCE.setLogData(context, errorMessage);
                        tableHtmlString = "";
                    }
                }
            }

            LogUtils.d("HTML DATA SET", tableHtmlString);

            if (!tableHtmlString.isEmpty()) {
                // Loaded with the asset folder as base URL, so relative references resolve against
                // app assets, and with the display density string.
                String densityDeviceString = webViewScaleValues.getDensityScaleString();
                webViewDataSet.loadHtmlString(tableHtmlString, "file:///android_asset/", densityDeviceString);

                // The container is cleared and the adapter-wide dataset WebView is moved into it
                // at match-parent size.
                relativeLayout.removeAllViews();
                if (webViewDataSet.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webViewDataSet.getParent()).removeView(webViewDataSet);
                }
                ViewGroup.LayoutParams relativeParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                relativeLayout.addView(webViewDataSet, relativeParams);
            } else {
                String errorMessage = functionLibrary.buildErrorMessage(PlayListMultipleAdapter.class, "Dataset empty data and Stylesheet [Code : " + ErrorCode.StringIsEmpty + "]", null);
                LogUtils.INSTANCE.setLogData(context, errorMessage);
            }

        }
    }

    /**
     * Pauses YouTube players that are direct children of the container when the item leaves the
     * window. Players nested deeper are not reached.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Pause any YouTube players in the holder
        for (int i = 0; i < holder.layout.getChildCount(); i++) {
            View child = holder.layout.getChildAt(i);
            if (child instanceof YouTubePlayerView) {
                YouTubePlayerView ytPlayerView = (YouTubePlayerView) child;
                // Pause the currently playing video
                ytPlayerView.getYouTubePlayerWhenReady(player -> player.pause());
            }
        }
    }

    /**
     * Releases direct-child YouTube players and empties the container. Holders marked
     * non-recyclable in onBindViewHolder do not reach this path.
     */
    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        super.onViewRecycled(holder);
        // Properly release any YouTube players
        for (int i = 0; i < holder.layout.getChildCount(); i++) {
            View child = holder.layout.getChildAt(i);
            if (child instanceof YouTubePlayerView) {
                ((YouTubePlayerView) child).release();
            }
        }
        holder.layout.removeAllViews();
    }

    @Override
    public int getItemCount() {
        return nodePlayLists.size();
    }

    /**
     * Fills the proof-of-play record of the matching widget with the display id, type, schedule,
     * layout, media, tag, widget id and start time. The same object is written back under its key,
     * so the map keeps its size.
     */
    public final void proofOfPlayInitEntity(String valueType, int scheduleId, int layoutId, int mediaId, String tag, int idRecyclerView, String timeStart) {
        TornerexSignPreferences proofOfPlayPreferences = new TornerexSignPreferences();
        int displayId = proofOfPlayPreferences.getDisplayId();

        for (Map.Entry<Integer, ProofOfPlayWithId> list : proofOfPlayWithIdList.entrySet()) {
            if (idRecyclerView == list.getKey()) {
                list.getValue().getProofOfPlayEntity().setDisplayId(displayId);
                list.getValue().getProofOfPlayEntity().setType(valueType);
                list.getValue().getProofOfPlayEntity().setScheduleId(scheduleId);
                list.getValue().getProofOfPlayEntity().setLayoutId(layoutId);
                list.getValue().getProofOfPlayEntity().setMediaId(mediaId);
                list.getValue().getProofOfPlayEntity().setTag(tag);
                list.getValue().getProofOfPlayEntity().setWidgetId(idRecyclerView);
                list.getValue().getProofOfPlayEntity().setStart(timeStart);

                proofOfPlayWithIdList.put(idRecyclerView, list.getValue());
            }
        }
    }

    /**
     * Finishes a play record. A record with an empty start was never initialised and is skipped.
     * Otherwise the end time is stamped and the record is inserted through the repository.
     */
    public final void handleProofOfPlay(final ProofOfPlayEntity proofOfPlayEntity, int idRecyclerView, int duration) {
        if (proofOfPlayEntity.getStart().isEmpty()) return;
        proofOfPlayEntity.setEnd(DateUtils.getCurrentTime());

        ProofOfPlayWithId proofOfPlayWithId = proofOfPlayWithIdList.get(idRecyclerView);
        proofOfPlayWithIdList.put(idRecyclerView, proofOfPlayWithId);

        proofOfPlayRepository.insertExecute(proofOfPlayEntity);
        proofOfPlayWithIdList.put(idRecyclerView, proofOfPlayWithId);

        popData();
    }

    /**
     * Reads the repository's static allDataLimit list into a local variable.
     */
    public final void popData() {
        List<ProofOfPlayEntity> allProOfPlay = ProofOfPlayRepository.allDataLimit;
    }

    /**
     * Renders an embedded snippet in a JavaScript WebView. HTML, script and style are read from
     * option, options or raw children, with later children overwriting earlier ones. Autoplay is
     * allowed without a gesture, a JavaScript bridge resets the web state on a player error, and
     * YoutubeIframeEmbedded injects the content. Empty HTML is reported and nothing is added.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void bindIframeEmbedded(String mediaIdXML, Node nodePlayList, RelativeLayout relativeLayout, RelativeLayout.LayoutParams relativeParamsWidget2) {
        NodeList iframeNode = nodePlayList.getChildNodes();

        String embedHtml = "", embedScript = "", embedStyle = "";

        // --- Extract embedded content ---
        for (int i = 0; i < iframeNode.getLength(); i++) {
            Node item = iframeNode.item(i);
            String nodeName = item.getNodeName();

            if ("option".equals(nodeName) || "options".equals(nodeName) || "raw".equals(nodeName)) {
                NodeList child = item.getChildNodes();
                for (int j = 0; j < child.getLength(); j++) {
                    Node domainItem = child.item(j);
                    if ("embedHtml".equals(domainItem.getNodeName())) embedHtml = domainItem.getTextContent();
                    if ("embedScript".equals(domainItem.getNodeName())) embedScript = domainItem.getTextContent();
                    if ("embedStyle".equals(domainItem.getNodeName())) embedStyle = domainItem.getTextContent();
                }
            }
        }

        if (embedHtml == null || embedHtml.trim().isEmpty()) {
            String errorMessage = "embedded[id::" + mediaIdXML + "] HTML Embedded is empty [Code::" + ErrorCode.ObjectIsNull + "]";
            errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);
            return;
        }

        // --- Create container ---
        RelativeLayout embeddedLayout = new RelativeLayout(context);
        embeddedLayout.setLayoutParams(relativeParamsWidget2);

        // --- Create WebView ---
        WebView wv = new WebView(context);
        // Kept in the adapter-wide field so the next cleanView can destroy it.
        webViewEmbedded = wv;
        wv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The tag marks this WebView, so it can be found in the view tree.
        wv.setTag("yt-embedded-webview");

        // --- WebSettings ---
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Mixed content is allowed so https pages can load http resources. Media may start without
        // a user gesture, which autoplay needs on an unattended screen.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setMediaPlaybackRequiresUserGesture(false); // Autoplay allowed
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) " + "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114 Safari/537.36");

        wv.setWebChromeClient(new WebChromeClient());

        // --- WebViewClient (play only if needed) ---
        wv.setWebViewClient(new WebViewClient() {
            // 50 ms after load, it calls window.__tryPlay if the page defines it. Without that
            // function, the expression evaluates to false and nothing happens.
            @Override
            public void onPageFinished(WebView view, String url) {
                // try play again after a short delay to ensure video player is ready
                view.postDelayed(() -> view.evaluateJavascript("window.__tryPlay && window.__tryPlay()", null), 50);
            }

            // Every failed resource request produces an error log entry, including failures of
            // subresources.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                String errorMessage = "embedded[id::" + mediaIdXML + "] WebView Embedded Error [Code::" + ErrorCode.WebViewError + "]";
                errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);
            }
        });

        // --- JS bridge: if YouTube IFrame triggers error, clear cookies/storage/cache and reload
        wv.addJavascriptInterface(new Object() {
            // Page script calls this as AndroidBridge.onYtError(code). All cookies are removed,
            // and in the removal callback web storage is wiped, cache and history are cleared and
            // the page reloads.
            @JavascriptInterface
            public void onYtError(int code) {
                LogUtils.d("YT onError from JS = " + code);
                CookieManager cm = CookieManager.getInstance();
                cm.removeAllCookies(removed -> {
                    WebStorage.getInstance().deleteAllData();

                    try {
                        wv.clearCache(true);
                        wv.clearHistory();
                    } catch (Throwable e) {
                        LogUtility.sendToLog(context, "YOUTUBE ERROR :[" + e.getMessage() + "]");
                    }
                    wv.reload();
                });
                // Flush persists the cookie removal to storage instead of leaving it only in
                // memory.
                cm.flush();
            }
        }, "AndroidBridge");

        // --- Add WebView to layout ---
        embeddedLayout.addView(wv);
        // The WebView sits inside its own RelativeLayout, which carries the params passed in.
        relativeLayout.addView(embeddedLayout);

        // --- Inject embedded HTML ---
        YoutubeIframeEmbedded youtubeIframeEmbedded = new YoutubeIframeEmbedded(embedHtml, wv);
        youtubeIframeEmbedded.renderEmbeddedHtmlNew(embedHtml, embedStyle, embedScript);
    }

    /**
     * Takes the first src attribute from embedHtml and uses its last path segment as the YouTube
     * video id. For example, a src whose path ends in embed/abcdefg with a query string gives
     * "abcdefg". Ids shorter than 6 characters are ignored, and playback is delegated to
     * playYoutube.
     */
    public final void bindEmbedded(Node nodePlayList, RelativeLayout relativeLayout, RelativeLayout.LayoutParams relativeParamsWidget2) {
        NodeList embeddedNode = nodePlayList.getChildNodes();
        String embedHtml = "";

        // --- Extract embedHtml from node ---
        for (int i = 0; i < embeddedNode.getLength(); i++) {
            Node item = embeddedNode.item(i);
            String nodeName = item.getNodeName();

            if ("option".equals(nodeName) || "options".equals(nodeName) || "raw".equals(nodeName)) {
                NodeList child = item.getChildNodes();
                for (int j = 0; j < child.getLength(); j++) {
                    Node domainItem = child.item(j);
                    if ("embedHtml".equals(domainItem.getNodeName())) {
                        embedHtml = domainItem.getTextContent();
                    }
                }
            }
        }

        // --- Extract YouTube video ID ---
        String videoId = null;
        String iframeSrc = extractIframeSrc(embedHtml);
        if (iframeSrc != null && !iframeSrc.isEmpty()) {
            Uri uri = Uri.parse(iframeSrc);
            videoId = uri.getLastPathSegment();
            if (videoId != null) {
                // Removes anything from a question mark onward, in case the segment still carries
                // query text.
                videoId = videoId.replaceAll("\\?.*$", "");
            }
        }

        if (videoId == null || videoId.length() < 6) return; // skip if invalid

        LogUtils.d("embedded youtube iframe = " + embedHtml);
        LogUtils.d("embedded youtube id = " + videoId);

        // --- Play YouTube ---
        playYoutube(relativeLayout, relativeParamsWidget2, videoId, lifecycle);
    }

    /**
     * Puts one YouTube player into the container. It first releases players in the container and
     * the globally active one, then creates the new view, registers it with the lifecycle, and
     * retries autoplay whenever the view is posted, resumed or reattached. An ended video seeks to
     * 0 and plays again, so it loops.
     */
    public final void playYoutube(
            RelativeLayout relativeLayout,
            RelativeLayout.LayoutParams relativeParamsWidget2,
            final String videoId,
            Lifecycle lifecycle
    ) {
        // Release previously detached instances
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {
            View child = relativeLayout.getChildAt(i);
            if (child instanceof YouTubePlayerView) {
                ((YouTubePlayerView) child).release();
            }
        }
        // Old players are released before removeAllViews, so none stays bound to the lifecycle
        // after leaving the layout.
        relativeLayout.removeAllViews();

        // Detach any active YouTube player
        YouTubePlayerView active = sActiveYT.get();
        // The globally active player may sit in another container. It is paused, removed from its
        // parent and released, and each step's failure is ignored.
        if (active != null) {
            try {
                active.getYouTubePlayerWhenReady(p -> p.pause());
            } catch (Throwable ignored) {
            }

            ViewParent parent = active.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(active);
            }

            try {
                active.release();
            } catch (Throwable ignored) {
            }

            sActiveYT.clear();
        }

        YouTubePlayerView playerView = new YouTubePlayerView(activity);

        // When params are given, the same object is reused, and the added alignment rules change
        // the caller's instance.
        RelativeLayout.LayoutParams lp = (relativeParamsWidget2 != null) ? relativeParamsWidget2 : new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        playerView.setLayoutParams(lp);

        relativeLayout.addView(playerView);

        // The player view observes the lifecycle, so its playback follows the host's pause and
        // resume events.
        lifecycle.addObserver(playerView);

        sActiveYT = new WeakReference<>(playerView);

        // Autoplay runs only when the lifecycle is at least RESUMED and the view is shown with a
        // window token. Otherwise it returns and waits for a later retry.
        final Runnable tryAutoplay = new Runnable() {
            @Override
            public void run() {
                if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;

                if (!playerView.isShown() || playerView.getWindowToken() == null) return;

                // loadOrCueVideo loads the video when the lifecycle is resumed and only cues it
                // otherwise. play then starts playback.
                playerView.getYouTubePlayerWhenReady(player -> {
                    YouTubePlayerUtils.loadOrCueVideo(player, lifecycle, videoId, 0f);
                    player.play();

                    // On ENDED the video seeks to 0 and plays again. A listener is added every
                    // time autoplay runs.
                    playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                            if (state == PlayerConstants.PlayerState.ENDED) {
                                youTubePlayer.seekTo(0f);
                                youTubePlayer.play();
                            }
                        }
                    });
                });
            }
        };

        playerView.post(tryAutoplay);

        // Each resume posts another autoplay attempt. Together with the attach listener, this
        // restarts playback after the app returns or the view is reattached.
        lifecycle.addObserver((LifecycleEventObserver) (src, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                playerView.post(tryAutoplay);
            }
        });

        playerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.post(tryAutoplay);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                try {
                    playerView.getYouTubePlayerWhenReady(p -> p.pause());
                } catch (Throwable ignored) {
                }
            }
        });

        // Raised above siblings, so the player is drawn on top of anything else in the container.
        playerView.bringToFront();
        playerView.setElevation(1f);
    }

    /**
     * Returns the value of the first src attribute in the HTML, in any letter case and possibly
     * spread over lines, or null when there is none.
     */
    @Nullable
    public final String extractIframeSrc(String html) {
        if (html == null) return null;
        // src="..." atau src='...', dukung whitespace
        Pattern p = Pattern.compile("src\\s*=\\s*([\"'])(.*?)\\1", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        // The back-reference makes the closing quote match the opening one. In src='a"b', the
        // value is a"b. The lazy group stops at the first matching quote.
        Matcher m = p.matcher(html);
        if (m.find()) {
            return m.group(2);
        }
        return null;
    }

    // Helper untuk logging
    public final String getFileInfoForLog(int position) {
        // Builds a log label such as "[video | ID:42]". An invalid position or a failure gives a
        // fixed fallback label.
        if (nodePlayLists == null || position < 0 || position >= nodePlayLists.size()) {
            return "[Unknown Pos]";
        }
        try {
            Node node = nodePlayLists.get(position);
            String type = "N/A";
            String fileId = "N/A";

            // Ambil atribut type
            if (node.getAttributes() != null) {
                type = (node.getAttributes().getNamedItem("type") != null) ? node.getAttributes().getNamedItem("type").getNodeValue() : "N/A";

                fileId = (node.getAttributes().getNamedItem("fileId") != null) ? node.getAttributes().getNamedItem("fileId").getNodeValue() : "N/A";
            }

            return String.format("[%s | ID:%s]", type, fileId);
        } catch (Exception e) {
            return "[Error Info]";
        }
    }

    /**
     * Shows a URL in a GeckoView with a mobile viewport, a desktop user agent and a zoom runtime
     * for the scaling percentage. A direct .mp4 link is wrapped in a muted, looping autoplay page.
     * The session is stored on itemView so cleanupGeckoSession can close it on the next bind.
     */
    public final GeckoView webPage(
            String uri,
            RelativeLayout relativeLayout,
            View itemView,
            RelativeLayout.LayoutParams relativeParamsWidget3,
            RelativeLayout.LayoutParams relativeParamsWidget2,
            int scalingInt
    ) {
        GeckoView geckoView = new GeckoView(context);
        geckoView.setLayoutParams(relativeParamsWidget3);

        // A non-positive scaling falls back to 100.
        GeckoRuntime runtime = GeckoRuntimeFactory.getZoomViewPort(context, scalingInt > 0 ? scalingInt : 100);
        GeckoSessionSettings settings = new GeckoSessionSettings();
        // A mobile viewport mode combined with a desktop user agent.
        settings.setViewportMode(GeckoSessionSettings.VIEWPORT_MODE_MOBILE);
        settings.setUserAgentMode(GeckoSessionSettings.USER_AGENT_MODE_DESKTOP);

        final GeckoSession session = new GeckoSession();

        final GeckoSession.PermissionDelegate permissionDelegate = new GeckoSession.PermissionDelegate() {
            @NonNull
            @Override
            public GeckoResult<Integer> onContentPermissionRequest(
                    @NonNull GeckoSession session,
                    @NonNull GeckoSession.PermissionDelegate.ContentPermission perm
            ) {
                int type = perm.permission;
                // Permission codes 5, 4 and 8 are answered with the value 1, and every other
                // content permission request is answered with 3.
                if (type == 5 || type == 4 || type == 8) {
                    return GeckoResult.fromValue(1);
                }
                return GeckoResult.fromValue(3);
            }
        };

        session.setPermissionDelegate(permissionDelegate);
        session.open(runtime);
        geckoView.setSession(session);

        String targetUrl = uri;
        if (targetUrl.endsWith(".mp4")) {
            // For example, a .mp4 link becomes a data: URL whose page plays that file in a
            // full-viewport video element. The page restarts the video on "ended", so it loops.
            // Uri.encode makes the HTML safe to embed in the data URL.
            targetUrl = "data:text/html;charset=utf-8," + Uri.encode("<html><body style='margin:0;background:black;'>" + "<video id='v' autoplay muted playsinline loop " + "style='width:100vw;height:100vh;object-fit:contain;'>" + "<source src='" + uri + "' type='video/mp4'/></video>" + "<script>var v=document.getElementById('v');" + "v.addEventListener('ended', function(){ this.currentTime=0; this.play(); });" + "</script></body></html>");
        }

        LogUtils.d("WebPage = " + targetUrl);
        LogUtils.d("scalingInt = " + scalingInt);

        session.loadUri(targetUrl);

        RelativeLayout relativeRss = new RelativeLayout(context);
        relativeRss.setLayoutParams(relativeParamsWidget2);
        relativeRss.addView(geckoView);

        relativeLayout.addView(relativeRss);
        // Tagging itemView rather than the container is what lets cleanupGeckoSession find and
        // close this session.
        itemView.setTag(R.id.tag_gecko_session, session);

        return geckoView;
    }

    /**
     * Closes the GeckoSession stored on itemView and clears the tag, so the next bind opens a
     * fresh session. Failures while closing are ignored.
     */
    public final void cleanupGeckoSession(@NonNull Holder holder) {
        Object tag = holder.itemView.getTag(R.id.tag_gecko_session);
        if (tag instanceof GeckoSession) {
            try {
                ((GeckoSession) tag).close();
            } catch (Throwable ignored) {
            }
            holder.itemView.setTag(R.id.tag_gecko_session, null);
        }
    }

    /**
     * Builds a standard WebView for a URL, with JavaScript, storage, zoom without on-screen
     * controls, third-party cookies and multiple windows enabled. Load errors are reported with
     * the item id. Touches go to the page instead of the parent. The WebView is returned without
     * being added to the layout.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    public final WebView webPageWebView(
            String uri,
            RelativeLayout relativeLayout,
            View itemView,
            RelativeLayout.LayoutParams relativeParamsWidget3,
            RelativeLayout.LayoutParams relativeParamsWidget2,
            String mediaIdXML
    ) {
        WebView webView = new WebView(context);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setLayoutParams(relativeParamsWidget3);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Mixed content is allowed, and media needs a user gesture here, unlike in the embedded
        // WebView.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3");

        // Returning false from shouldOverrideUrlLoading keeps every navigation inside this WebView
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                String errorMessage = "webpage[id::" + mediaIdXML + "] WebView Error -> Received Error" + " [Code::" + ErrorCode.WebViewError + "]";
                errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), errorMessage);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        // Asks the parent not to intercept touches, so scroll gestures reach the page instead of
        // the RecyclerView. Returning false lets the WebView still handle the event.
        webView.setOnTouchListener((view, motionEvent) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        // The URL starts loading before the chrome client, cookie and cache settings below are
        // applied.
        webView.loadUrl(uri);
        webView.setWebChromeClient(new WebChromeClient());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // use the default user agent
        try {
            // Replaces the desktop user agent set above with the device default. A failure keeps
            // the earlier string.
            String defaultUA = WebSettings.getDefaultUserAgent(context);
            webSettings.setUserAgentString(defaultUA);
        } catch (Exception ignored) {
        }

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(true);

        return webView;
    }

    /**
     * Tears down the previous content of one holder. It closes a GeckoSession tagged on the
     * container, blanks and destroys direct-child WebViews, stops direct-child VideoViews, clears
     * Glide from direct-child ImageViews, empties the container and destroys the adapter-wide
     * embedded WebView. Any failure is logged and never thrown.
     */
    public final void cleanView(Holder holder) {
        if (holder != null) {
            try {
                // hapus WebView lama di container Holder
                if (holder.layout != null) {
                    // bersihkan GeckoSession jika ada
                    Object tag = holder.layout.getTag();
                    // This checks the container's tag. webPage tags itemView, and that session is
                    // closed separately by cleanupGeckoSession.
                    if (tag instanceof GeckoSession) {
                        try {
                            ((GeckoSession) tag).close();
                        } catch (Exception ignore) {
                        }
                        holder.layout.setTag(null);
                    }

                    // Walks backwards so the indices stay valid. Only direct children are
                    // inspected: the image branch adds its ImageView directly, while most other
                    // branches add wrapper layouts.
                    for (int i = holder.layout.getChildCount() - 1; i >= 0; i--) {
                        View child = holder.layout.getChildAt(i);

                        // WebView: stop & destroy
                        if (child instanceof WebView) {
                            try {
                                WebView wv = (WebView) child;
                                // Navigating to a blank page before destroy stops scripts and
                                // media on the old page.
                                wv.loadUrl("about:blank");
                                wv.stopLoading();
                                wv.clearHistory();
                                wv.clearCache(false);
                                wv.removeAllViews();
                                wv.destroy();
                            } catch (Exception ignore) {
                            }
                        }

                        // VideoView: stop playback
                        if (child instanceof VideoView) {
                            VideoView vv = (VideoView) child;
                            try {
                                vv.stopPlayback();
                                vv.suspend();
                            } catch (Exception ignore) {
                            }
                        }

                        // ImageView: clear Glide reference biar ga leak
                        if (child instanceof ImageView) {
                            // Clearing the Glide request and the drawable lets the image memory be
                            // released instead of staying tied to a detached view.
                            ImageView iv = (ImageView) child;
                            try {
                                Glide.with(iv.getContext()).clear(iv);
                                iv.setImageDrawable(null);
                                iv.setImageBitmap(null);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                    holder.layout.removeAllViews();

                    // The field is adapter-wide, so this destroys the most recently created
                    // embedded WebView in whichever holder it sits.
                    if (webViewEmbedded != null) {
                        try {
                            webViewEmbedded.destroy();
                        } catch (Exception ignore) {
                        }
                        webViewEmbedded = null;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("Adapter", "cleanView error", e);
            }
        }
    }

    /**
     * Returns the index when it lies in [0, draftSize) and -1 otherwise. For example, safeIndex(5,
     * 5) gives -1.
     */
    public final int safeIndex(int index, int draftSize) {
        return index >= 0 && index < draftSize ? index : -1;
    }

    /**
     * Holds the RelativeLayout with id play_list_adapter from the inflated item layout. Every
     * branch of onBindViewHolder adds its views into it.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;

        public Holder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.play_list_adapter);
        }
    }
}
