/*
 * Shows the splash screen and prepares storage, the default layout, the version, feature flags and
 * remote config. After a five-second timer it sends the user to registration, setup or the main
 * screen. proceedToSetupStorage starts the timer, and its onFinish calls init, which picks the
 * next activity and finishes this one. The shared TornerexSignPreferences field holds the folder
 * result and the remote config values. onDestroy cancels the timer and stops the trace started in
 * onCreate.
 */
package com.tornerex.player.player.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.tornerex.player.databinding.ActivitySplashScreenBinding;
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences;
import com.tornerex.player.online.domain.model.FeatureFlag;
import com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity;
import com.tornerex.player.online.ui.setup.SetupActivity;
import com.tornerex.player.online.utils.AppRestartCoordinator;
import com.tornerex.player.online.utils.DeviceInfoUtils;
import com.tornerex.player.online.utils.ExtractUtils;
import com.tornerex.player.online.utils.LogUtils;
import com.tornerex.player.online.utils.download.DownloadStatusLiveData;
import com.tornerex.player.online.utils.download.StatusDownload;
import com.tornerex.player.online.utils.firebase.perfomance.FirebasePerformanceUtils;
import com.tornerex.player.online.utils.firebase.remoteconfig.RemoteConfigUtils;
import com.tornerex.player.online.worker.utils.RoomWorkManager;
import com.tornerex.player.player.helper.FunctionLibrary;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import kotlin.Unit;

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
public class SplashScreenActivity extends Hilt_SplashScreenActivity {
    public CountDownTimer countDownTimer;
    public ActivitySplashScreenBinding binding;
    /**
     * This field is created at construction. setupVersion and the isSetup check in init each use a
     * separate new TornerexSignPreferences instead.
     */
    public TornerexSignPreferences tornerexSignPreferences = new TornerexSignPreferences();
    public FunctionLibrary functionLibrary;

    @Inject
    public FirebasePerformanceUtils firebasePerformanceUtils;

    /**
     * Real display size in pixels, read once in onCreate with getRealMetrics, so the system bar
     * areas are included.
     */
    public int widthLayout;
    public int heightLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears a restart that AppRestartCoordinator left pending, whether its alarm or a hand opened this.
        AppRestartCoordinator.INSTANCE.onApplicationLaunched(this, getIntent());

        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        widthLayout = displayMetrics.widthPixels;
        heightLayout = displayMetrics.heightPixels;

        // Only a strictly wider display locks landscape. 1920x1080 locks it, while 1080x1920 or a
        // square display leaves the orientation unspecified.
        if (widthLayout > heightLayout) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        functionLibrary = new FunctionLibrary(this);

        // Starts a trace named from this class. onDestroy stops it, so the trace covers the splash
        // screen's lifetime.
        firebasePerformanceUtils.startTrace(firebasePerformanceUtils.formatTraceMessage(SplashScreenActivity.class));

        setFullscreen();

        binding.tvDebug.setVisibility(View.GONE);

