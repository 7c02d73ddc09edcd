/*
 * Runs a camera QR scanner page that also starts nearby peer discovery and listens for Bluetooth
 * adapter changes. onCreate sets up the status bar, registers the Bluetooth receiver and activity
 * callbacks, starts discovery, builds and starts the scan handler, wires click listeners and an
 * event-bus listener, then logs an enter event. onPause, onResume and touch events are forwarded
 * to the scanner, and onDestroy undoes the event-bus, nearby and receiver registrations. Context
 * attachment and configuration handling follow the same locale and split-install steps as the
 * other activities here.
 */
package com.ss.android.ugc.aweme.profile.qrcode.scan;

import app.feed.PlayerKitAppContext;
import app.feed.ActivityTracker;
import app.feed.ActivityUtils;
import app.feed.BaseEventActivity;
import app.feed.CaptureController;
import app.feed.SharedViewClickDispatcher;
import app.feed.EventBus;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.FragmentRiggerKt;
import app.feed.ImmersionBarUtils;
import app.feed.LocaleManager;
import app.feed.NearbyPeerConnector;
import app.feed.NearbyStatusUtils;
import app.feed.NearbyTransferScanHandler;
import app.feed.DebugModeChecker;
import app.feed.QrScanHost;
import app.feed.SpecFeedEventHandler;
import app.feed.AnchoredPopupToastBuilder;
import app.feed.ViewfinderView;
import app.feed.NamedStartupFeatureFlags;
import app.feed.InAppUpdateManager;

import app.lambda.PostRunnable;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class NearbyTransferQRcodeScanActivity extends BaseEventActivity implements QrScanHost {
    /**
     * Owns the Bluetooth state receiver and activity callback; registered in onCreate and
     * unregistered in onDestroy.
     */
    public final NearbyPeerConnector bluetoothReceiver = new NearbyPeerConnector(this);
    /**
     * Time of the last rate-limited toast in milliseconds; starts at 0.
     */
    public long lastToastTime;
    public final SpecFeedEventHandler nearbyStatusListener = new SpecFeedEventHandler(this, 2);
    public CaptureController scanner;
    /** The same controller as scanner, set with it in onCreate; NearbyScanDialogCancelListener pauses it through the scan handler. */
    public CaptureController captureController;
    /**
     * Set when the instance is constructed, before onCreate runs.
     */
    public long startTime = System.currentTimeMillis();
    public HashMap viewCache86;

    /**
     * Either value may be null when the intent lacks that extra; it is put into the params as is
     * and logged under enter_nearby_scan_page.
     */
    public static void reportEnter(String enterFrom, String enterMethod) {
        EventParams eventParams = new EventParams();
        eventParams.put("enter_from", enterFrom);
        eventParams.put("enter_method", enterMethod);
        AppLogEventTracker.logMap("enter_nearby_scan_page", eventParams.map);
    }

    @Override 
    public final View getViewById(int id) {
        if (this.viewCache86 == null) {
            this.viewCache86 = new HashMap();
        }
        View view = (View) this.viewCache86.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache86.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Shows at most one toast per 5000 ms: if the last toast was at t=10000, a call at 14000 is
     * dropped (4000 is not over 5000) while one at 15001 shows and sets the clock to 15001.
     * Because lastToastTime starts at 0, the first call always shows.
     */
    public final void showRateLimitedToast() {
        if (System.currentTimeMillis() - this.lastToastTime > 5000) {
            AnchoredPopupToastBuilder toastBuilder = new AnchoredPopupToastBuilder(this);
            toastBuilder.setTextRes(R.string.dp_);
            toastBuilder.show();
            this.lastToastTime = System.currentTimeMillis();
        }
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
        String enterFrom;
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        super.onCreate(bundle);
        setContentView(R.layout.v6);
        TuxImmersionBar bar = ImmersionBarUtils.getImmersionBar(this);
        bar.immersionBar.setBarColor(0);
        bar.immersionBar.setLightMode(true);
        bar.immersionBar.apply();
        // The placeholder view is resized in place to the status bar height, so content below it
        // clears the transparent bar.
        View statusBarView = getViewById(R.id.crp);
        if (statusBarView != null) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ActivityUtils.getStatusBarHeight(this);
            }
        }
        // Posting defers this work to a later pass of the main thread instead of running it inside
        // onCreate.
        getViewById(R.id.d23).post(new PostRunnable(this, 304));
        NearbyPeerConnector nearbyPeerConnector = this.bluetoothReceiver;
        // Listen for Bluetooth adapter state changes while the page is open.
        NearbyPeerConnector.registerReceiverSafely(PlayerKitAppContext.application, nearbyPeerConnector.advertisingHandler,
                new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"), "android.permission.BLUETOOTH");
        // Activity callbacks are registered before discovery starts, so both listeners are in
        // place when it begins.
        ActivityTracker.INSTANCE.register(this, nearbyPeerConnector.activityCallback);
        this.bluetoothReceiver.startNearbyDiscovery();
        // The handler gets the preview surface, viewfinder and a third view; it is enabled, set
        // up, given this activity as its scan listener and started, and only then stored, so the
        // null checks in the lifecycle and touch handlers cover the time before this.
        CaptureController captureController = new NearbyTransferScanHandler(this, this, (SurfaceView) getViewById(R.id.csb), (ViewfinderView) getViewById(R.id.d23), getViewById(R.id.c6v));
        captureController.enabled = true;
        captureController.setup();
        captureController.scanListener = this;
        captureController.start();
        this.scanner = captureController;
        this.captureController = captureController;
        View iconView = getViewById(R.id.cjd);
        // Logs that the nearby scan page was shown before the icon's click listener is attached.
        NearbyStatusUtils.sendPair("nearby_scan", "show");
        iconView.setOnClickListener(new SharedViewClickDispatcher(this, 204));
        getViewById(R.id.bna).setOnClickListener(new SharedViewClickDispatcher(this, 205));
        // Status events on this channel reach nearbyStatusListener until onDestroy removes it.
        EventBus.register("nearby_transfer_page_status", this.nearbyStatusListener);
        Intent intent = getIntent();
        String enterMethod = null;
        // Each extra is read separately; a null intent or a missing extra gives null, which is
        // still reported.
        if (intent != null) {
            enterFrom = intent.getStringExtra("enter_from");
        } else {
            enterFrom = null;
        }
        Intent intent2 = getIntent();
        if (intent2 != null) {
            enterMethod = intent2.getStringExtra("enter_method");
        }
        reportEnter(enterFrom, enterMethod);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreate: the event-bus listener is removed, nearby activity is
        // stopped, and the receiver is unregistered from the application context it was registered
        // on.
        EventBus.unregister("nearby_transfer_page_status", this.nearbyStatusListener);
        NearbyPeerConnector nearbyPeerConnector = this.bluetoothReceiver;
        nearbyPeerConnector.stopNearby();
        PlayerKitAppContext.application.unregisterReceiver(nearbyPeerConnector.advertisingHandler);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A reused instance logs a new enter event with the new intent's extras; the scanner and
        // listeners set up in onCreate stay as they are.
        super.onNewIntent(intent);
        String enterMethod = null;
        String enterFrom = intent != null ? intent.getStringExtra("enter_from") : null;
        if (intent != null) {
            enterMethod = intent.getStringExtra("enter_method");
        }
        reportEnter(enterFrom, enterMethod);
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
