// Stand-in for the outside Bluetooth/Wi-Fi link SDK: the data-link state machine of one link.
// There is no radio or peer socket here: listen/connect requests (1115, 1116) fail and report
// DisconnectedState, and disconnect requests (1122, 1123) report DisconnectedState. States are
// reported by name.
package com.sdk.bwdl.StateMachine;

import android.content.Context;
import app.feed.DataLink;
import app.feed.DataLinkState;
import app.feed.LinkProperties;
import com.sdk.bwdl.BWDLDevice;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataLinkSM {
    public interface IDataLinkSMListener {
        void onStateChanged(String oldState, String newState);
    }

    private static final int MSG_LISTEN = 1115;
    private static final int MSG_CONNECT = 1116;
    private static final int MSG_DISCONNECT = 1122;
    private static final int MSG_STOP_TRANSFER = 1123;

    public final Context mContext;
    public final DataLink mDataLink;
    public final LinkProperties mLinkProperties;
    public BWDLDevice mBWDLDeviceL2;
    public SocketChannel mSocketChannel;
    private volatile String currentState;
    private final List<IDataLinkSMListener> listeners = new CopyOnWriteArrayList<>();

    public DataLinkSM(Context context, DataLink dataLink, LinkProperties linkProperties, DataLinkState initialState) {
        mContext = context;
        mDataLink = dataLink;
        mLinkProperties = linkProperties;
        currentState = initialState.name();
    }

    public void setDataLinkSMListener(IDataLinkSMListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDataLinkSMListener(IDataLinkSMListener listener) {
        listeners.remove(listener);
    }

    public String getCurrentSmStateName() {
        return currentState;
    }

    public void sendMessage(int what) {
        sendMessage(what, 0, 0, null);
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        if (what == MSG_LISTEN || what == MSG_CONNECT || what == MSG_DISCONNECT || what == MSG_STOP_TRANSFER) {
            moveTo(DataLinkState.DisconnectedState.name());
        }
    }

    private void moveTo(String state) {
        String from = currentState;
        currentState = state;
        for (IDataLinkSMListener listener : listeners) {
            listener.onStateChanged(from, state);
        }
    }

    public void cleanup() {
        listeners.clear();
        currentState = null;
    }
}
