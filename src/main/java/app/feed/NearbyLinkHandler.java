/*
 * Drives a nearby transmission over two links. onStart asks the BWDL engine to connect the
 * endpoint device, then picks or creates a P2P DataLink on the held ControlLink and either listens
 * or connects on it depending on secure; any failed precondition calls reset(). Messages travel as
 * control messages over the ControlLink. Cancelling tears down only the data link, and stop
 * disconnects the control link.
 */
package app.feed;

import android.content.Context;

import java.util.Arrays;

public final class NearbyLinkHandler extends Transmission {

    public ControlLink controlLink;
    public DataLink dataLink;
    public boolean listening;

    public boolean controlLinkDone;
    public boolean dataLinkDone;

    public NearbyLinkHandler(TransferInfo params, TransferParams info, Endpoint endpoint, boolean requireServer) {
        super(info, params, endpoint, requireServer);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Setup ControlLink
        do {
            // Each setup block is a do/while(false) so a failed check can break out. A failure in
            // the first block does not stop the data-link block from running.
            if (controlLinkDone) break;
            // Both the scan and the connect permission are checked against the application
            // context.
            if (!NearbyPermissions.canScan(AppEnvironmentHolder.application) || !NearbyPermissions.canConnect(AppEnvironmentHolder.application)) {
                reset();
                break;
            }
            
            if (!(endpoint instanceof BwdlDeviceInfo)) {
                reset();
                break;
            }

            BWDLManager eng = BwdlManager.engine;
            if (eng == null || !eng.connectDevice(((BwdlDeviceInfo) endpoint).device)) {
                reset();
            }

        } while (false);

        // Setup DataLink
        do {
            if (dataLinkDone) break;
            if (!ScanHost.isAvailable()) {
                reset();
                break;
            }

            // Arrays.equals compares length and elements, so only a link whose transports array is
            // exactly [P2P] is reused.
            TransportType[] transports = {TransportType.P2P};
            ControlLink controlLink = this.controlLink;
            DataLink dataLink;
            if (controlLink == null) {
                dataLink = null;
            } else {
                LogFormat.formatLog("ControlLink", "createDataLink");
                // A control link with no data links gets a new one built from its own context and
                // link properties. One that already has links never gets another, and yields null
                // when none of them match.
                if (controlLink.dataLinks.isEmpty()) {
                    Context context = controlLink.context;
                    LinkProperties linkInfo = controlLink.linkInfo;

                    dataLink = new DataLink(context, linkInfo, transports);
                    controlLink.addDataLink(dataLink);
                } else {
                    dataLink = null;
                    for (DataLink l : controlLink.dataLinks) {
                        if (Arrays.equals(l.transports, transports)) {
                            dataLink = l;
                            LogFormat.formatLog("ControlLink", "Same data link's types");
                            break;
                        }
                    }
                    if (dataLink == null) LogFormat.formatLog("ControlLink", "DataLink is already exit with difference types");
                }
            }

            // Assigned even when null, which leaves onCancel with nothing to disconnect.
            this.dataLink = dataLink;
            if (secure) {
                // listening is set before the null check, so listening is attempted at most once
                // per handler, even when no data link was found on that call.
                if (!listening) {
                    listening = true;
                    if (dataLink != null) {
                        LogFormat.formatLog("DataLink", "listen");
                        // In ActiveState with no active transport, the link reports connected
                        // upward at once, and with a transport it listens. In any other state, the
                        // state machine gets message 1112.
                        if (dataLink.sm.getCurrentSmStateName().equals("ActiveState")) {
                            if (dataLink.activeTransport == null) {
                                dataLink.sendConnectedToUpper();
                            } else {
                                dataLink.protocolListen();
                            }
                        } else {
                            dataLink.sm.sendMessage(1112, 0, 0, null);
                        }
                    }
                }
            } else {
                if (dataLink != null) {
                    LogFormat.formatLog("DataLink", "connect");
                    // Without a peer device, the state machine gets 1125 with argument 0.
                    // Otherwise message 1113 with the peer device is always sent, after any direct
                    // connect made in ActiveState.
                    if (dataLink.linkInfo.getPeerDevice() == null) {
                        dataLink.sm.sendMessage(1125, 0, 0, Integer.valueOf(0));
                    } else {
                        if (dataLink.sm.getCurrentSmStateName().equals("ActiveState")) {
                            if (dataLink.activeTransport == null) {
                                dataLink.sendConnectedToUpper();
                            } else {
                                dataLink.protocolConnect();
                            }
                        }
                        dataLink.sm.sendMessage(1113, 0, 0, dataLink.linkInfo.getPeerDevice());
                    }
                }
            }
        } while (false);
    }

    @Override
    public void onMessage(String message) {
        if (controlLink != null) {
            // A type 5 control message carries the text in its country field. With no control
            // link, the message is dropped.
            ControlMessage msg = new ControlMessage();
            msg.type = 5;
            msg.country = message;
            controlLink.writeData(msg.toBytes());
        }
    }
    
    @Override
    public void onCancel() {
        // Only the data link is disconnected here; the control link stays up until stop.
        DataLink dataLink = this.dataLink;
        if (dataLink != null) dataLink.disconnect();
    }

    @Override
    public void stop() {
        super.stop();
        // This clears every transfer session held in BwdlManager, not just this handler's.
        BwdlManager.transferSessions.clear();
        do {
            // The control link is disconnected last, after super.stop() and the session clear.
            ControlLink controlLink = this.controlLink;
            if (controlLink != null) {
                controlLink.disconnect();
            }
        } while (false);
    }
}
