/*
 * Tracks wired and Bluetooth audio outputs as a bit mask in routeState (bit 1 from the wired
 * checks, bit 2 from the Bluetooth checks) and tells HeadsetListeners when the mask changes. The
 * mask starts as 65280. Every reader treats that value as unknown and replaces it by calling
 * queryRouteState against AudioManager. addRouteState and removeRouteState set or clear one bit
 * and notify listeners only when the mask really changes. addListener, removeListener and
 * HeadsetReceiver's broadcast handling all hand their work to the same main-looper handler through
 * runOnHandler.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.ss.ttvideoengine.f.e;
import com.ss.ttvideoengine.f.f;

import java.util.ArrayList;
import java.util.List;

public class AudioRouteMonitor {

    public final Context context;

    public final Handler handler;

    /**
     * Shared monitor, created on the first getInstance call and reused afterwards.
     */
    public static AudioRouteMonitor instance;

    public HeadsetReceiver headsetReceiver;

    public final List<HeadsetListener> listeners = new ArrayList<>();

    /**
     * Bits: 1 for wired, 2 for Bluetooth. 65280 means not yet queried or the last query failed,
     * and each reader re-queries while that value is stored.
     */
    public volatile int routeState = 65280;

    /**
     * Read by queryRouteState when feature flag 4 is on. Until this is true, the query reports 1
     * without asking AudioManager.
     */
    public volatile boolean receiverRegistered;

    public AudioRouteMonitor(Context context) {
        // Application context, so the process-wide singleton does not keep a shorter-lived context
        // alive.
        this.context = context.getApplicationContext();

        Looper looper = Looper.getMainLooper();
        // Built on the main looper, so every task sent through runOnHandler runs on the main
        // thread.
        handler = new Handler(looper);
    }

    public static AudioRouteMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioRouteMonitor.class) {
                if (instance == null) {
                    instance = new AudioRouteMonitor(context);
                }
            }
        }

        return instance;
    }

    /**
     * Registers through the given context. If that throws and the crash optimizer's fixedOpen() is
     * true, registration is retried through the optimizer without the context; otherwise the
     * original exception propagates.
     */
    public static Intent registerReceiverSafely(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        try {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(broadcastReceiver, intentFilter);
            }
            throw e;
        }
    }

    /**
     *  在指定的Handler线程中执行传入的Runnable任务
     */
    public static void runOnHandler(Handler handler, Runnable runnable) {
        // On the handler's own looper the task runs synchronously before this returns. From any
        // other thread it is queued, and this returns at once.
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private void notifyListeners(boolean bluetoothConnected) {
        if (!this.listeners.isEmpty()) {
            try {
                // The try wraps the whole loop, so an exception from one listener ends this pass
                // for the rest and is only printed.
                for (int i = 0; i < this.listeners.size(); i++) {
                    HeadsetListener listener = this.listeners.get(i);
                    if (listener != null) {
                        // The first argument is true when either bit is set. The second is the
                        // caller's value, not read from the mask.
                        listener.onHeadsetStateChanged(this.isHeadsetConnected() || this.isBluetoothConnected(), bluetoothConnected);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh mask from AudioManager without storing it. It returns 65280 when AudioManager
     * is missing or any call throws.
     */
    public static int queryRouteState(AudioRouteMonitor monitor, Context context) {
        AudioManager audioManager;
        if (FlagUtils.hasFlag(PlaybackConfigHolder.config.featureFlags, 4L) && !monitor.receiverRegistered) {
            return 1;
        }
        try {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                VideoEngineLogger.warn("HeadsetStateMonitor", "AudioManager is null");
                return 65280;
            }
            // getDevices exists only from API 23, so older releases, and API 25 as well, use the
            // boolean queries. For example, wired on plus A2DP on gives 1 | 2 = 3.
            if (Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT == 25) {
                int res = audioManager.isWiredHeadsetOn() ? 1 : 0;
                return res | ((audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()) ? 2 : 0);
            } else {
                int res = 0;
                // Scans the output devices. Types 3 or 4 add bit 1 and types 7 or 8 add bit 2, so
                // two devices of one kind still set only one bit.
                for (AudioDeviceInfo audioDeviceInfo : audioManager.getDevices(2)) {
                    if (audioDeviceInfo.getType() == 3 || audioDeviceInfo.getType() == 4) {
                        res |= 1;
                        audioDeviceInfo.getProductName();
                    }
                    if (audioDeviceInfo.getType() == 8 || audioDeviceInfo.getType() == 7) {
                        res |= 2;
                        audioDeviceInfo.getProductName();
                    }
                }
                return res;
            }
        } catch (Throwable th) {
        }

        return 65280;
    }

    public final void addRouteState(int stateFlag) {
        // Resolve an unknown mask first, so the OR below works on real bits.
        if (routeState == 65280) {
            routeState = queryRouteState(this, this.context);
        }

        // Example: mask 1 with flag 2 gives 3, and listeners are told with bluetoothConnected
        // true. Flag 1 on mask 1 gives 1 again, so the method returns without notifying.
        int a = routeState | stateFlag;

        if (a == routeState) {
            return;
        }

        routeState = a;
        this.notifyListeners(stateFlag == 2);
    }

    public final void addListener(HeadsetListener listener) {
        runOnHandler(this.handler, new e(this, listener));
    }

    public final void removeRouteState(int stateFlag) {
        if (routeState == 65280) {
            routeState = queryRouteState(this, context);
        }

        // Clears the flag's bits. Mask 3 with flag 1 gives ~1 & 3 = 2, and listeners then get
        // isBluetoothConnected(), here true. Clearing a bit that is not set returns silently.
        int a = ~stateFlag & routeState;
        if (a == routeState) {
            return;
        }

        routeState = a;
        notifyListeners(isBluetoothConnected());
    }

    public final void removeListener(HeadsetListener listener) {
        runOnHandler(handler, new f(this, listener));
    }

    public final boolean isHeadsetConnected() {
        // Both getters retry the query on an unknown mask. If it is still unknown they answer
        // false and leave 65280 stored for the next call.
        if (this.routeState == 65280) {
            this.routeState = queryRouteState(this, this.context);
            if (this.routeState == 65280) {
                return false;
            }
        }
        return (this.routeState & 1) != 0;
    }

    public final boolean isBluetoothConnected() {
        if (this.routeState == 65280) {
            this.routeState = queryRouteState(this, this.context);
            if (this.routeState == 65280) {
                return false;
            }
        }
        return (this.routeState & 2) != 0;
    }

}
