/*
 * Runs the camera QR scanner page and watches network availability. onCreate sets up a transparent
 * status bar, shows an offline notice if there is no network, registers a network observer, builds
 * and starts the scan handler, wires buttons, and logs icon-show and enter events. The scanner
 * follows onPause and onResume and receives touch events, and onDestroy removes the network
 * observer registered at creation. Context attachment and configuration handling follow the same
 * locale and split-install steps as the other activities here.
 */
package com.ss.android.ugc.aweme.profile.qrcode.scan;

import app.feed.BaseEventActivity;
import app.feed.CaptureController;
import app.feed.SharedViewClickDispatcher;
import app.feed.ConfigBuilder;
import app.feed.ConfigSnapshot;
import app.feed.ConstantsHolder;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.FragmentRiggerKt;
import app.feed.ImmersionBarUtils;
import app.feed.InAppUpdateManager;
import app.feed.LocaleManager;
import app.feed.QRCodeScanHandler;
import app.feed.QrCodeScanCallback;
import app.feed.QrIconClickListener;
import app.feed.ViewfinderView;
import app.feed.QrScanHost;
import app.feed.ActivityUtils;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;

import app.lambda.PostRunnable;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.tux.system.TuxImmersionBar;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class QRCodeScanActivity extends BaseEventActivity implements QrScanHost {
    /**
     * Kept so onDestroy can remove the same object that onCreate added to the network observer
     * service.
     */
    public ConfigSnapshot networkObserver;
    public CaptureController scanner;
    public long startTime = System.currentTimeMillis();
    public HashMap viewCache87;

    /**
     * Besides the two intent extras, isOffline records the network state at the moment of logging:
     * 0 when online and 1 otherwise.
     */
    public static void reportEnter(String enterFrom, String previousPage) {
        EventParams eventParams = new EventParams();
        eventParams.put("enter_from", enterFrom);
        eventParams.put("previous_page", previousPage);
        eventParams.put("isOffline", getOfflineFlag());
        AppLogEventTracker.logMap("qr_code_scan_enter", eventParams.map);
    }

    /**
     * For example, with no network, or when the check throws, isOnline returns false and this
     * gives 1.
     */
    public static int getOfflineFlag() {
        if (isOnline()) {
            return 0;
        }
        return 1;
    }

    /**
     * Any exception from the network check counts as offline instead of propagating.
     */
    public static boolean isOnline() {
        try {
            return ConstantsHolder.DEFAULTS.isNetworkAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    @Override 
    public final View getViewById(int id) {
        if (this.viewCache87 == null) {
            this.viewCache87 = new HashMap();
        }
        View view = (View) this.viewCache87.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache87.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void attachBaseContext(Context context) {
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(context);
                return;
            }
        } catch (Throwable ignored) {
        }
        Context wrapContext = LocaleManager.wrapContext(context);
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(wrapContext);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(wrapContext);
        }
        super.attachBaseContext(wrapContext);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(this);
        }
        super.onConfigurationChanged(configuration);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        super.onCreate(bundle);
        setContentView(R.layout.v7);
        TuxImmersionBar bar = ImmersionBarUtils.getImmersionBar(this);
        bar.immersionBar.setBarColor(0);
        bar.immersionBar.setLightMode(true);
        bar.immersionBar.apply();
        View statusBarView = getViewById(R.id.crp);
        if (statusBarView != null) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ActivityUtils.getStatusBarHeight(this);
            }
        }
        getViewById(R.id.d23).post(new PostRunnable(this, 305));
        // The offline notice is made visible only when the network check fails at creation;
        // otherwise it keeps its layout visibility.
        if (!isOnline()) {
            getViewById(R.id.cdx).setVisibility(View.VISIBLE);
        }
        // The builder takes this activity as context and a scan callback as listener; the snapshot
        // made from it is what gets registered for network changes.
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.context = this;
        configBuilder.listener = new QrCodeScanCallback(this);
        ConfigSnapshot configSnapshot = new ConfigSnapshot(configBuilder);
        NetworkObserverServiceImpl.getInstance().addObserver(configSnapshot);
        this.networkObserver = configSnapshot;
        // The handler is enabled, set up, given this activity as its scan listener and started
        // before being stored, so the null checks in the lifecycle and touch handlers cover the
        // time before this.
        CaptureController captureController = new QRCodeScanHandler(this, this, (SurfaceView) getViewById(R.id.csb), (ViewfinderView) getViewById(R.id.d23), getViewById(R.id.c6v));
        captureController.enabled = true;
        captureController.setup();
        captureController.scanListener = this;
        captureController.start();
        this.scanner = captureController;
        getViewById(R.id.bin).setOnClickListener(new SharedViewClickDispatcher(this, 209));
        View iconView = getViewById(R.id.cjd);
        // Logs that the scan page's icon was shown, using fixed values, before its click listener
        // is attached.
        EventParams eventParams = new EventParams();
        eventParams.put("enter_from", "scan");
        eventParams.put("action_type", "show");
        eventParams.put("icon_type", "icon");
        AppLogEventTracker.logMap("qr_code_icon", eventParams.map);
        iconView.setOnClickListener(QrIconClickListener.INSTANCE);
        getViewById(R.id.bna).setOnClickListener(new SharedViewClickDispatcher(this, 206));
        getViewById(R.id.cn7).setOnClickListener(new SharedViewClickDispatcher(this, 207));
        // Reads both extras from the launch intent; a missing extra is reported as null.
        reportEnter(getIntent().getStringExtra("enter_from"), getIntent().getStringExtra("previous_page"));
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null only when onCreate did not reach the observer assignment, so there is nothing to
        // remove.
        ConfigSnapshot configSnapshot = this.networkObserver;
        if (configSnapshot != null) {
            NetworkObserverServiceImpl.getInstance().removeObserver(configSnapshot);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String previousPage = null;
        String enterFrom = intent != null ? intent.getStringExtra("enter_from") : null;
        if (intent != null) {
            previousPage = intent.getStringExtra("previous_page");
        }
        reportEnter(enterFrom, previousPage);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The camera scanner is paused with the activity and resumed in onResume.
        CaptureController captureController = this.scanner;
        if (captureController != null) {
            captureController.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CaptureController captureController = this.scanner;
        if (captureController != null) {
            captureController.resume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Flush pending pre-draw listeners while the transition crash workaround is active.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches go to the scanner first; the superclass still decides the return value.
        CaptureController captureController = this.scanner;
        if (captureController != null) {
            captureController.handleTouch(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }
}
