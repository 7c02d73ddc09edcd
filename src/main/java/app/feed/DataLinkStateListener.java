package app.feed;

import com.sdk.bwdl.StateMachine.DataLinkSM;

/**
 * Listener that bridges data link state-machine transitions.
 */
public final class DataLinkStateListener implements DataLinkSM.IDataLinkSMListener {

    public DataLink dataLink;

    public DataLinkStateListener(DataLink link, byte unused) {
        dataLink = link;
    }

    @Override
    public final void onStateChanged(String oldState, String newState) {
        LogFormat.formatLog("DataLink", "DataLinkSM transform\uff1a" + oldState + " to " + newState);

        // newState must be non-null. States are compared by name, so the spelling must match the
        // state machine exactly.
        if (newState.equals("TransferringState")) {
            dataLink.sendConnectedToUpper();
        } else if (newState.equals("ActiveState")) {
            // With no active transport the link counts as connected at once. Otherwise a role of 2
            // connects and any other role listens. The role is the P2P group role P2pStateReceiver
            // keeps (1 owner, 2 client): a client connects to the group owner's address.
            if (dataLink.activeTransport == null) {
                dataLink.sendConnectedToUpper();
            } else {
                LogFormat.formatLog("DataLink", "executeL4Connection");
                if (dataLink.p2pSession.p2pManager.lastGroupRole == 2) {
                    dataLink.protocolConnect();
                } else {
                    dataLink.protocolListen();
                }
            }
        } else if (newState.equals("DisconnectedState")) {
            // The listener is detached before reporting, so no further transitions reach this
            // object.
            dataLink.linkInfo.setListener(null);
            // Report the disconnection to the upper layer
            DataLink link = dataLink;
            LogFormat.formatLog("DataLink", "sendDisconnectedToUpper");
            if (link.linkInfo.protocol != null) {
                link.linkInfo.protocol.onEventDisconnected(link);
            }
            // Cleanup runs only after release. An unreleased link stays reusable after disconnect.
            if (dataLink.released) {
                dataLink.cleanup();
            }
        }
    }
}
