/*
 * The player screen. It reads the layout that the download, the ZIP import or the USB import put
 * in the app's external files folder (layout.xml with its mapping.json beside it; the bundled
 * default layout when there is none), lays one NonScrollableRecyclerView per region over the
 * screen at the region's scaled size and position, in z-index order, and hands each one a
 * PlayListMultipleAdapter over the region's media nodes, which runs the slides. A campaign plays
 * its layouts in display order, each for its duration. Each slide shown closes the region's
 * previous proof-of-play record and opens the next one, leaving the layout closes the open ones,
 * and adapter errors go to the error log.
 * The Menu key, Enter or a long press opens the settings. A sync master serves the first region's
 * position over WebSocket and a slave follows it; the command socket on port 9001 restarts, stops
 * or plays the layout.
 */
package com.tornerex.player.player.activity;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.anrwatchdog.ANRWatchDog;
import com.google.gson.Gson;
import com.tornerex.player.R;
import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity;
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences;
import com.tornerex.player.online.data.local.repository.proofofplay.POPDataRepository;
import com.tornerex.player.online.data.local.repository.proofofplay.ProofOfPlayRepository;
import com.tornerex.player.online.di.LateinitKt;
import com.tornerex.player.online.domain.model.Scheduled;
import com.tornerex.player.online.ui.errorlog.ErrorLogActionListener;
import com.tornerex.player.online.ui.errorlog.ErrorLogViewModel;
import com.tornerex.player.online.ui.setting.SettingActivity;
import com.tornerex.player.online.utils.ANRUtils;
import com.tornerex.player.online.utils.DateUtils;
import com.tornerex.player.online.utils.download.DownloadStatusLiveData;
import com.tornerex.player.online.utils.download.ScreenShotStatus;
import com.tornerex.player.online.utils.download.ScreenShotStatusLiveData;
import com.tornerex.player.online.utils.download.StatusDownload;
import com.tornerex.player.online.utils.ext.ConstantsKt;
import com.tornerex.player.online.utils.firebase.perfomance.FirebasePerformanceUtils;
import com.tornerex.player.online.utils.memory.MemoryManager;
import com.tornerex.player.player.adapter.PlayListAdapter;
import com.tornerex.player.player.adapter.PlayListMultipleAdapter;
import com.tornerex.player.player.helper.FunctionLibrary;
import com.tornerex.player.player.helper.GlobalText;
import com.tornerex.player.player.helper.MyWebSocketClient;
import com.tornerex.player.player.helper.MyWebSocketClientCampaign;
import com.tornerex.player.player.helper.MyWebSocketServer;
import com.tornerex.player.player.helper.MyWebSocketServerCampaign;
import com.tornerex.player.player.helper.SocketServerThread;
import com.tornerex.player.player.helper.sync.OfflineRunner;
import com.tornerex.player.player.helper.widget.NonScrollableRecyclerView;
import com.tornerex.player.player.model.DurationWithId;
import com.tornerex.player.player.model.FolderName;
import com.tornerex.player.player.model.MultiplePlayList;
import com.tornerex.player.player.model.ProofOfPlayWithId;
import com.tornerex.player.player.model.SyncPayload;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.xml.parsers.DocumentBuilderFactory;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity implements ErrorLogActionListener {
    @Inject
    public ANRWatchDog anrWatchDog;
    @Inject
    public FirebasePerformanceUtils firebasePerformanceUtils;
    @Inject
    public MediaProjectionManager mediaProjectionManager;
    @Inject
    public ProofOfPlayRepository proofOfPlayRepository;
    @Inject
    public POPDataRepository popDataRepository;

    public final TornerexSignPreferences preferences = new TornerexSignPreferences();
    public FunctionLibrary functionLibrary;
    public ErrorLogViewModel errorLogViewModel;
    public RelativeLayout root;

    /** The regions now on screen and the maps their adapters share, keyed by region id. */
    public final List<MultiplePlayList> multiplePlayLists = new ArrayList<>();
    public final List<PlayListMultipleAdapter> adapters = new ArrayList<>();
    public final List<DurationWithId> durationWithIds = new ArrayList<>();
    public final Map<Integer, NonScrollableRecyclerView> recyclerViewMap = new HashMap<>();
    public final Map<Integer, ProofOfPlayWithId> proofOfPlayWithIdList = new HashMap<>();
    public final Map<Integer, Integer> curPosMap = new HashMap<>();
    public final Map<Integer, Integer> sizeMap = new HashMap<>();

    /** The campaign's layouts in display order, and the one showing; one entry outside campaigns. The
     * handler times the campaign's layout changes and a slave's reconnects. */
    public final List<FolderName> folderNames = new ArrayList<>();
    public int folderIndex = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable nextLayout = () -> showLayout((folderIndex + 1) % folderNames.size());

    /** Sync (settings: sync, master or slave at IP and port) and the command socket. */
    public MyWebSocketServer syncServer;
    public MyWebSocketClient syncClient;
    public MyWebSocketServerCampaign campaignServer;
    public MyWebSocketClientCampaign campaignClient;
    public final OfflineRunner offlineRunner = new OfflineRunner();
    public SocketServerThread commandSocket;
    public final Runnable connectToMaster = () -> syncClient.connectWebSocket(preferences.getIpAddress(),
            functionLibrary.parseInt(preferences.getPlayerPort()), GlobalText.SYNC_REQUEST);
    public final Runnable connectToCampaign = () -> campaignClient.connectWebSocket(preferences.getIpAddress(), GlobalText.PORT_SWITCH_LAYOUT);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        root = findViewById(R.id.main_layout);
        root.setOnLongClickListener(v -> openSettings());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        functionLibrary = new FunctionLibrary(this);
        errorLogViewModel = new ViewModelProvider(this).get(ErrorLogViewModel.class);
        firebasePerformanceUtils.startTrace(firebasePerformanceUtils.formatTraceMessage(MainActivity.class));
        // The watchdog is one thread per app: a second player screen finds it running.
        if (!anrWatchDog.isAlive()) ANRUtils.setupANRWatchDog(this, anrWatchDog);
        // The screenshot job may capture the screen only once the user has allowed it.
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), ConstantsKt.REQUEST_CODE_SCREEN_CAPTURE);

        String playing = storedSchedule();
        loadFolderNames();
        showLayout(0);
        startSync();
        DownloadStatusLiveData.INSTANCE.observe(this, status -> onDownloadStatus(status, playing));
    }

    /** What the worker stored last: the layout kind, the default layout and the campaign schedule. */
    public final String storedSchedule() {
        return preferences.isCampaignOrDefault() + preferences.getDefaultLayoutId() + preferences.getDefaultLayoutModifiedDate() + preferences.getEventSchedule();
    }

    /**
     * A finished download that stored another layout or campaign than the one this screen read
     * opens Splash, which routes back here to play it, as SettingActivity does after its download.
     */
    public final void onDownloadStatus(StatusDownload status, String playing) {
        boolean completed = status == StatusDownload.DOWNLOAD_COMPLETED_DEFAULT || status == StatusDownload.DOWNLOAD_COMPLETED_CAMPAIGN;
        if (!completed || playing.equals(storedSchedule())) return;
        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
    }

    public final void startSync() {
        commandSocket = new SocketServerThread(this);
        commandSocket.setListener(this::onCommand);
        commandSocket.start();
        if (!preferences.getSyncOrSingle()) return;
        if (preferences.isMaster()) {
            // A master has no port field: it listens on the one port its slaves are given.
            syncServer = new MyWebSocketServer(GlobalText.PORT_SYNC);
            // A restarted master binds its ports again while its last connections wait out TIME_WAIT.
            syncServer.setReuseAddr(true);
            syncServer.start();
            // A campaign master names each layout it switches to on the layout-switch port, and the one it shows to
            // each slave that connects.
            if (folderNames.size() > 1) campaignServer = new MyWebSocketServerCampaign(GlobalText.PORT_SWITCH_LAYOUT) {
                @Override
                public void onOpen(WebSocket conn, ClientHandshake handshake) {
                    super.onOpen(conn, handshake);
                    handler.post(() -> {
                        if (conn.isOpen()) conn.send(folderNames.get(folderIndex).getFolderName());
                    });
                }
            };
            if (campaignServer != null) {
                campaignServer.setReuseAddr(true);
                campaignServer.start();
            }
        } else if (preferences.isSlave()) {
            syncClient = new MyWebSocketClient();
            syncClient.setMyWebSocketClientListener(this::onSyncMessage);
            connectToMaster.run();
            if (folderNames.size() < 2) return;
            campaignClient = new MyWebSocketClientCampaign();
            // The slave takes each layout its master names; one it shows already restarts its layout timer, so its own
            // timer does not move it on ahead of the master. A lost master is dialled again in 3 s.
            campaignClient.setMyWebSocketClientListener((name, state, code) -> runOnUiThread(() -> {
                if (GlobalText.ON_CLOSE.equals(name) && !isDestroyed()) handler.postDelayed(connectToCampaign, 3000);
                for (int i = 0; i < folderNames.size(); i++) {
                    if (!folderNames.get(i).getFolderName().equals(name)) continue;
                    if (i != folderIndex) showLayout(i);
                    handler.removeCallbacks(nextLayout);
                    handler.postDelayed(nextLayout, Math.max(1, folderNames.get(i).getDuration()) * 1000L);
                }
            }));
            connectToCampaign.run();
        }
    }

    /**
     * A slave's news from its master: a payload moves the first region to the master's slide at
     * the master's deadline; a lost master hands the region back to its own timer and the slave
     * tries again in 3 s.
     */
    public final void onSyncMessage(String message, String status, int code) {
        runOnUiThread(() -> {
            if (multiplePlayLists.isEmpty()) {
                if ((GlobalText.ON_CLOSE.equals(message) || GlobalText.ON_ERROR.equals(message)) && !isDestroyed())
                    handler.postDelayed(connectToMaster, 3000);
                return;
            }
            MultiplePlayList region = multiplePlayLists.get(0);
            if (GlobalText.ON_CLOSE.equals(message) || GlobalText.ON_ERROR.equals(message)) {
                if (offlineRunner.isRunning()) {
                    offlineRunner.stop();
                    adapters.get(0).scheduleNextSlide(region.getRecyclerView(), PlayListAdapter.currentPosition, 0, false);
                }
                handler.postDelayed(connectToMaster, 3000);
            } else if (message.startsWith("{")) {
                // Posted on the region, so it comes after the first slide that its adapter posts there on attaching.
                region.getRecyclerView().post(() -> {
                    try {
                        SyncPayload payload = new Gson().fromJson(message, SyncPayload.class);
                        List<Integer> durations = new ArrayList<>();
                        for (int d : durationWithIds.get(0).getDurationList()) durations.add(d < 1000 ? d * 1000 : d);
                        adapters.get(0).stopCountDown(region.getIdRecyclerView());
                        offlineRunner.stop();
                        offlineRunner.bind(durations, region.getRecyclerView());
                        offlineRunner.startFromPayload(payload.position, payload.time_playlist, payload.time_residual);
                    } catch (RuntimeException e) {
                        onErrorLogged(MainActivity.class.getSimpleName(), "Sync payload unreadable: " + message);
                    }
                });
            }
        });
    }

    /** A command from port 9001: restart replays the layout, stop clears the screen, play resumes. */
    public final void onCommand(String command) {
        if (GlobalText.RESTART.equals(command) || GlobalText.PLAY.equals(command) && adapters.isEmpty()) showLayout(folderIndex);
        else if (GlobalText.STOP.equals(command)) stopRegions();
    }

    /**
     * USB mode plays TornerexUSB, a campaign the Campaign/Layout_<id> folders that
     * multipleMapping.json lists, and otherwise the downloaded or imported Tornerex folder, or the
     * default layout that Splash unpacks when that folder holds no layout.
     */
    public final void loadFolderNames() {
        File storage = getExternalFilesDir(null);
        boolean campaign = ConstantsKt.KEY_IS_CAMPAIGN_LAYOUT.equals(preferences.isCampaignOrDefault()) && !preferences.isUsbMode();
        if (campaign) {
            try {
                JSONArray layouts = new JSONArray(functionLibrary.jsonParser(new File(storage, ConstantsKt.TORNEREX_MULTIPLE_MAPPING_JSON).getPath()));
                for (int i = 0; i < layouts.length(); i++) {
                    JSONObject l = layouts.getJSONObject(i);
                    folderNames.add(new FolderName("Layout_" + l.optInt("layoutID"), "Tornerex/Campaign/Layout_" + l.optInt("layoutID"),
                            l.optInt("displayOrder"), l.optInt("duration"), l.optString("layout"), l.optInt("layoutID"),
                            l.optString("layoutModifiedDt"), l.optInt("lkID"), String.valueOf(layouts.length())));
                }
                folderNames.sort((a, b) -> Integer.compare(a.getDisplayOrder(), b.getDisplayOrder()));
            } catch (Exception e) {
                onErrorLogged(MainActivity.class.getSimpleName(), "Campaign multipleMapping.json unreadable: " + e.getMessage());
            }
        }
        if (folderNames.isEmpty()) {
            String folder = preferences.isUsbMode() ? ConstantsKt.TORNEREX_USB_PATH
                    : new File(storage, ConstantsKt.TORNEREX_LAYOUT_XML).exists() ? "Tornerex" : "TornerexConfig/Default";
            folderNames.add(new FolderName(folder, folder, folder.startsWith("TornerexConfig"), 0));
        }
    }

    /** Replaces what is on screen with the regions of the index-th layout. */
    public final void showLayout(int index) {
        handler.removeCallbacks(nextLayout);
        stopRegions();
        folderIndex = index;
        FolderName folder = folderNames.get(index);
        preferences.setFolderName(folder.getFolderPathName());
        boolean isCampaign = folder.getLayoutID() > 0;
        File dir = new File(getExternalFilesDir(null), folder.getFolderPathName());
        try {
            Element layout = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dir, "layout.xml")).getDocumentElement();
            String mapping = functionLibrary.jsonParser(new File(dir, "mapping.json").getPath());
            buildRegions(layout, mapping.isEmpty() ? "[]" : mapping, folder.getFolderPathName(), isCampaign);
        } catch (Exception e) {
            onErrorLogged(MainActivity.class.getSimpleName(), "Layout " + dir + "/layout.xml not playable: " + e.getMessage());
        }
        if (folderNames.size() > 1) handler.postDelayed(nextLayout, Math.max(1, folder.getDuration()) * 1000L);
        if (campaignServer != null) campaignServer.sendPlayMessage(folder.getFolderName());
    }

    /**
     * The layout's width and height are its design size; each region's width, height, left and
     * top scale by the screen's share of it, and the regions stack by zindex.
     */
    public final void buildRegions(Element layout, String mapping, String folder, boolean isCampaign) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        float calPercentWidth = (float) dm.widthPixels / Math.max(1, functionLibrary.parseInt(layout.getAttribute("width")));
        float calPercentHeight = (float) dm.heightPixels / Math.max(1, functionLibrary.parseInt(layout.getAttribute("height")));
        root.setBackgroundColor(functionLibrary.colorParseDefaultTransparent(layout.getAttribute("bgcolor")));

        NodeList regions = layout.getElementsByTagName("region");
        for (int i = 0; i < regions.getLength(); i++) {
            Element region = (Element) regions.item(i);
            int id = functionLibrary.safeParseInt(region.getAttribute("id"), i + 1);
            List<Node> media = new ArrayList<>();
            List<Integer> durations = new ArrayList<>();
            NodeList children = region.getElementsByTagName("media");
            for (int j = 0; j < children.getLength(); j++) {
                media.add(children.item(j));
                durations.add(functionLibrary.parseInt(((Element) children.item(j)).getAttribute("duration")));
            }
            NonScrollableRecyclerView recyclerView = new NonScrollableRecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    functionLibrary.responsiveFormula(functionLibrary.parseInt(region.getAttribute("width")), calPercentWidth),
                    functionLibrary.responsiveFormula(functionLibrary.parseInt(region.getAttribute("height")), calPercentHeight));
            params.leftMargin = functionLibrary.responsiveFormula(functionLibrary.parseInt(region.getAttribute("left")), calPercentWidth);
            params.topMargin = functionLibrary.responsiveFormula(functionLibrary.parseInt(region.getAttribute("top")), calPercentHeight);
            recyclerView.setLayoutParams(params);

            durationWithIds.add(new DurationWithId(id, durations));
            recyclerViewMap.put(id, recyclerView);
            proofOfPlayWithIdList.put(id, new ProofOfPlayWithId(id, new ProofOfPlayEntity()));
            multiplePlayLists.add(new MultiplePlayList(media, recyclerView, id, region.getAttribute("width"), region.getAttribute("height"),
                    mapping, proofOfPlayWithIdList, functionLibrary.parseInt(region.getAttribute("zindex"))));
            adapters.add(new PlayListMultipleAdapter(this, this, media, mapping, region.getAttribute("width"), region.getAttribute("height"),
                    folder, durationWithIds, id, calPercentWidth, calPercentHeight, proofOfPlayWithIdList, proofOfPlayRepository,
                    curPosMap, sizeMap, getLifecycle(), recyclerViewMap, preferences.isUsbMode(), isCampaign, null, this));
        }

        List<MultiplePlayList> byZ = new ArrayList<>(multiplePlayLists);
        byZ.sort((a, b) -> Integer.compare(a.getzIndex(), b.getzIndex()));
        for (MultiplePlayList playList : byZ) {
            PlayListMultipleAdapter adapter = adapters.get(multiplePlayLists.indexOf(playList));
            NonScrollableRecyclerView recyclerView = playList.getRecyclerView();
            recyclerView.addOnChildAttachStateChangeListener(new androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    recordProofOfPlay(adapter, playList.getIdRecyclerView(), recyclerView.getChildAdapterPosition(view));
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            });
            root.addView(recyclerView);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * A slide came on screen in a region: the region's running record gets its end time and is
     * stored, and a fresh record starts for this slide's media unless the adapter skips it for
     * missing media. It names the layout on screen and the schedule that holds it.
     */
    public final void recordProofOfPlay(PlayListMultipleAdapter adapter, int idRecyclerView, int position) {
        if (position < 0 || position >= adapter.nodePlayLists.size()) return;
        if (syncServer != null && adapter == adapters.get(0)) {
            // The first region's slide and deadline are what a sync master serves to its slaves.
            int duration = durationWithIds.get(0).getDurationList().get(position);
            PlayListAdapter.currentPosition = position;
            FunctionLibrary.time_playlist = System.currentTimeMillis();
            FunctionLibrary.time_residual = duration < 1000 ? duration * 1000L : duration;
            if (syncServer != null) syncServer.sendPlayMessageJson(GlobalText.IS_OPEN);
        }
        ProofOfPlayWithId current = proofOfPlayWithIdList.get(idRecyclerView);
        if (current != null) adapter.handleProofOfPlay(current.getProofOfPlayEntity(), idRecyclerView, 0);
        proofOfPlayWithIdList.put(idRecyclerView, new ProofOfPlayWithId(idRecyclerView, new ProofOfPlayEntity()));
        if (!adapter.isIndexValid(position, idRecyclerView)) return;
        Node node = adapter.nodePlayLists.get(position);
        FolderName folder = folderNames.get(folderIndex);
        int scheduleId = preferences.loadScheduledResults().stream().filter(r -> r.getLayouts().stream()
                .anyMatch(l -> l.getLayoutID() == folder.getLayoutID())).mapToInt(Scheduled.Result::getId).findFirst().orElse(0);
        adapter.proofOfPlayInitEntity(PlayListMultipleAdapter.attrOf(node, "type"), scheduleId,
                folder.getLayoutID() > 0 ? folder.getLayoutID() : preferences.getDefaultLayoutId(),
                functionLibrary.parseInt(PlayListMultipleAdapter.attrOf(node, "id")), "", idRecyclerView, DateUtils.getCurrentTime());
    }

    /** Stops every region's slide timer, stores its open record and clears the screen and the shared maps. */
    public final void stopRegions() {
        for (PlayListMultipleAdapter adapter : adapters) adapter.stopCountDown();
        for (PlayListMultipleAdapter adapter : adapters)
            adapter.handleProofOfPlay(proofOfPlayWithIdList.get(adapter.idRecyclerView).getProofOfPlayEntity(), adapter.idRecyclerView, 0);
        for (MultiplePlayList playList : multiplePlayLists) playList.getRecyclerView().setAdapter(null);
        root.removeAllViews();
        multiplePlayLists.clear();
        adapters.clear();
        durationWithIds.clear();
        recyclerViewMap.clear();
        proofOfPlayWithIdList.clear();
        curPosMap.clear();
        sizeMap.clear();
    }

    @Override
    public void onErrorLogged(@NonNull String source, @NonNull String message) {
        errorLogViewModel.logError("[" + source + "] " + message);
    }

    public final boolean openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SETTINGS
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            return openSettings();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstantsKt.REQUEST_CODE_SCREEN_CAPTURE) {
            preferences.setScreenshotAvailable(resultCode == RESULT_OK);
            ScreenShotStatusLiveData.INSTANCE.postValue(resultCode == RESULT_OK ? ScreenShotStatus.AVAILABLE : ScreenShotStatus.NOT_AVAILABLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LateinitKt.get_isPlayerRunning().setValue(true);
        MemoryManager.INSTANCE.onResumeWithMemoryTracking();
    }

    @Override
    public void onPause() {
        MemoryManager.INSTANCE.onPauseWithMemoryTracking();
        super.onPause();
    }

    /** Leaving with Home keeps the layout playing in a picture-in-picture window. */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(nextLayout);
        handler.removeCallbacks(connectToMaster);
        handler.removeCallbacks(connectToCampaign);
        offlineRunner.stop();
        commandSocket.closeSocket();
        if (syncClient != null) syncClient.closeWebSocket();
        if (campaignClient != null) campaignClient.closeWebSocket();
        try {
            if (syncServer != null) syncServer.stop();
            if (campaignServer != null) campaignServer.stop();
        } catch (InterruptedException ignored) {
        }
        stopRegions();
        LateinitKt.get_isPlayerRunning().setValue(false);
        firebasePerformanceUtils.stopTrace();
        super.onDestroy();
    }

    /** Returns a new PictureInPictureParams.Builder, one fresh builder per call. */
    public static PictureInPictureParams.Builder newPictureInPictureParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