        // The timer starts first, but the steps below run on the same main thread before onCreate
        // returns. So onFinish, and with it init, cannot run until they all finish.
        proceedToSetupStorage();
        setupUnzipFileDefaultLayout();
        setupVersion();
        loadFeatureFlag();
        setupRemoteConfig();
    }

    /**
     * Pushes the flag value saved in preferences into the FeatureFlag singleton; no new flags are
     * fetched here.
     */
    public final void loadFeatureFlag() {
        FeatureFlag featureFlag = FeatureFlag.INSTANCE;
        featureFlag.applyFeatures(tornerexSignPreferences.getFeatureFlag());
    }

    /**
     * Returns true only if the external files directory exists and both the Tornerex folder and an
     * empty newFolder.txt can be created. A null directory returns false. Any exception prints the
     * stack trace, shows a long toast and returns false.
     */
    public final boolean createFolder() {
        try {
            File myDir = getExternalFilesDir(null);
            if (myDir != null) {
                File panceloPlayerFolder = new File(myDir, "Tornerex/");
                if (!panceloPlayerFolder.exists()) {
                    // The mkdirs result is not checked. If the folder is still missing,
                    // createNewFile throws and the catch returns false.
                    panceloPlayerFolder.mkdirs();
                }
            } else {
                return false;
            }

            String newFolderPath = "Tornerex/";
            File file = new File(myDir, newFolderPath + "newFolder.txt");
            // Deleting the file first lets createNewFile recreate it, so every launch writes into
            // the folder again.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(file);

            fileOutputStream.flush();
            fileOutputStream.close();
            LogUtils.d("SplashScreen", "Folder created at: " + new File(myDir, newFolderPath).getAbsolutePath());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(SplashScreenActivity.this, "Gagal membuat folder penyimpanan.", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    public final void proceedToSetupStorage() {
        // Stores the folder result for later readers. Both branches wait five seconds, so a
        // storage failure does not change the delay.
        tornerexSignPreferences.setCreateFolder(createFolder());
        if (tornerexSignPreferences.isCreateFolder()) {
            continueDuration(5); // Atur durasi menjadi 5 detik
        } else {
            continueDuration(5); // Atur durasi menjadi 5 detik
        }
    }

    public final void continueDuration(int second) {
        // Converts seconds to milliseconds: 5 gives 5000 with a tick every 1000, so onTick fires
        // about five times before onFinish.
        long millisInFuture = second * 1000;
        // The timer is kept in a field so onDestroy can cancel it, which stops init from starting
        // an activity after this one is gone.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Anda bisa menampilkan sisa waktu jika diperlukan
            }

            @Override
            public void onFinish() {
                this.cancel();
                init();
            }
        }.start();
    }

    /**
     * isRegister comes from the field preferences and isSetup from a fresh instance. Registered
     * and set up goes to MainActivity, registered only goes to SetupActivity, and otherwise
     * RegisterOnlineActivity. This activity always finishes.
     */
    private void init() {
        boolean isRegister = tornerexSignPreferences.isRegister();
        boolean isSetup = (new TornerexSignPreferences()).isSetup();
        // Schedules old-data deletion before the branch, so it happens whichever route is taken.
        setupWorkManager();

        if (isRegister) {
            if (isSetup) {
                startActivity(gotoPageActivity(MainActivity.class, true));
                finish();
            } else {
                startActivity(gotoPageActivity(SetupActivity.class, false));
                finish();
            }
        } else {
            startActivity(gotoPageActivity(RegisterOnlineActivity.class, false));
            finish();
        }
    }

    private void setupWorkManager() {
        RoomWorkManager.scheduleDeleteOldData(this);
    }

    private void setFullscreen() {
        // Hides the status and navigation bars. The sticky immersive flag lets the bars reappear
        // briefly on a swipe and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        firebasePerformanceUtils.stopTrace();
    }

    public final void setupUnzipFileDefaultLayout() {
        ExtractUtils.extractZipFileDefaultLayout(this);
    }

    /**
     * CLEAR_TASK together with NEW_TASK makes the target the root of a fresh task, so Back cannot
     * return here. A null isUseNoDownload throws when it is unboxed.
     */
    public final Intent gotoPageActivity(Class<?> classActivity, Boolean isUseNoDownload) {
        Intent intent = new Intent(SplashScreenActivity.this, classActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only the MainActivity route passes true, which resets the shared download status before
        // that screen starts.
        if (isUseNoDownload) {
            DownloadStatusLiveData.INSTANCE.setValue(StatusDownload.NO_DOWNLOAD_IN_PROGRESS);
        }
        return intent;
    }

    private void setupVersion() {
        DeviceInfoUtils deviceInfoUtils = DeviceInfoUtils.INSTANCE;
        String versionApp = deviceInfoUtils.getAppVersion();
        TornerexSignPreferences tornerexSignPreferences = new TornerexSignPreferences();
        tornerexSignPreferences.setVersionApp(versionApp);
    }

    public final void setupRemoteConfig() {
        // The callback reads all five values whether or not success is true. It logs them with the
        // success flag and copies them into the field preferences.
        RemoteConfigUtils.fetchAndActivate(success -> {
            String urlSpeedTest = RemoteConfigUtils.getUrlSpeedTest();
            boolean isTornerexConfig = RemoteConfigUtils.getIsTornerexConfig();
            boolean isTelegramBot = RemoteConfigUtils.getIsTelegramBot();
            boolean isApiErrorLog = RemoteConfigUtils.getIsApiErrorLog();
            boolean isCheckUpdateApps = RemoteConfigUtils.getIsCheckUpdateApps();
            LogUtils.d(String.format(
                    "RemoteConfig Fetched Result [%b]:\n" +
                            " - %s : %s\n" +
                            " - %s : %b\n" +
                            " - %s : %b\n" +
                            " - %s : %b\n" +
                            " - %s : %b",
                    success,
                    "url_speed_test", urlSpeedTest,
                    "is_tornerex_config", isTornerexConfig,
                    "is_telegram_bot", isTelegramBot,
                    "is_api_error_log", isApiErrorLog,
                    "is_check_update_apps", isCheckUpdateApps
                    )
            );

            tornerexSignPreferences.setUrlSpeedTest(urlSpeedTest);
            tornerexSignPreferences.setTornerexConfig(isTornerexConfig);
            tornerexSignPreferences.setTelegramBot(isTelegramBot);
            tornerexSignPreferences.setApiErrorLog(isApiErrorLog);
            tornerexSignPreferences.setCheckUpdateApps(isCheckUpdateApps);

            // The lambda must return Unit to fit the Kotlin function type, so null is cast and
            // returned.
            return (Unit) null;
        });
    }
}
