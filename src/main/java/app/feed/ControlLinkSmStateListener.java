/*
 * Receives the control-link state machine's transitions, logs each one and reports them to the
 * ControlLink. Entering the active state reports a connection, entering the disconnected state
 * reports a disconnection and cleans up, and error code 200 on any other transition reports a
 * connect failure to the protocol.
 */
package app.feed;

import com.sdk.bwdl.BWDLDevice;
import com.sdk.bwdl.StateMachine.ControlLinkSM;

/**
 * Listener that bridges connection control state-machine transitions.
 */
public final class ControlLinkSmStateListener implements ControlLinkSM.IControlLinkSMListener {

    public ControlLink link;

    public ControlLinkSmStateListener(ControlLink controlLink, byte unused) {
        link = controlLink;
    }

    @Override
    public final void onStateChanged(
            final BWDLDevice device,
            ControlLinkState oldState,
            ControlLinkState newState,
            int errorCode) {

        LogFormat.formatLog("ControlLink", "ControlLinkSM transform\uff1a" + oldState + " to " + newState);

        // The closed flag serves as a "connection already reported" guard here, so a repeated
        // ActiveState transition sends only one connected report.
        if (newState == ControlLinkState.ActiveState && !link.closed) {
            link.sendConnectedToUpper();
            link.closed = true;
        } else if (newState == ControlLinkState.DisconnectedState) {
            link.sendDisconnectedToUpper();
            link.cleanup();
        } else if (errorCode == 200) {
            // Report the failed connection to the upper layer
            ControlLink controlLink = link;
            LogFormat.formatLog("ControlLink", "sendConnectFailToUpper");
            // With no protocol attached, the failure is only logged.
            if (controlLink.linkInfo.protocol != null) {
                controlLink.linkInfo.protocol.onEventConnectFail(controlLink.linkInfo.getDevice());
            }
        }
    }
}
