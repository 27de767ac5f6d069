/*
 * Turns each node of an XML playlist into a view inside its RecyclerView item. Depending on the
 * node's type attribute, the item gets a Glide image, a looping VideoView, a WebView page, an RSS
 * ticker, a clock, styled HTML text or a dataset table rendered as HTML. Image and video nodes,
 * and Library Image table cells, are matched by media id against the JSON array in jsonString;
 * their files are looked up in mediaPathCache, which the constructor fills once.
 * onCreateViewHolder computes the scaled item size and builds the dataset WebView, and every later
 * bind reads them, so a holder must be created before any bind. Failures go to
 * errorLogActionListener and usually leave a warning layout in the item, while setPendingVideoSeek
 * queues a one-shot seek that the matching video applies once it is prepared.
 */
package com.tornerex.player.player.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tornerex.player.R;
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences;
import com.tornerex.player.online.ui.errorlog.ErrorLogActionListener;
import com.tornerex.player.online.utils.LogUtils;
import com.tornerex.player.player.activity.MainActivity;
import com.tornerex.player.player.helper.ConfigRssAdapter;
import com.tornerex.player.player.helper.ErrorCode;
import com.tornerex.player.player.helper.FunctionLibrary;
import com.tornerex.player.player.helper.HtmlUtils;
import com.tornerex.player.player.helper.LayoutUtils;
import com.tornerex.player.player.helper.VideoUtils;
import com.tornerex.player.player.helper.widget.CustomWebView;
import com.tornerex.player.player.helper.widget.FullScreenVideoView;
import com.tornerex.player.player.helper.widget.NonScrollableRecyclerView;
import com.tornerex.player.player.model.ColumnsEntity;
import com.tornerex.player.player.model.DataRow;
import com.tornerex.player.player.model.DataRows;
import com.tornerex.player.player.model.DurationRss;
import com.tornerex.player.player.model.RssEntity;
import com.tornerex.player.player.model.SpannedParagraphText;
import com.tornerex.player.player.model.WebViewScaleValues;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.Holder>{
    /**
     * activity is used only to compute WebView scale values for text and dataset items; context
     * creates every child view and is handed to the helpers.
     */
    public final Activity activity;
    public final Context context;
    /**
     * One XML node per list item; getItemCount returns its size and the bound position indexes it
     * directly, so a null entry is reported and leaves its item empty.
     */
    public final @NonNull List<Node> nodePlayLists;
    public final List<Integer> intDurations;
    public final boolean isCampaign;
    public final float calPercentWidth;
    public final float calPercentHeight;
    /**
     * valueWidth and valueHeight are numeric strings parsed in onCreateViewHolder;
     * defaultFolderName is the storage folder holding dataSet.json and the per-ticker RSS files;
     * jsonString is the JSON array of media entries that image, video and dataset cells are
     * matched against, parsed again at every bind.
     */
    public final String valueWidth, valueHeight, defaultFolderName, jsonString;
    /**
     * Recomputed from the activity and the scaled item size each time a text or datasetview item
     * binds; dataSetView reads it for the initial scale, so the datasetview branch sets it before
     * calling that method.
     */
    public WebViewScaleValues webViewScaleValues;
    /**
     * Points at dataSet.json in defaultFolderName; assigned in onCreateViewHolder and read only
     * when a datasetview item binds.
     */
    public File fileDataSet;
    public CustomWebView webViewText;
    /**
     * Only one instance is held at a time: each onCreateViewHolder replaces it, and dataSetView
     * moves whichever instance is current into the holder being bound.
     */
    public CustomWebView webViewDataSet;
    /**
     * Item size in pixels after scaling, written by onCreateViewHolder and used for the layout
     * params of images, warnings, web pages, text and tickers; every item shares the same pair.
     */
    public int widthInt,heightInt;
    /**
     * Static, so it is shared by every adapter instance; the constructor resets it to 0 whenever a
     * new adapter is built.
     */
    public static int currentPosition;
    public final DurationRss durationRss;
    public final ErrorLogActionListener errorLogActionListener;
    /**
     * Items switch its scrolling by media type: web pages turn it on, images, videos, clocks and
     * text turn it off. The image and video branches check it for null, the other branches call it
     * directly.
     */
    public final NonScrollableRecyclerView recyclerView;
    public int parseWidth,parseHeight;
    public FunctionLibrary functionLibrary;
    public TornerexSignPreferences tornerexSignPreferences;

    /**
     * Seek requested for the video at a given position; consumed once that video is prepared.
     */
    public volatile int pendingSeekPos = -1;
    /**
     * A value of -1 here and in pendingSeekPos means no seek is pending. volatile makes a value
     * stored on one thread visible to the prepared callback that reads and clears both fields.
     */
    public volatile long pendingSeekMs = -1L;

    /**
     * Built once in the constructor from jsonString; getCachedMediaPath reads it to turn a matched
     * media entry into a path, and an empty result means no file was resolved for that entry.
     */
    public final Map<String, String> mediaPathCache;

    /**
     * Stores a one-shot seek for the item at nodePosition, clamping negative times so that -500
     * becomes 0. It takes effect only when that item's video is prepared on a slave device while
     * both fields still hold these values; the prepared callback then resets them to -1, so a
     * second prepare starts from the beginning.
     */
    public void setPendingVideoSeek(int nodePosition, long positionMs) {
        this.pendingSeekPos = nodePosition;
        this.pendingSeekMs  = Math.max(0L, positionMs);
    }

    /**
     * Only stores its arguments and builds the shared helpers; no views exist until the
     * RecyclerView asks for holders, and the media path cache is the only work done up front.
     */
    public PlayListAdapter(Context context,
                           Activity activity,
                           NonScrollableRecyclerView recyclerView,
                           @NonNull List<Node> nodePlayLists,
                           List<Integer> durations,
                           String jsonString,
                           String valueWidth,
                           String valueHeight,
                           String folderName,
                           float calPercentWidth,
                           float calPercentHeight,
                           boolean isCampaign,
                           DurationRss durationRss,
                           ErrorLogActionListener errorLogActionListener){
        this.activity = activity;
        this.context = context;
        this.recyclerView = recyclerView;
        this.nodePlayLists = nodePlayLists;
        this.intDurations = durations;
        this.jsonString = jsonString;
        this.valueWidth = valueWidth;
        this.valueHeight = valueHeight;
        this.defaultFolderName = folderName;
        this.calPercentWidth = calPercentWidth;
        this.calPercentHeight = calPercentHeight;
        this.isCampaign = isCampaign;
        this.durationRss = durationRss;
        this.errorLogActionListener = errorLogActionListener;
        // Resets the shared static position each time an adapter is constructed, whatever value an
        // earlier adapter left in it.
        PlayListAdapter.currentPosition = 0;
        tornerexSignPreferences = new TornerexSignPreferences();
        functionLibrary = new FunctionLibrary(context);
        // Paths for every entry of jsonString are resolved here once, so binding only looks them
        // up; the image, video and Library Image branches all read this cache, which is why it is
        // filled before the adapter can bind anything.
        mediaPathCache = functionLibrary.preloadMediaPaths(jsonString, isCampaign, folderName);

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout is inflated without being attached; the size computed below is stored in
        // fields that every later bind reads, so binding depends on at least one holder having
        // been created first.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_play_list, parent, false);
        parseWidth = functionLibrary.parseInt(valueWidth);
        parseHeight = functionLibrary.parseInt(valueHeight);
        // Converts the parsed configured width and height into device pixels with the layout's
        // percentages; the result sizes every item, because all items share these two fields.
        widthInt = functionLibrary.responsiveFormula(parseWidth, calPercentWidth);
        heightInt = functionLibrary.responsiveFormula(parseHeight, calPercentHeight);
        LinearLayout.LayoutParams layoutParamsDataSet = new LinearLayout.LayoutParams(widthInt, heightInt);
        // A fresh dataset WebView is built for every holder and replaces the field; its content is
        // only loaded later, when dataSetView has generated the table HTML.
        webViewDataSet = new CustomWebView(context);
        webViewDataSet.setLayoutParams(layoutParamsDataSet);
        webViewDataSet.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
        webViewDataSet.getSettings().setJavaScriptEnabled(true);
        webViewDataSet.getSettings().setDomStorageEnabled(true);
        webViewDataSet.getSettings().setLoadsImagesAutomatically(true);
        webViewDataSet.getSettings().setAllowFileAccess(true);
        webViewDataSet.getSettings().setAllowFileAccessFromFileURLs(false);
        webViewDataSet.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webViewDataSet.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36");
        webViewDataSet.getSettings().setLoadWithOverviewMode(true);
        webViewDataSet.getSettings().setUseWideViewPort(true);
        // Pins text zoom at 100 percent so font sizes in the generated table come only from its
        // stylesheet and the scale values.
        webViewDataSet.getSettings().setTextZoom(100);
        // Location of the dataset file that the datasetview branch reads; it is resolved once per
        // created holder from defaultFolderName.
        fileDataSet = functionLibrary.realPath("/" + defaultFolderName + "/dataSet.json");
        return new Holder(view);
    }


    /**
     * Rebuilds the holder's content from scratch on every bind: it reads the node's type, fileId
     * and id attributes, parses jsonString and branches on the type. Unknown types leave the
     * layout empty. A JSONException anywhere in the branches is caught at the end and logged, and
     * other exceptions propagate to the caller.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        // A holder can be bound more than once; clearing first keeps views from an earlier bind
        // from stacking under the new content.
        holder.layout.removeAllViews();
        // Holders are kept out of the recycle pool, so a view holding a playing video or a loaded
        // page is never handed to another position.
        holder.setIsRecyclable(false);
        LinearLayout.LayoutParams layoutParamsCenter = new LinearLayout.LayoutParams(widthInt, heightInt);
        layoutParamsCenter.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams layoutParamsSlide = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParamsSlide.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams layoutParamsClock = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsClock.gravity = Gravity.CENTER;
        // Sized to the scaled item; shared by images, warning layouts, web pages and text
        // containers. Video instead uses layoutParamsSlide, which fills its parent.
        final RelativeLayout.LayoutParams layoutParamsExter = new RelativeLayout.LayoutParams(widthInt, heightInt);
        RelativeLayout.LayoutParams paramsCenter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams layoutParamsTV = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams layoutParamImage = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        final Node nodeMedia = nodePlayLists.get(position);
        // A null node logs an error and returns, leaving the cleared layout empty.
        if (nodeMedia == null) {
            String message = "NodeMedia Error -> Null Object [Code : " + ErrorCode.NodeMediaError + "]";
            errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), message);
            return;
        }

        try {
            // The type attribute is required: getNamedItem returns null when it is absent, and the
            // resulting NullPointerException is not among the exceptions caught below.
            String nodeValue = nodeMedia.getAttributes().getNamedItem("type").getNodeValue();
            // Without a fileId attribute fileId stays null, so no image or video entry can match
            // and those branches fall through to their not-found warnings.
            String fileId = (nodeMedia.getAttributes().getNamedItem("fileId") != null) ? nodeMedia.getAttributes().getNamedItem("fileId").getNodeValue() : null;
            // mediaId defaults to empty; it appears in log messages and, for tickers, names the
            // RSS file, so a ticker with no id adds nothing.
            String mediaId = (nodeMedia.getAttributes().getNamedItem("id") != null) ? nodeMedia.getAttributes().getNamedItem("id").getNodeValue() : "";
            // jsonString is parsed again on every bind; if it is not a JSON array, the
            // JSONException handler at the end logs it and the item stays empty.
            JSONArray jsonObject = new JSONArray(jsonString);
            NodeList listChild = nodeMedia.getChildNodes();
            switch (nodeValue) {
                case "image":

                    // Images turn list scrolling off; the null check lets the adapter work without
                    // a RecyclerView reference for this type.
                    if (recyclerView != null) {
                        recyclerView.setScrollingEnabled(false);

                    }

                    JSONObject wantedImage = null;
                    int imageMediaId = -1;

                    // Finds the first entry whose mediaid equals fileId. The text comparison runs
                    // first, and the numeric one covers numeric JSON values and ids with leading
                    // zeros. Example: fileId "0042" against mediaid 42 gives optString "42", which
                    // differs, but fileId is all digits and Integer.parseInt("0042") is 42, so it
                    // matches with imageMediaId 42. A digit string beyond int range makes
                    // Integer.parseInt throw a NumberFormatException.
                    for (int i = 0; i < jsonObject.length(); i++) {
                        JSONObject root = jsonObject.optJSONObject(i);
                        if (root == null) continue;

                        // Entries may keep their fields under a nameValuePairs object; when that
                        // key is absent the entry itself is read.
                        JSONObject item = root.optJSONObject("nameValuePairs");
                        if (item == null) item = root;

                        String mId = item.optString("mediaid", null);
                        int mediaInt = item.optInt("mediaid", -1);
                        boolean isMatchedImage = false;

                        if (fileId != null) {
                            if (fileId.equals(mId)) {
                                imageMediaId = functionLibrary.safeParseInt(mId, -1);
                                isMatchedImage = true;
                            } else if (functionLibrary.isDigits(fileId) &&
                                    mediaInt == Integer.parseInt(fileId)) {
                                imageMediaId = mediaInt;
                                isMatchedImage = true;
                            }
                        }

                        if (isMatchedImage) {
                            wantedImage = item;
                            int layoutId = item.optInt("layoutId", 0);
                            break;
                        }
                    }

                    // With no matching entry the error is logged, a warning layout takes the
                    // image's place, and return ends the whole bind.
                    if (wantedImage == null) {
                        LogUtils.e("Image item with fileId=" + fileId + " not found in array.");
                        String exMessage = "image[id::" + mediaId + "]" +
                                "with fileId="+fileId+" not found in array" +
                                " [Code::" + ErrorCode.FileNotFound + "]";
                        errorLogActionListener.onErrorLogged(PlayListAdapter.class.getSimpleName(), exMessage);
                        LinearLayout linearLayout = VideoUtils.layoutWarning(context, layoutParamsExter, ErrorCode.ImageError);
                        holder.layout.addView(linearLayout);
                        return;
                    }
                    // An empty path means the entry matched but no file was resolved for it; that
                    // case shows the same warning with a different log message.
                    String foundNameFile = functionLibrary.getCachedMediaPath(wantedImage, mediaPathCache);

                    if (foundNameFile.isEmpty()){
                        String exMessage = "image[id::" + mediaId + "]" +
                                "with fileId="+fileId+" not found in real storage" +
                                " [Code::" + ErrorCode.FileNotFound + "]";
                        errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), exMessage);
                        LinearLayout linearLayout = VideoUtils.layoutWarning(context, layoutParamsExter, ErrorCode.ImageError);
                        holder.layout.addView(linearLayout);
                        return;
                    }
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(layoutParamsExter);
                    // A positive media id becomes the view id; zero or negative ids leave the view
                    // with its default id.
                    if (imageMediaId > 0) imageView.setId(imageMediaId);

                    // When the path names an existing file Glide is given the File itself;
                    // otherwise it receives the raw string, which Glide may treat as a URI.
                    Object imageSource = foundNameFile;
                    File imgF = new File(foundNameFile);
                    if (imgF.exists()) imageSource = imgF;

                    // The load is tied to context, and R.color.black is shown until the image has
                    // decoded.
                    Glide.with(context)
                            .load(imageSource)
                            .placeholder(R.color.black)
                            .into(imageView);

                    holder.layout.addView(imageView);
                    break;


                case "video":
                    String scaleType = "";

                    // scaleType comes from a scaleType child of a first-level option or options
                    // element, and the last one found wins; any value other than "stretch",
                    // compared case-insensitively, uses the plain VideoView.
                    for (int i = 0; i < listChild.getLength(); i++) {
                        Node node = listChild.item(i);
                        if ("option".equals(node.getNodeName()) || "options".equals(node.getNodeName())) {
                            NodeList optionsChild = node.getChildNodes();
                            for (int j = 0; j < optionsChild.getLength(); j++) {
                                Node opt = optionsChild.item(j);
                                if ("scaleType".equals(opt.getNodeName())) {
                                    scaleType = opt.getTextContent();
                                }
                            }
                        }
                    }
                    for (int i = 0; i < holder.layout.getChildCount(); i++) {
                        View child = holder.layout.getChildAt(i);
                        if (child instanceof VideoView) {
                            try { ((VideoView) child).stopPlayback(); } catch (Exception ignored) {}
                        } else if (child instanceof ViewGroup) {
                            ViewGroup vg = (ViewGroup) child;
                            for (int j = 0; j < vg.getChildCount(); j++) {
                                View v = vg.getChildAt(j);
                                if (v instanceof VideoView) {
                                    try { ((VideoView) v).stopPlayback(); } catch (Exception ignored) {}
                                }
                            }
                        }
                    }
                    if (recyclerView != null) {
                        recyclerView.setScrollingEnabled(false);
                    }
                    // Both candidate views are built before the entry is matched so the matched id
                    // can be set on each; only the one picked by scaleType is added to the
                    // container.
                    final VideoView vvNormal = new VideoView(context);
                    vvNormal.setFocusable(true);
                    vvNormal.setLayoutParams(layoutParamsSlide);
                    vvNormal.setKeepScreenOn(true);
                    final FullScreenVideoView vvStretch = new FullScreenVideoView(context);
                    vvStretch.setFocusable(true);
                    vvStretch.setLayoutParams(layoutParamsSlide);
                    vvStretch.setKeepScreenOn(true);
                    // The centered container goes into the item first, so a playback-error warning
                    // added later sits in the same RelativeLayout, drawn over it.
                    LinearLayout ll = new LinearLayout(context);
                    ll.setGravity(Gravity.CENTER);
                    ll.setLayoutParams(layoutParamsSlide);
                    holder.layout.addView(ll);
                    String videoIdXML = "";
                    int matchedMediaIdVideo = -1;

                    // Same matching rule as for images: text comparison first, then a numeric
                    // comparison when fileId is all digits. Here the fields are read from the
                    // object FunctionLibrary.viewOf returns, and the first match sets both view
                    // ids and the resolved path.
                    for (int i = 0; i < jsonObject.length(); i++) {
                        JSONObject root = jsonObject.optJSONObject(i);
                        if (root == null) continue;
                        JSONObject item = FunctionLibrary.viewOf(root);

                        String mId = item.optString("mediaid", null);
                        int mediaInt = item.optInt("mediaid", -1);
                        boolean isMatchedVideo = false;

                        if (fileId != null) {
                            if (fileId.equals(mId)) {
                                isMatchedVideo = true;
                                matchedMediaIdVideo = functionLibrary.safeParseInt(mId, -1);
                            } else if (functionLibrary.isDigits(fileId) &&
                                    mediaInt == Integer.parseInt(fileId)) {
                                isMatchedVideo = true;
                                matchedMediaIdVideo = mediaInt;
                            }
                        }

                        if (isMatchedVideo) {
                            int layoutId = item.optInt("layoutId", 0);

                            if (matchedMediaIdVideo > 0) {
                                vvNormal.setId(matchedMediaIdVideo);
                                vvStretch.setId(matchedMediaIdVideo);
                            }

                            videoIdXML = functionLibrary.getCachedMediaPath(item, mediaPathCache);

                            LogUtils.d("video match -> fileId=" + fileId
                                    + " mediaId=" + matchedMediaIdVideo
                                    + " layoutId=" + layoutId
                                    + " resolved=" + videoIdXML);
                            break;
                        }
                    }



                    LogUtils.d("density device = " + LayoutUtils.getDeviceDensityString(context));
                    // Only a non-empty resolved path is played; a null or empty path, including
                    // the case where no entry matched, goes to the not-found warning.
                    if (videoIdXML != null  && !videoIdXML.isEmpty()) {
                        LogUtils.d("URI path = " + videoIdXML);
                        // A non-empty result from the resolution check is shown as a warning and
                        // the video is neither added nor started, so the container added above
                        // stays empty.
                        String resolution  = VideoUtils.getErrorSupportVideoResolution(videoIdXML);
                        if (!resolution .isEmpty()) {
                            LinearLayout warningLayout = VideoUtils.layoutWarning(context, layoutParamsExter, resolution);
                            holder.layout.addView(warningLayout);
                            return;
                        }
                        VideoView chooseView = scaleType.equalsIgnoreCase("stretch") ? vvStretch : vvNormal;
                        ll.addView(chooseView);
                        if (scaleType.equalsIgnoreCase("stretch")){
                            // The helper hands the path to the chosen view. A VideoView keeps one
                            // error listener and one prepared listener, so the two set below are
                            // the ones in force afterwards.
                            functionLibrary.configurationVideoStretchListener(videoIdXML,vvStretch);
                        }else functionLibrary.configurationVideoListener(videoIdXML,vvNormal);

                        final AtomicBoolean hadError = new AtomicBoolean(false);
                        final String finalScaleType = scaleType;
                        final VideoView videoView = chooseView;
                        // Returning true marks the error as handled, so the player does not go on
                        // to its completion listener; the warning layout is added to the item over
                        // the video.
                        videoView.setOnErrorListener((mp, what, extra) -> {
                            LinearLayout warningLayout = VideoUtils.layoutWarning(context, layoutParamsExter, ErrorCode.PlaybackException);
                            holder.layout.addView(warningLayout);
                            LogUtils.d("video onError what=" + what + " extra=" + extra);
                            hadError.set(true);
                            return true;
                        });

                        // The prepared callback sets scaling and looping and applies any pending
                        // sync seek before start, so synced playback begins at the sync point
                        // instead of at zero.
                        videoView.setOnPreparedListener(mp -> {
                            try {
                                if (finalScaleType.equalsIgnoreCase("stretch")) {
                                    mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                                }
                                mp.setLooping(true);
                                // The seek applies only on a slave device, only for the item it
                                // was stored for, and only when a time is stored. Example: with a
                                // duration of 30000 ms and a pending 31000 ms, playerDuration
                                // becomes 29800 and the seek goes to min(31000, 29800) = 29800. A
                                // duration of 0 or less skips the clamp and seeks to the stored
                                // time as is.
                                if (tornerexSignPreferences.isSlave() && position == pendingSeekPos && pendingSeekMs >= 0) {
                                    int playerDuration = mp.getDuration();
                                    int seekMs = (int) pendingSeekMs;
                                    // Keep the seek target at least 200 ms before the end of the video
                                    if (playerDuration > 0) {
                                        playerDuration -= 200;
                                        seekMs = Math.min(seekMs, Math.max(0, playerDuration));
                                    }
                                    videoView.seekTo(seekMs);
                                    LogUtils.d("SYNC-NEW", "seek video from payload : " + seekMs);
                                    pendingSeekPos = -1;
                                    pendingSeekMs = -1;
                                }
                                videoView.start();
                            } catch (Exception e) {
                                LogUtils.e("Video onPrepared sync seek failed: " + e.getMessage());
                                try {
                                    videoView.start();
                                } catch (Exception ignored) {}
                            }
                        });
                    } else {
                        // Reached when no entry matched or the matched entry resolved to no path;
                        // the error is logged and a warning layout with a different code from the
                        // image case is shown.
                        String exMessage = "video[id::" + mediaId + "]" +
                                "with fileId="+fileId+" not found in array" +
                                " [Code::" + ErrorCode.FileNotFound + "]";
                        errorLogActionListener.onErrorLogged(PlayListAdapter.class.getSimpleName(), exMessage);
                        LinearLayout linearLayout = VideoUtils.layoutWarning(context, layoutParamsExter, ErrorCode.NameFilePathNullAndEmpty);
                        holder.layout.addView(linearLayout);
                    }
                break;

                case "webpage":
                    // Web pages are the one media type that turn list scrolling on.
                    recyclerView.setScrollingEnabled(true);
                    NodeList nodePageLists = nodeMedia.getChildNodes();
                    String getWeb = "";
                    // The address comes from a uri child of options, and the last one wins;
                    // without one, an empty string is decoded and loaded.
                    for (int i = 0; i < nodePageLists.getLength(); i++) {
                        Node nodePage = nodePageLists.item(i);
                        if (nodePage.getNodeName().equals("options")) {
                            NodeList optionsChild = nodePage.getChildNodes();
                            for (int j = 0; j < optionsChild.getLength(); j++) {
                                Node childItem = optionsChild.item(j);
                                if (childItem.getNodeName().equals("uri")) {
                                    getWeb = childItem.getTextContent();
                                }
                            }

                        }
                    }
                    try {
                        // The uri is held percent-encoded and is decoded as UTF-8 before loading.
                        // A malformed escape makes decode throw IllegalArgumentException, which
                        // the catch below logs, leaving the item empty.
                        String urlDecoded = URLDecoder.decode(getWeb, "UTF-8");
                        WebView webView = new WebView(context);
                        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        webView.setLayoutParams(layoutParamsExter);
                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setJavaScriptCanOpenWindowsAutomatically(true);
                        settings.getDisplayZoomControls();
                        settings.setLoadWithOverviewMode(true);
                        settings.setUseWideViewPort(true);
                        settings.setDomStorageEnabled(true);
                        settings.setSaveFormData(true);
                        settings.setAllowContentAccess(true);
                        settings.setAllowFileAccess(true);
                        settings.setAllowFileAccessFromFileURLs(false);
                        settings.setAllowUniversalAccessFromFileURLs(false);
                        settings.setLoadsImagesAutomatically(true);
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        settings.setMediaPlaybackRequiresUserGesture(true);
                        settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3");

                        // Every navigation the page starts is cancelled and replaced by a fresh
                        // load of the configured URL, so the item stays on that page.
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                webView.loadUrl(urlDecoded);
                                return true;
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                            }

                            // On a load error the configured URL is loaded again, and the
                            // request-based overload below routes main-frame errors through this one.
                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                webView.loadUrl(urlDecoded);
                            }

                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                                if (!req.isForMainFrame()) return;
                                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                                webView.loadUrl(urlDecoded);
                            }
                        });

                        webView.loadUrl(urlDecoded);
                        holder.layout.addView(webView);
                    }catch (Exception ex){
                        String exMessage = "webpage[id::"+mediaId+"]" +
                                "with fileId="+fileId+" Encode URL failed" +
                                " [Code::"+ErrorCode.Exception+"]";
                        errorLogActionListener.onErrorLogged(PlayListAdapter.class.getSimpleName(),exMessage);
                    }
                    break;

                case "ticker":
                    // durationWidget and durationSlide are assigned only inside the id check;
                    // numItems and speedRss stay 0 when their options are absent.
                    int durationWidget, durationSlide, numItems = 0, speedRss = 0;
                    String effect = "";
                    String templateId = "";
                    recyclerView.getId();

                    NodeList tickerChild = nodeMedia.getChildNodes();
                    // Reads effect, speed, numItems and templateId from first-level option or
                    // options children; other children and other option names are ignored, and
                    // speed and numItems go through functionLibrary.parseInt.
                    for (int i = 0; i < tickerChild.getLength(); i++) {
                        Node item = tickerChild.item(i);
                        NodeList itemList = item.getChildNodes();
                        switch (item.getNodeName()) {
                            case "options":
                            case "option":
                                for (int j = 0; j < itemList.getLength(); j++) {
                                    Node optionItem = itemList.item(j);
                                    switch (optionItem.getNodeName()) {
                                        case "effect":
                                            effect = optionItem.getTextContent();
                                            break;

                                        case "speed":
                                            speedRss = functionLibrary.parseInt(optionItem.getTextContent());
                                            break;

                                        case "numItems":
                                            // Maximum number of items to show
                                            numItems = functionLibrary.parseInt(optionItem.getTextContent());
                                            break;

                                        case "templateId":
                                            // Template to be used for styling the widget
                                            templateId = optionItem.getTextContent();
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                    String rawReponse = "";
                    // A ticker needs its node id, because its feed is read from
                    // <defaultFolderName>/<id>.json; for example, folder "a" and id "17" read
                    // "/a/17.json". An empty id adds nothing to the item.
                    if (!mediaId.isEmpty()) {
                        String nameRss = defaultFolderName + "/" + mediaId + ".json";
                        File fileRss = functionLibrary.realPath("/" + nameRss);
                        rawReponse = fileRss != null ? functionLibrary.jsonParser(fileRss.getPath()) : "";
                        RssEntity rrsEntity = null;
                        // An empty read logs an error but the ticker layout is still built, with a
                        // null entity.
                        if (!rawReponse.isEmpty()){
                            rrsEntity = functionLibrary.rssEntity(rawReponse,numItems);
                        }else{
                            String exMessage = "ticker[id::" + mediaId + "]" +
                                    " RSS entity not formed" +
                                    " [Code::" + ErrorCode.ObjectIsNull + "]";
                            errorLogActionListener.onErrorLogged(PlayListMultipleAdapter.class.getSimpleName(), exMessage);
                        }

                        // A DurationRss given to the constructor supplies the widget and slide
                        // durations; without one the widget duration is 0 and the slide duration
                        // falls back to the speed option.
                        DurationRss durationRss = this.durationRss;
                        if (durationRss != null){
                            durationWidget = durationRss.getDurationWidget();
                            durationSlide = durationRss.getDurationSlide();
                        }else{
                            durationWidget = 0;
                            durationSlide = speedRss;
                        }

                        LogUtils.d("rrsEntity = " + new Gson().toJson(rrsEntity));
                        LogUtils.d("rrsEntity defaultFolderName = " + defaultFolderName);
                        LogUtils.d("rrsEntity fileRss = " + fileRss);
                        LogUtils.d("rrsEntity templateIdRss = " + templateId);
                        LogUtils.d("rrsEntity effectRss = " + effect);
                        LogUtils.d("rrsEntity speedRss = " + speedRss);
                        LogUtils.d("rrsEntity mediaIdXML = " + mediaId);
                        LogUtils.d("rrsEntity height = " + heightInt);
                        LogUtils.d("rrsEntity numItems = " + numItems);
                        LogUtils.d("rrsEntity durationWidget = " + durationWidget);
                        LogUtils.d("rrsEntity durationSlide = " + durationSlide);
                        // All display choices for the ticker go to ConfigRssAdapter, with the id
                        // passed as a number through functionLibrary.parseInt and the scaled item
                        // size.
                        ConfigRssAdapter rssAdapterConfiguration = new ConfigRssAdapter(
                                defaultFolderName,
                                linearLayoutParams,
                                effect,
                                templateId,
                                durationSlide,
                                functionLibrary.parseInt(mediaId),
                                widthInt,
                                heightInt,
                                isCampaign
                        );
                        LinearLayout linearLayout = LayoutUtils.layoutAdapterRss(context, rrsEntity, rssAdapterConfiguration);
                        holder.layout.addView(linearLayout);
                    }
                    break;

                case "clock":
                    // Clocks turn list scrolling off and are laid out from the clockTypeId option
                    // and the raw format HTML.
                    recyclerView.setScrollingEnabled(false);

                    NodeList listClock = nodeMedia.getChildNodes();
                    String clockTypeId = "";
                    String formatClockNode = null;
                    // clockTypeId comes from the options; formatClockNode becomes the text of the
                    // raw element's last child whenever raw contains a format child.
                    for (int i = 0; i < listClock.getLength(); i++) {
                        Node item = listClock.item(i);
                        NodeList itemList = item.getChildNodes();
                        switch (item.getNodeName()) {
                            case "options":
                            case "option":
                                for (int j = 0; j < itemList.getLength(); j++) {
                                    Node optionItem = itemList.item(j);
                                    if (optionItem.getNodeName().equals("clockTypeId")) {
                                        clockTypeId = optionItem.getTextContent();
                                    }
                                }
                                break;

                            case "raw":
                                for (int k = 0; k < itemList.getLength(); k++) {
                                    NodeList childNode3 = item.getChildNodes();
                                    if (itemList.item(k).getNodeName().equals("format")) {
                                        for (int l = 0; l < childNode3.getLength(); l++) {
                                            formatClockNode = childNode3.item(l).getTextContent();
                                        }
                                    }
                                }
                                break;
                        }
                        // This check runs inside the child loop but acts only after the last
                        // child, once clockTypeId and the raw format have been read.
                        if (formatClockNode != null && i == listClock.getLength() - 1) {
                            switch (clockTypeId){
                                // Type "1" is an analog clock inside its own container, type "2" a
                                // TextClock styled from the format HTML, and type "3" or any other
                                // value adds nothing.
                                case "1":
                                    AnalogClock analogClock = new AnalogClock(context);
                                    analogClock.setLayoutParams(layoutParamsTV);

                                    LinearLayout linearLayout = new LinearLayout(context);
                                    linearLayout.setLayoutParams(layoutParamsTV);
                                    linearLayout.addView(analogClock);

                                    holder.layout.addView(linearLayout);
                                    break;

                                case "2":
                                    TextClock textClock = new TextClock(context);

                                    textClock.setGravity(Gravity.CENTER);
                                    textClock.setLayoutParams(layoutParamsTV);

                                    try {
                                        // The font size found in the format HTML is rounded and
                                        // scaled by the width percentage; if it cannot be parsed,
                                        // the TextClock keeps its default size. The colour is read
                                        // from the same HTML and falls back to black.
                                        int sizeTextClock = functionLibrary.responsiveFormula(Math.round(HtmlUtils.parseFloatHtml(formatClockNode)),calPercentWidth);
                                        textClock.setTextSize(sizeTextClock);
                                    }catch (NumberFormatException ignored){}
                                    int textColorClock = functionLibrary.colorHslOrHexDefaultBlack(formatClockNode);
                                    textClock.setTextColor(textColorClock);
                                    holder.layout.addView(textClock);

                                    break;

                                case "3":
                                    break;
                            }

                        }
                    }
                    break;

                case "text":
                    // Text items compute the WebView scale values first, because every path
                    // through the effect switch that builds a ticker view passes them on.
                    webViewScaleValues = functionLibrary.setWebScaleValues(activity, widthInt, heightInt);
                    this.recyclerView.setScrollingEnabled(false);
                    NodeList listText = nodeMedia.getChildNodes();
                    String speed = "";
                    String effectText = "";
                    String backgroundColorText = "";
                    String textNodeContent = null;
                    // Options give effect, speed and backgroundColor; the HTML comes from the raw
                    // element, taken as the text of its last child when raw contains a text child.
                    for (int j = 0; j < listText.getLength(); j++) {
                        Node nodeChild = listText.item(j);
                        switch (nodeChild.getNodeName()) {
                            case "options":
                                NodeList listOptionsText = nodeChild.getChildNodes();
                                for (int k = 0; k < listOptionsText.getLength(); k++) {
                                    Node item = listOptionsText.item(k);
                                    switch (item.getNodeName()) {
                                        case "effect":
                                            effectText =  item.getTextContent();
                                            break;
                                        case "speed":
                                            speed = item.getTextContent();
                                            break;
                                        case "backgroundColor":
                                            backgroundColorText = item.getTextContent();
                                            break;
                                    }
                                }
                                break;

                            case "raw":
                                NodeList listRawText2 = nodeChild.getChildNodes();
                                for (int k = 0; k < listRawText2.getLength(); k++) {
                                    Node item = listRawText2.item(k);
                                    NodeList listRawText3 = nodeChild.getChildNodes();
                                    if (item.getNodeName().equals("text")){
                                        for (int l = 0; l < listRawText3.getLength(); l++) {
                                            textNodeContent = listRawText3.item(l).getTextContent();
                                        }
                                    }
                                }
                                break;
                        }

                        // These views are built on every pass of the child loop; the block below
                        // adds them to the item only on the last pass, after the raw text has been read.
                        RelativeLayout layoutText = new RelativeLayout(context);
                        layoutText.setLayoutParams(layoutParamsExter);
                        final TextView viewText = new TextView(context);
                        final TextView viewWebText = new TextView(context);
                        if (textNodeContent != null && j == listText.getLength() - 1) {
                            // All line breaks are removed first, so the size and style lookups and
                            // the token comparisons below work on single-line HTML.
                            textNodeContent = textNodeContent.replace("\r\n","");
                            textNodeContent = textNodeContent.replace("\r","");
                            textNodeContent = textNodeContent.replace("\n","");
                            // The pixel font size is the size found in the HTML, rounded and
                            // scaled by the width percentage, and it is applied as raw pixels.
                            float fontSizeRawText =  functionLibrary.responsiveFormula(Math.round(HtmlUtils.parseFloatHtml(textNodeContent)),calPercentWidth);
                            Spanned spanned = Html.fromHtml(textNodeContent, Html.FROM_HTML_MODE_LEGACY);
                            viewWebText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeRawText);
                            viewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeRawText);
                            viewWebText.setText(spanned);
                            viewText.setText(spanned);
                            // A non-empty effect picks how the text is rendered; with no effect
                            // the text goes to the ticker helper as "none".
                            if (effectText != null && !effectText.isEmpty()){
                                switch (effectText){
                                    case "none":
                                        SpannableStringBuilder builderNone =
                                                new SpannableStringBuilder(spanned);

                                        // Html.fromHtml renders block tags such as paragraphs as
                                        // newline characters; removing them leaves the bare text,
                                        // so placeholder tokens like "[Clock]" compare exactly.
                                        while (builderNone.toString().contains("\n")){
                                            int index = builderNone.toString().indexOf("\n");
                                            builderNone.replace(index,index+1,"");
                                        }
                                        // Time tokens are replaced by a live 24-hour clock, with
                                        // size, colour, styles and font family still read from the
                                        // surrounding HTML.
                                        if (builderNone.toString().equals("[Clock]") ||
                                                builderNone.toString().equals("[Clock|HH:mm]")) {
                                            TextClock textClock = new TextClock(context);
                                            textClock.setFormat24Hour("HH:mm");

                                            // When the HTML has no parsable size, 48 scaled by the
                                            // width percentage is used instead.
                                            int sizeTextViewTime = 0;
                                            try {
                                                sizeTextViewTime = functionLibrary.responsiveFormula(Math.round(HtmlUtils.parseFloatHtml(textNodeContent)),calPercentWidth);
                                            }catch (NumberFormatException ex){
                                                sizeTextViewTime = functionLibrary.responsiveFormula(48, calPercentWidth);
                                            }
                                            textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTextViewTime);
                                            int textColorClock = functionLibrary.colorHslOrHexDefaultBlack(textNodeContent);
                                            textClock.setTextColor(textColorClock);
                                            textClock.setLayoutParams(layoutParamsExter);
                                            textClock.setGravity(Gravity.CENTER);

                                            // Styles are applied to a copy of the clock's current
                                            // text, and the copy is set back on the clock.
                                            CharSequence sTime = textClock.getText();
                                            SpannableStringBuilder finalSpannedStrTimeBuilder = new SpannableStringBuilder(sTime);

                                            // Each entry from fontStyleHtml is read as a
                                            // two-letter style code, one separator character, and
                                            // a text from index 3; a span covering the whole clock
                                            // text is added only when that text equals the full
                                            // rendered text. Entries shorter than 3 characters are
                                            // skipped.
                                            List<String> fontStylesRawTextTime = HtmlUtils.fontStyleHtml(textNodeContent);
                                            if (fontStylesRawTextTime.size() > 0){
                                                for (String fontStyleRawTextTime : fontStylesRawTextTime){
                                                    if (fontStyleRawTextTime.length() >= 3) {
                                                        String typeRawTextTime = fontStyleRawTextTime.substring(0, 2);
                                                        if (fontStyleRawTextTime.substring(3).equals(spanned.toString())){
                                                            switch (typeRawTextTime){
                                                                case "St":
                                                                    finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                                case "It":
                                                                    finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.ITALIC), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                                case "Un":
                                                                    finalSpannedStrTimeBuilder.setSpan(new UnderlineSpan(), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // The font family is read from the HTML and applied to
                                            // the clock together with its styled text.
                                            functionLibrary.setFontFamily(textNodeContent, finalSpannedStrTimeBuilder, textClock);
                                            textClock.setText(finalSpannedStrTimeBuilder);
                                            layoutText.addView(textClock);
                                            break;
                                        }
                                        if (builderNone.toString().equals("[Clock]") || builderNone.toString().equals("[Clock|HH:mm]")){
                                            TextClock textClock = new TextClock(context);
                                            textClock.setFormat24Hour("HH:mm");

                                            int sizeTextViewTime = 0;
                                            try {
                                                sizeTextViewTime = functionLibrary.responsiveFormula(Math.round(HtmlUtils.parseFloatHtml(textNodeContent)),calPercentWidth);
                                            }catch (NumberFormatException ex){
                                                sizeTextViewTime = functionLibrary.responsiveFormula(48, calPercentWidth);
                                            }
                                            textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTextViewTime);
                                            int textColorClock = functionLibrary.colorHslOrHexDefaultBlack(textNodeContent);
                                            textClock.setTextColor(textColorClock);
                                            textClock.setLayoutParams(layoutParams);
                                            textClock.setGravity(Gravity.CENTER);

                                            CharSequence sTime = textClock.getText();
                                            SpannableStringBuilder finalSpannedStrTimeBuilder = new SpannableStringBuilder(sTime);

                                            List<String> fontStylesRawTextTime = HtmlUtils.fontStyleHtml(textNodeContent);
                                            if (!fontStylesRawTextTime.isEmpty()){
                                                for (String fontStyleRawTextTime : fontStylesRawTextTime){
                                                    if (fontStyleRawTextTime.length() >= 3) {
                                                        String typeRawTextTime = fontStyleRawTextTime.substring(0, 2);
                                                        if (fontStyleRawTextTime.substring(3).equals(spanned.toString())){
                                                            switch (typeRawTextTime){
                                                                case "St":
                                                                    finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                                case "It":
                                                                    finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.ITALIC), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                                case "Un":
                                                                    finalSpannedStrTimeBuilder.setSpan(new UnderlineSpan(), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            functionLibrary.setFontFamily(textNodeContent, finalSpannedStrTimeBuilder, textClock);
                                            textClock.setText(finalSpannedStrTimeBuilder);
                                            layoutText.addView(textClock);
                                            // This break leaves the effect switch, so no ticker
                                            // view is added for a clock token.
                                            break;
                                        }
                                        // Date tokens become a clock showing day, month and
                                        // four-digit year, with the same sizing and style rules as
                                        // the time tokens.
                                        if (builderNone.toString().equals("[Date]") || builderNone.toString().equals("[Clock|DD/MM/YYYY]")){
                                            TextClock textClock = new TextClock(context);
                                            textClock.setFormat24Hour("dd/MM/yyyy");

                                            int sizeTextViewTime = 0;
                                            try {
                                                sizeTextViewTime = functionLibrary.responsiveFormula(Math.round(HtmlUtils.parseFloatHtml(textNodeContent)),calPercentWidth);
                                            }catch (NumberFormatException ex){
                                                sizeTextViewTime = functionLibrary.responsiveFormula(48, calPercentWidth);
                                            }
                                            textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTextViewTime);
                                            int textColorClock = functionLibrary.colorHslOrHexDefaultBlack(textNodeContent);
                                            textClock.setTextColor(textColorClock);
                                            textClock.setLayoutParams(layoutParams);
                                            textClock.setGravity(Gravity.CENTER);

                                            CharSequence sTime = textClock.getText();
                                            SpannableStringBuilder finalSpannedStrTimeBuilder = new SpannableStringBuilder(sTime);

                                            List<String> fontStylesRawTextTime = HtmlUtils.fontStyleHtml(textNodeContent);
                                            if (!fontStylesRawTextTime.isEmpty()){
                                                for (String fontStyleRawTextTime : fontStylesRawTextTime){
                                                    if (fontStyleRawTextTime.length() >= 3) {
                                                        String typeRawTextTime = fontStyleRawTextTime.substring(0, 2);
                                                        if (fontStyleRawTextTime.substring(3).equals(spanned.toString())){
                                                            switch (typeRawTextTime){
                                                                case "St":
                                                                    finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                                case "It":
                                                                    finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.ITALIC), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                                case "Un":
                                                                    finalSpannedStrTimeBuilder.setSpan(new UnderlineSpan(), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            functionLibrary.setFontFamily(textNodeContent, finalSpannedStrTimeBuilder, textClock);
                                            textClock.setText(finalSpannedStrTimeBuilder);
                                            layoutText.addView(textClock);
                                            break;
                                        }else if (builderNone.toString().equals("[Clock|HH:mm][Clock|DD/MM/YYYY]")){
                                            String posibleWrap;

                                            try {
                                                // Turns the last self-closed <br .../> into a
                                                // paragraph boundary so the helper splits time and
                                                // date apart. Example: "<p>[Clock|HH:mm]<br
                                                // />[Clock|DD/MM/YYYY]</p>" becomes
                                                // "<p>[Clock|HH:mm]</p><p>[Clock|DD/MM/YYYY]</p>".
                                                // If the last "/>" comes before the last "<br",
                                                // substring throws and the text is used unchanged.
                                                int indexInitBr = textNodeContent.lastIndexOf("<br");
                                                if (indexInitBr >= 0){
                                                    posibleWrap = textNodeContent.substring(indexInitBr, textNodeContent.lastIndexOf("/>") + 2);
                                                }else posibleWrap = "";
                                            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                                                posibleWrap = "";
                                            }
                                            if (!posibleWrap.isEmpty()) textNodeContent = textNodeContent.replace(posibleWrap, "</p><p>");
                                            List<SpannedParagraphText> listSpanned = HtmlUtils.processElementsParagraph(textNodeContent);
                                            // With two or more paragraphs, each paragraph whose
                                            // text matches a token gets its own TextClock, sized
                                            // from that paragraph's font size.
                                            if (listSpanned.size() > 1){
                                                for (SpannedParagraphText spannedParagraph : listSpanned){
                                                    SpannableStringBuilder spannedStrBuilder =
                                                            new SpannableStringBuilder(spannedParagraph.getSpanned());
                                                    int sizeTextViewPara = 0;
                                                    while (spannedStrBuilder.toString().contains("\n")){
                                                        int indexOf = spannedStrBuilder.toString().indexOf("\n");
                                                        spannedStrBuilder.replace(indexOf,indexOf+1,"");
                                                    }
                                                    if (spannedStrBuilder.toString().equals("[Clock|HH:mm]")){
                                                        TextClock textClock = new TextClock(context);
                                                        try {
                                                            sizeTextViewPara = functionLibrary.responsiveFormula(Math.round(spannedParagraph.getFontSize()),calPercentWidth);
                                                        }catch (NumberFormatException ex){
                                                            sizeTextViewPara = functionLibrary.responsiveFormula(48, calPercentWidth);
                                                        }
                                                        textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTextViewPara);
                                                        int textColorClockPara = functionLibrary.colorHslOrHexDefaultBlack(textNodeContent);
                                                        textClock.setTextColor(textColorClockPara);
                                                        textClock.setLayoutParams(layoutParams);
                                                        textClock.setGravity(Gravity.CENTER);
                                                        // Both clocks fill the same RelativeLayout and
                                                        // overlap; the trailing newline on the first
                                                        // paragraph and the leading newline on the second
                                                        // put the first on the upper line and the second on
                                                        // the lower. Paragraphs after index 1 keep the
                                                        // clock's default format.
                                                        if (listSpanned.indexOf(spannedParagraph) == 0){
                                                            textClock.setFormat24Hour("HH:mm\n");
                                                        }else if (listSpanned.indexOf(spannedParagraph) == 1){
                                                            textClock.setFormat24Hour("\nHH:mm");
                                                        }

                                                        CharSequence sTime = textClock.getText();
                                                        SpannableStringBuilder finalSpannedStrTimeBuilder = new SpannableStringBuilder(sTime);

                                                        List<String> fontStylesRawTextTime = HtmlUtils.fontStyleHtml(textNodeContent);
                                                        if (!fontStylesRawTextTime.isEmpty()){
                                                            for (String fontStyleRawTextTime : fontStylesRawTextTime){
                                                                if (fontStyleRawTextTime.length() >= 3) {
                                                                    String typeRawText = fontStyleRawTextTime.substring(0, 2);
                                                                    if (fontStyleRawTextTime.substring(3).equals(spanned.toString())){
                                                                        switch (typeRawText){
                                                                            case "St":
                                                                                finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                                break;
                                                                            case "It":
                                                                                finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.ITALIC), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                                break;
                                                                            case "Un":
                                                                                finalSpannedStrTimeBuilder.setSpan(new UnderlineSpan(), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                                break;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        functionLibrary.setFontFamily(textNodeContent, finalSpannedStrTimeBuilder, textClock);
                                                        textClock.setText(finalSpannedStrTimeBuilder);
                                                        layoutText.addView(textClock);
                                                    }else if (spannedStrBuilder.toString().equals("[Clock|DD/MM/YYYY]")){
                                                        TextClock textClock = new TextClock(context);
                                                        try {
                                                            sizeTextViewPara = functionLibrary.responsiveFormula(Math.round(spannedParagraph.getFontSize()),calPercentWidth);
                                                        }catch (NumberFormatException ex){
                                                            sizeTextViewPara = functionLibrary.responsiveFormula(48, calPercentWidth);
                                                        }
                                                        textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTextViewPara);
                                                        int textColorClockPara = functionLibrary.colorHslOrHexDefaultBlack(textNodeContent);
                                                        textClock.setTextColor(textColorClockPara);
                                                        textClock.setLayoutParams(layoutParams);
                                                        textClock.setGravity(Gravity.CENTER);
                                                        if (listSpanned.indexOf(spannedParagraph) == 0){
                                                            textClock.setFormat24Hour("dd/MM/yyyy\n");
                                                        }else if (listSpanned.indexOf(spannedParagraph) == 1){
                                                            textClock.setFormat24Hour("\ndd/MM/yyyy");
                                                        }

                                                        CharSequence sTime = textClock.getText();
                                                        SpannableStringBuilder finalSpannedStrTimeBuilder = new SpannableStringBuilder(sTime);

                                                        List<String> fontStylesRawTextTime = HtmlUtils.fontStyleHtml(textNodeContent);
                                                        if (!fontStylesRawTextTime.isEmpty()){
                                                            for (String fontStyleRawTextTime : fontStylesRawTextTime){
                                                                if (fontStyleRawTextTime.length() >= 3) {
                                                                    String typeRawText = fontStyleRawTextTime.substring(0, 2);
                                                                    if (fontStyleRawTextTime.substring(3).equals(spanned.toString())){
                                                                        switch (typeRawText){
                                                                            case "St":
                                                                                finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                                break;
                                                                            case "It":
                                                                                finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.ITALIC), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                                break;
                                                                            case "Un":
                                                                                finalSpannedStrTimeBuilder.setSpan(new UnderlineSpan(), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                                break;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        functionLibrary.setFontFamily(textNodeContent, finalSpannedStrTimeBuilder, textClock);
                                                        textClock.setText(finalSpannedStrTimeBuilder);
                                                        layoutText.addView(textClock);
                                                    }
                                                }
                                            }else if (listSpanned.size() == 1){
                                                for (SpannedParagraphText spannedParagraph : listSpanned){
                                                    SpannableStringBuilder spannedStrBuilder =
                                                            new SpannableStringBuilder(spannedParagraph.getSpanned());
                                                }
                                            }
                                            break;
                                        }
                                        // The long date token shows weekday, day, month name and
                                        // year, aligned by the HTML's text alignment through
                                        // textAlign instead of always centred.
                                        if (builderNone.toString().equals("[Clock| dddd, DD MMMM YYYY]")){
                                            TextClock textClock = new TextClock(context);
                                            textClock.setFormat24Hour("EEEE, dd MMMM yyyy");

                                            int sizeTextViewTime = 0;
                                            try {
                                                sizeTextViewTime = functionLibrary.responsiveFormula(Math.round(HtmlUtils.parseFloatHtml(textNodeContent)),calPercentWidth);
                                            }catch (NumberFormatException ex){
                                                sizeTextViewTime = functionLibrary.responsiveFormula(48, calPercentWidth);
                                            }
                                            textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTextViewTime);
                                            int textColorClock = functionLibrary.colorHslOrHexDefaultBlack(textNodeContent);
                                            textClock.setTextColor(textColorClock);
                                            textClock.setLayoutParams(layoutParams);
                                            textClock.setGravity(functionLibrary.textAlign(textNodeContent));

                                            CharSequence sTime = textClock.getText();
                                            SpannableStringBuilder finalSpannedStrTimeBuilder = new SpannableStringBuilder(sTime);

                                            List<String> fontStylesRawTextTime = HtmlUtils.fontStyleHtml(textNodeContent);
                                            if (!fontStylesRawTextTime.isEmpty()){
                                                for (String fontStyleRawTextTime : fontStylesRawTextTime){
                                                    if (fontStyleRawTextTime.length() >= 3) {
                                                        String typeRawText = fontStyleRawTextTime.substring(0, 2);
                                                        if (fontStyleRawTextTime.substring(3).equals(spanned.toString())){
                                                            switch (typeRawText){
                                                                case "St":
                                                                    finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                                case "It":
                                                                    finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.ITALIC), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                                case "Un":
                                                                    finalSpannedStrTimeBuilder.setSpan(new UnderlineSpan(), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            functionLibrary.setFontFamily(textNodeContent, finalSpannedStrTimeBuilder, textClock);
                                            textClock.setText(finalSpannedStrTimeBuilder);
                                            layoutText.addView(textClock);
                                            break;
                                        }else if (builderNone.toString().startsWith("[Clock|HH:mm:ss]")){
                                            String finalClockDateWeekDay;
                                            if (builderNone.length() > 16){
                                                finalClockDateWeekDay = builderNone.toString().substring(16).trim();
                                            }else finalClockDateWeekDay = "\n";
                                            TextClock textClock = new TextClock(context);
                                            textClock.setFormat24Hour("HH:mm:ss " + finalClockDateWeekDay);

                                            int sizeTextViewTime = 0;
                                            try {
                                                sizeTextViewTime = functionLibrary.responsiveFormula(Math.round(HtmlUtils.parseFloatHtml(textNodeContent)),calPercentWidth);
                                            }catch (NumberFormatException ex){
                                                sizeTextViewTime = functionLibrary.responsiveFormula(48, calPercentWidth);
                                            }
                                            textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTextViewTime);
                                            int textColorClock = functionLibrary.colorHslOrHexDefaultBlack(textNodeContent);
                                            textClock.setTextColor(textColorClock);
                                            textClock.setLayoutParams(layoutParams);
                                            textClock.setGravity(functionLibrary.textAlign(textNodeContent));

                                            CharSequence sTime = textClock.getText();
                                            SpannableStringBuilder finalSpannedStrTimeBuilder = new SpannableStringBuilder(sTime);

                                            List<String> fontStylesRawTextTime = HtmlUtils.fontStyleHtml(textNodeContent);
                                            if (!fontStylesRawTextTime.isEmpty()){
                                                for (String fontStyleRawTextTime : fontStylesRawTextTime){
                                                    if (fontStyleRawTextTime.length() >= 3) {
                                                        String typeRawText = fontStyleRawTextTime.substring(0, 2);
                                                        if (fontStyleRawTextTime.substring(3).equals(spanned.toString())){
                                                            switch (typeRawText){
                                                                case "St":
                                                                    finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                                case "It":
                                                                    finalSpannedStrTimeBuilder.setSpan(new StyleSpan(Typeface.ITALIC), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                                case "Un":
                                                                    finalSpannedStrTimeBuilder.setSpan(new UnderlineSpan(), 0, finalSpannedStrTimeBuilder.length(),0);
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            functionLibrary.setFontFamily(textNodeContent, finalSpannedStrTimeBuilder, textClock);
                                            textClock.setText(finalSpannedStrTimeBuilder);
                                            layoutText.addView(textClock);
                                            break;
                                        }
                                        // Reached only when no clock or date token matched: the
                                        // text goes to the ticker helper with no motion.
                                        ViewGroup viewTickerNone = functionLibrary.webViewTextAdapter(textNodeContent,
                                                speed,
                                                "none",
                                                webViewScaleValues,widthInt,heightInt);
                                        layoutText.addView(viewTickerNone);
                                        break;
                                    // Marquee effects pass their direction to the same helper; an
                                    // unknown effect adds no text view, though the container is
                                    // still added with its background.
                                    case "marqueeLeft":
                                        ViewGroup viewTickerMarqueeLeft = functionLibrary.webViewTextAdapter(textNodeContent,
                                                speed,
                                                "left",
                                                webViewScaleValues,widthInt,heightInt);
                                        layoutText.addView(viewTickerMarqueeLeft);
                                        break;
                                    case "marqueeRight":
                                        ViewGroup viewTickerMarqueeRight = functionLibrary.webViewTextAdapter(textNodeContent,
                                                speed,
                                                "right",
                                                webViewScaleValues,widthInt,heightInt);
                                        layoutText.addView(viewTickerMarqueeRight);
                                        break;
                                    case "marqueeUp":
                                        ViewGroup viewTickerMarqueeUp = functionLibrary.webViewTextAdapter(textNodeContent,
                                                speed,
                                                "up",
                                                webViewScaleValues,widthInt,heightInt);
                                        layoutText.addView(viewTickerMarqueeUp);
                                        break;
                                    case "marqueeDown":
                                        ViewGroup viewTickerMarqueeDown = functionLibrary.webViewTextAdapter(textNodeContent,
                                                speed,
                                                "down",
                                                webViewScaleValues,widthInt,heightInt);
                                        layoutText.addView(viewTickerMarqueeDown);
                                        break;
                                    default:
                                        break;
                                }
                            }else{
                                ViewGroup viewTicker = functionLibrary.webViewTextAdapter(textNodeContent,
                                        speed,
                                        "none",
                                        webViewScaleValues,widthInt,heightInt);
                                layoutText.addView(viewTicker);
                            }
                            // The background comes from the backgroundColor option, and the parser
                            // falls back to transparent when it is absent.
                            layoutText.setBackgroundColor(functionLibrary.colorParseDefaultTransparent(backgroundColorText));
                            holder.layout.addView(layoutText);
                        }
                    }
                    break;

                case "datasetview":
                    webViewScaleValues = functionLibrary.setWebScaleValues(activity, widthInt, heightInt);
                    String jsonText = "";
                    // Reads the whole file into one buffer sized by available() and decodes it as
                    // UTF-8. An IOException is logged through LogUtils and leaves jsonText empty,
                    // which makes dataSetView return without changing the item.
                    if (fileDataSet != null) {
                        try {
                            InputStream is = new FileInputStream(fileDataSet.getPath());
                            int size2 = is.available();
                            byte[] buffer = new byte[size2];
                            is.read(buffer);
                            is.close();
                            jsonText = new String(buffer, StandardCharsets.UTF_8);
                        } catch (IOException ex) {
                            String message = "Can not read file dataSet.json [Code : " + ErrorCode.IOExceptionMapping + "]";
                            String messageError = functionLibrary.buildErrorMessage(MainActivity.class,message,null);
                            LogUtils.INSTANCE.setLogData(context,messageError);
                        }
                    } else {
                        // Without a file path the error is logged and jsonText stays empty, so
                        // dataSetView adds nothing.
                        String message = "Not Found file dataSet.json [Code : " + ErrorCode.FolderNotFound + "]";
                        String messageError = functionLibrary.buildErrorMessage(MainActivity.class,message,null);
                        LogUtils.INSTANCE.setLogData(context,messageError);
                    }
                    // The dataset text and the media array are passed separately: the first
                    // supplies table rows, the second resolves Library Image cells to file paths.
                    dataSetView(context, nodeMedia, holder.layout, jsonText,jsonString);
                    break;
            }
        } catch (JSONException e) {
            String message = "JSONException : failed parse [Code::" + ErrorCode.JSONException + "]";
            errorLogActionListener.onErrorLogged(PlayListAdapter.class.getSimpleName(), message);

        }
    }

    /**
     * Builds an HTML table from the dataset JSON, keeping only the entry whose dataSetId matches
     * the node and the columns the node lists. It styles the table with the node's stylesheet or
     * its options, loads it into the current webViewDataSet and puts that view into holder. It
     * returns without touching holder when the dataset text is null or empty, or when no HTML
     * results.
     */
    public final void dataSetView(Context context,
                                  Node nodeMedia,
                                  RelativeLayout holder,
                                  String jsonStringDataSet,
                                  String jsonStringMaping){

        // A null or empty dataset string skips everything and leaves holder as it is.
        if (jsonStringDataSet != null && !jsonStringDataSet.isEmpty()) {
            NodeList listDataSet = nodeMedia.getChildNodes();
            String textNodeContent = "";
            String stylesSheetRaw = "";
            String backgroundColor = "";
            String borderColor = "";
            String fontColor = "";
            String fontFamily = "";
            String fontSize = "";
            String showHeadings = "";
            String dataSetId = "";
            String columnsJson = null;
            // Starts empty, so no table is built unless a columns option parses.
            Integer[] columnNumbers = {};
            // Records which of the five style options appear; being a set, repeats collapse, so
            // its size reaches 5 only when all five are present.
            Set<String> listForm = new HashSet<>();
            for (int i = 0; i < listDataSet.getLength(); i++) {
                Node itemDataSet = listDataSet.item(i);
                NodeList itemListDataSet = itemDataSet.getChildNodes();
                switch (itemDataSet.getNodeName()) {
                    case "options":
                    case "option":
                        for (int j = 0; j < itemListDataSet.getLength(); j++) {
                            Node optionItem = itemListDataSet.item(j);
                            if (optionItem != null){
                                String nameOptionItem = optionItem.getNodeName();
                                if (nameOptionItem != null){
                                    String valueOptionItem = optionItem.getTextContent();
                                    switch (nameOptionItem) {
                                        case "dataSetId":
                                            dataSetId = valueOptionItem;
                                            break;

                                        case "columns":
                                            // The option is a bare list, so it is wrapped in
                                            // brackets for JSONArray: "1,3,5" becomes "[1,3,5]".
                                            columnsJson = "[" + valueOptionItem + "]";
                                            break;

                                        case "fontFamily":
                                            listForm.add("fontFamily");
                                            fontFamily = valueOptionItem;
                                            break;

                                        case "fontSize":
                                            listForm.add("fontSize");
                                            fontSize = valueOptionItem;
                                            break;

                                        case "fontColor":
                                            listForm.add("fontColor");
                                            fontColor = valueOptionItem;
                                            break;

                                        case "borderColor":
                                            listForm.add("borderColor");
                                            borderColor = valueOptionItem;
                                            break;

                                        case "backgroundColor":
                                            listForm.add("backgroundColor");
                                            backgroundColor = valueOptionItem;
                                            break;

                                        case "showHeadings":
                                            showHeadings = valueOptionItem;
                                            break;
                                    }
                                }
                            }
                        }
                        break;
                    // styleSheet becomes the text of the raw element's last child whenever raw
                    // contains a styleSheet child.
                    case "raw":
                        for (int j = 0; j < itemListDataSet.getLength(); j++) {
                            Node optionItem = itemListDataSet.item(j);
                            NodeList listsRawDataSet = itemDataSet.getChildNodes();
                            if (optionItem.getNodeName().equals("styleSheet")) {
                                for (int k = 0; k < listsRawDataSet.getLength(); k++) {
                                    Node childNode3 = listsRawDataSet.item(k);
                                    stylesSheetRaw = childNode3.getTextContent();
                                }
                            }
                        }
                        break;
                }

                // Everything from here to the end of the loop runs once per child node using the
                // options read so far; the last pass, with all children read, sets the HTML that
                // is loaded below.
                LogUtils.d("DATASET-PLAY","listForm = " + new Gson().toJson(listForm));
                LogUtils.d("DATASET-PLAY","listFormSize = " + listForm.size());
                String styleSheetFix;
                // A raw stylesheet always wins; otherwise a full stylesheet is generated only when
                // all five style options were given, and any other case uses empty rules for the
                // four table classes.
                if (stylesSheetRaw != null && !stylesSheetRaw.isEmpty()){
                    styleSheetFix = stylesSheetRaw;
                }else{
                    if (listForm.size() == 5){
                        // Fills the option values into the rules; fontSize is taken as pixels.
                        // Example: fontSize "14" and borderColor "#000" give "font-size:14px" and
                        // "border:1px solid #000".
                        styleSheetFix = (
                                "table.DataSetTable{" +
                                "background-color:" + backgroundColor + ";" +
                                "border-collapse:collapse;" +
                                "font-size:" + fontSize + "px;" +
                                "color:" + fontColor + ";" +
                                "font-family:" + fontFamily + ";" +
                                "border:1px solid " + borderColor + ";}\n" +
                                "th.DataSetColumnHeaderCell, td.DataSetColumn{" +
                                "border:1px solid " + borderColor + ";}\n" +
                                "tr.DataSetRowEven{}\n");
                    }else {
                        styleSheetFix = (
                                "table.DataSetTable {}\n" +
                                "td.DataSetColumn {}\n" +
                                "tr.DataSetRowEven {}\n" +
                                "th.DataSetColumnHeaderCell {}");
                    }
                }

                LogUtils.d("DATASET-PLAY","styleSheetFix = " + styleSheetFix);
                // The columns option is a comma separated list of column ids
                if (columnsJson != null){
                    try {
                        JSONArray columnsArray = new JSONArray(columnsJson);
                        columnNumbers = new Integer[columnsArray.length()];
                        for (int i1 = 0; i1 < columnsArray.length(); i1++) {
                            columnNumbers[i1] = columnsArray.getInt(i1);
                        }
                    } catch (JSONException e) {
                        // Any id that is not an integer, as in "1,a", throws here; columnNumbers
                        // becomes null and this pass builds no table.
                        columnNumbers = null;
                    }
                }
                if (columnNumbers != null && columnNumbers.length > 0){
                    try {
                        JSONArray arrayDataSet = new JSONArray(jsonStringDataSet);
                        StringBuilder encodedHtmlBuilder = new StringBuilder();
                        StringBuilder headerColumnsHtmlBuilder = new StringBuilder();
                        for (int i1 = 0; i1 < arrayDataSet.length(); i1++){
                            JSONObject jsonObjectDataSet = arrayDataSet.getJSONObject(i1);
                            String dataSetJson = jsonObjectDataSet.getString("dataSetId");
                            // Only entries with the node's dataSetId contribute, and every such
                            // entry appends its rows; a missing key makes getString or
                            // getJSONArray throw, and the whole table is dropped in the catch
                            // below.
                            if (dataSetJson.equals(dataSetId)){
                                JSONArray columnsArrayDataSet = jsonObjectDataSet.getJSONArray("columns");
                                JSONArray dataArrayDataSet = jsonObjectDataSet.getJSONArray("data");
                                List<ColumnsEntity> columnsEntityList= new ArrayList<>();
                                // Columns follow the dataset's own order, filtered by the option
                                // list. Example: option "3,1" against dataset columns 1, 2, 3
                                // gives column 1 then column 3; an id listed twice in the option
                                // appears twice.
                                for (int k = 0; k < columnsArrayDataSet.length(); k++){
                                    JSONObject jsonObject2DataSet = columnsArrayDataSet.getJSONObject(k);
                                    int dataSetColumnIdJson = jsonObject2DataSet.getInt("dataSetColumnId");
                                    String headingColumnJson = jsonObject2DataSet.getString("heading");
                                    String dataTypeColumnJson = jsonObject2DataSet.getString("dataType");
                                        ColumnsEntity columnsEntity;
                                        for (int columnsNumber : columnNumbers){
                                            if (columnsNumber == dataSetColumnIdJson){
                                                columnsEntity = new ColumnsEntity(dataSetColumnIdJson,headingColumnJson,dataTypeColumnJson);
                                                columnsEntityList.add(columnsEntity);
                                            }
                                        }
                                }
                                LogUtils.d("DATASET-PLAY","columnsEntityList -> " + new Gson().toJson(columnsEntityList));
                                if (!columnsEntityList.isEmpty()){
                                    List<DataRows> dataRowsList = new ArrayList<>();
                                    int indexRowColor = 0;
                                    for (int w = 0; w < dataArrayDataSet.length(); w++){
                                        JSONObject jsonObject2DataSetData = dataArrayDataSet.getJSONObject(w);
                                        List<DataRow> dataRowList = new ArrayList<>();
                                        DataRow dataRow;
                                        for (ColumnsEntity columnsEntity : columnsEntityList){
                                            // Each cell is read by the column heading, so a row
                                            // without that key throws and the table for this pass
                                            // ends up empty.
                                            String finalJsonText = jsonObject2DataSetData.getString(columnsEntity.getHeadingColumnJson());
                                            // The media array is parsed again for every cell and
                                            // is only searched for Library Image columns.
                                            JSONArray arrayMapingJson = new JSONArray(jsonStringMaping);
                                            String valueMaping = "";
                                            // A Library Image cell holds a media id. It is matched
                                            // by numeric mediaid first, then by an all-digit text
                                            // mediaid, and the first match's cached path becomes
                                            // the mapped value; no match leaves it empty.
                                            if ("Library Image".equals(columnsEntity.getDataTypeColumnJson())) {
                                                int integerValue = functionLibrary.parseInt(finalJsonText);
                                                for (int p = 0; p < arrayMapingJson.length(); p++) {
                                                    JSONObject mappingItem = arrayMapingJson.optJSONObject(p);
                                                    if (mappingItem == null) continue;
                                                    JSONObject media = FunctionLibrary.viewOf(mappingItem);
                                                    String str = media.optString("mediaid", null);
                                                    int mid = media.optInt("mediaid", -1);
                                                    boolean match = false;

                                                    if (mid == integerValue) {
                                                        match = true;
                                                    } else if (functionLibrary.isDigits(str) &&
                                                            functionLibrary.safeParseInt(str, -1) == integerValue) {
                                                        match = true;
                                                    }

                                                    if (match) {
                                                        valueMaping = functionLibrary.getCachedMediaPath(media, mediaPathCache);
                                                        break;
                                                    }
                                                }
                                            } else {
                                                valueMaping = "";
                                            }
                                            // A JSON null arrives here as the text "null" and is
                                            // shown as "N/A".
                                            if (finalJsonText.equals("null")){
                                                finalJsonText = "N/A";
                                            }
                                            dataRow = new DataRow(columnsEntity.getHeadingColumnJson(),finalJsonText,valueMaping);
                                            dataRowList.add(dataRow);
                                        }
                                        // Rows alternate class names by index: row 0 gets
                                        // "DataSetColumn", row 1 "DataSetRowEven", row 2
                                        // "DataSetColumn" again.
                                        String nameColor = (indexRowColor % 2 == 0) ? "DataSetColumn" : "DataSetRowEven";
                                        DataRows dataRows = new DataRows(showHeadings,dataRowList,nameColor);
                                        dataRowsList.add(dataRows);
                                        indexRowColor++;
                                    }
                                    LogUtils.d("DATASET-PLAY","dataRowsList -> " + new Gson().toJson(dataRowsList));

                                    // The header is taken from the first row only; every row, the
                                    // first included, contributes its row HTML.
                                    if (!dataRowsList.isEmpty()){
                                        DataRows dataRows = dataRowsList.get(0);
                                        headerColumnsHtmlBuilder.append(dataRows.getTableHtmlHeader());
                                        for (DataRows dataRow : dataRowsList){
                                            encodedHtmlBuilder.append(dataRow.getTableHtmlCode());
                                        }
                                    }
                                }

                            }
                        }
                        String tableHtmlCode = encodedHtmlBuilder.toString();
                        String tableHtmlHeader = headerColumnsHtmlBuilder.toString();
                        // The header is included only when showHeadings is exactly "1"; afterwards
                        // newlines and tabs are removed from the whole document.
                        tableHtmlCode = "<!DOCTYPE html>" +
                                "<html>" +
                                "<head>" +
                                "<style>" +
                                styleSheetFix +
                                "</style>" +
                                "</head>" +
                                "<table class=\"DataSetTable\">" +
                                (showHeadings.equals("1")?(tableHtmlHeader + tableHtmlCode):tableHtmlCode) +
                                "</table>" +
                                "</html>";
                        textNodeContent = tableHtmlCode.replace("\n","").replace("\t","");
                        LogUtils.d("HTML DATA SET", textNodeContent);
                    } catch (JSONException e) {
                        String message = "Can not parse array dataSet.json [Code : " + ErrorCode.JSONExceptionArray + "]";
                        String messageError = functionLibrary.buildErrorMessage(PlayListMultipleAdapter.class,message,null);
                        LogUtils.INSTANCE.setLogData(context,messageError);
                        textNodeContent = "";
                    }
                }
            }
            LogUtils.d("HTML DATA SET", textNodeContent);
            // An empty result, from no matching entry, no columns or a parse failure, is logged
            // and leaves holder unchanged.
            if (textNodeContent.isEmpty()){
                String message = "Dataset empty data and Stylesheet [Code : " + ErrorCode.StringIsEmpty + "]";
                String messageError = functionLibrary.buildErrorMessage(PlayListMultipleAdapter.class,message,null);
                LogUtils.INSTANCE.setLogData(context,messageError);
                return;
            }
            // The asset base URL and the density scale string are passed to loadHtmlString along
            // with the table HTML.
            String baseUrl = "file:///android_asset/";
            String initScale = webViewScaleValues.getDensityScaleString();

            webViewDataSet.loadHtmlString(textNodeContent, baseUrl, initScale);
            // holder is cleared first, then the shared dataset WebView is taken from any previous
            // parent and added to fill it.
            holder.removeAllViews();
            if (webViewDataSet.getParent() instanceof ViewGroup) {
                ((ViewGroup) webViewDataSet.getParent()).removeView(webViewDataSet);
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            holder.addView(webViewDataSet,layoutParams);
        }
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // One item per playlist node, including null ones, which bind to an empty layout.
        return nodePlayLists.size();
    }


    /**
     * Wraps the item's RelativeLayout, the single container that every bind clears and refills.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public VideoView videoView;

        public Holder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.play_list_adapter);
        }
    }
}
