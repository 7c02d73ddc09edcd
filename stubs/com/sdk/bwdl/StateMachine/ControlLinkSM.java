// Stand-in for the outside Bluetooth/Wi-Fi link SDK: the control-link state machine of one peer
// device. There is no radio here, so a connection request (message 100) fails at once and the
// machine stays in DisconnectedState; a disconnect request (message 101) reports DisconnectedState.
package com.sdk.bwdl.StateMachine;

import android.content.Context;
import app.feed.ControlLink;
import app.feed.ControlLinkState;
import com.sdk.bwdl.BWDLDevice;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControlLinkSM {
    public interface IControlLinkSMListener {
        void onStateChanged(BWDLDevice device, ControlLinkState fromState, ControlLinkState toState, int reason);
    }

    /** Applies a channel configuration; reached only from ConfigurationState on, which this stand-in never enters. */
    public static class ChannelConfiguration {
        public void channelConfig(String advConfigKey) {
        }
    }

    /** Carries commands to the peer; reached only in ActiveState, which this stand-in never enters. */
    public static class ControlLinkHandler {
        public void sendMessageWithParam(int what, int arg1, int arg2, Object obj) {
        }

        public void sendMessageWithParamDelay(int what, int arg1, int arg2, Object obj, long delayMs) {
        }
    }

    private static final int MSG_CONNECT = 100;
    private static final int MSG_DISCONNECT = 101;
    private static final int REASON_CONNECT_FAIL = 200;

    public final Context mContext;
    public final BWDLDevice mDevice;
    public volatile ControlLinkState mCurrentState = ControlLinkState.DisconnectedState;
    public final ChannelConfiguration mChannelConfiguration = new ChannelConfiguration();
    public final ControlLinkHandler mControlLinkHandler = new ControlLinkHandler();
    public final List<ControlLink> mControlLinkList = new CopyOnWriteArrayList<>();
    private final List<IControlLinkSMListener> listeners = new CopyOnWriteArrayList<>();

    public ControlLinkSM(Context context, BWDLDevice device) {
        mContext = context;
        mDevice = device;
    }

    public void setControlLinkSMListener(IControlLinkSMListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeControlLinkSMListener(IControlLinkSMListener listener) {
        listeners.remove(listener);
    }

    public void addControlLinkToSm(ControlLink link) {
        mControlLinkList.add(link);
    }

    public void removeControlLinkToSm(ControlLink link) {
        mControlLinkList.remove(link);
    }

    public void sendMessage(int what, Object obj) {
        BWDLDevice device = obj instanceof BWDLDevice ? (BWDLDevice) obj : mDevice;
        if (what == MSG_CONNECT) {
            moveTo(device, ControlLinkState.DisconnectedState, REASON_CONNECT_FAIL);
        } else if (what == MSG_DISCONNECT) {
            moveTo(device, ControlLinkState.DisconnectedState, 0);
        }
    }

    /** The same message with two int arguments; this stand-in acts on what and obj only. */
    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        sendMessage(what, obj);
    }

    private void moveTo(BWDLDevice device, ControlLinkState state, int reason) {
        ControlLinkState from = mCurrentState;
        mCurrentState = state;
        for (IControlLinkSMListener listener : listeners) {
            listener.onStateChanged(device, from, state, reason);
        }
    }

    public void cleanup() {
        listeners.clear();
        mControlLinkList.clear();
        mCurrentState = ControlLinkState.DisconnectedState;
    }
}
