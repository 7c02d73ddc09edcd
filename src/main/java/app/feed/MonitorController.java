/*
 * Static switchboard for performance monitoring. It holds scene and activity state, a UI handler,
 * and the two app-state observers that RegisterListenersTask adds to ActivityTracker and
 * UnregisterListenersTask removes. stopMonitoring ends an active session: it unregisters the
 * battery receiver and ignores any failure, passes sceneIndex to the home page service, and posts
 * the observer removal to the main looper.
 */
package app.feed;

import Y.AppStateObserver;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MonitorController {
    public static final BooleanCallback sceneObserver;
    public static boolean monitoring;
    public static String currentScene;
    /** The id addCallback gave the scene logger. */
    public static int lastTabId;
    public static int sceneIndex;
    public static WeakReference<Activity> topActivity;
    public static Handler uiHandler;
    public static final Function2<String, String, Unit> logger;
    public static final AppStateObserver attachCallback;
    public static final AppStateObserver detachCallback;
    public static boolean memoryEnabled;
    public static boolean autoStartEnabled;

    static {
        sceneObserver = new DefaultSceneListener();
        MonitorController.currentScene = "HOME";
        // Stays -1 until a scene index is set.
        MonitorController.sceneIndex = -1;
        logger = (Function2) new CallbackFactory(19);
        attachCallback = new AppStateObserver(5);
        detachCallback = new AppStateObserver(4);
        MonitorController.autoStartEnabled = true;
        MonitorController.memoryEnabled = true;
    }


    public static void stopMonitoring() {
        // The monitoring flag makes a second call a no-op.
        if (!MonitorController.monitoring) {
            return;
        }
        try {
            BatteryMonitor.getAppContext().unregisterReceiver(BatteryMonitor.getMonitor());
        }
        catch (Throwable t) {}
        HomePageServiceImpl.getHomePageService(false).isPanelVisible(MonitorController.sceneIndex);

        final Handler handler = new Handler(Looper.getMainLooper());
        // The removal runs on the main thread later, while monitoring is cleared at once, before
        // it runs.
        handler.post(UnregisterListenersTask.instance);
        MonitorController.monitoring = false;
    }


    public static void sendMessageToUi(final int what) {
        final Handler uiHandler = MonitorController.uiHandler;
        // Messages are dropped while no UI handler is set.
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(what);
        }
    }
}
