package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the Bluetooth advertising engine, the sibling of DiscoveryEngine: it
 * advertises nothing here, so it never runs. BWDLManager sees it as not running and reports
 * "adv engine not running" (startAdvertising answers false); the members below only keep the
 * state its callers touch.
 */
public final class AdvEngine {
    public final Context context;
    public String tag = "AdvEngine";
    /** Stays false: nothing is advertised. */
    public boolean running = false;
    public boolean started = false;
    /** Extended advertising is not offered by this stand-in, so there is no advertiser. */
    public boolean advertiserSupported = false;
    public ExtAdvertiser advertiser;
    public final Object advLock = new Object();
    public List<HashMap<ControlLinkListenerBase, AdvPacket>> advDataList = new CopyOnWriteArrayList<>();
    public final AdvDataHolder advDataHolder = new AdvDataHolder();
    public List<ControlLinkListenerBase> callbacks = new CopyOnWriteArrayList<>();
    /** Receives the engine's start/stop messages; nothing is sent over the air, so it drops them. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdvEngine(Context context, AdvConfig config) {
        this.context = context;
    }

    /** Nothing is on air, so no peer is advertising. */
    public final boolean isAdvertising(ControlLinkListenerBase peer) {
        return false;
    }

    /** Drops the peer's queued advertising entries. */
    public final void stopAdvertising(ControlLinkListenerBase peer) {
        synchronized (advLock) {
            for (HashMap<ControlLinkListenerBase, AdvPacket> entry : advDataList) {
                if (entry.containsKey(peer)) {
                    advDataList.remove(entry);
                }
            }
        }
    }

    public final void removeCallback(ControlLinkListenerBase peer) {
        callbacks.remove(peer);
    }

    public final void stop() {
        running = false;
        started = false;
    }

    /** The packets queued for advertising. */
    public static final class AdvDataHolder {
        public final AdvData advData = new AdvData();
    }

    public static final class AdvData {
        public final List<AdvPacket> packets = new ArrayList<>();
    }
}
