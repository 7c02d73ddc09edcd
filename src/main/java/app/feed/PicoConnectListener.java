/*
 * Follows one pico connection for a NearbyTransferManager and logs its timings. onStart cancels
 * everything pending on the handler, logs the connect time and starts a transfer to the peer's
 * address. onMessage installs the manager's sender and receiver with progress callbacks, then
 * executes the message as a task. onCancel and onClose log the time since startTime, and onClose
 * also reports a disconnect between the two uids.
 */
package app.feed;

import android.os.Handler;

import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.net.InetAddress;

public final class PicoConnectListener implements TransmissionConnectionCallback {

    public final NearbyTransferManager connection;
    public Handler handler;
    public final long startTime;
    /**
     * Starts at -1. onMessage measures from it, so it must hold a real time before a message
     * arrives.
     */
    public long orderTime;

    public PicoConnectListener(NearbyTransferManager connection, Handler handler, long startTime) {
        this.connection = connection;
        this.handler = handler;
        this.startTime = startTime;

        this.orderTime = -1;
    }

    @Override
    public void onStart() {
        // A null token removes every pending callback and message on this handler, not only those
        // of this listener.
        this.handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - this.startTime;

        Transmission conn = this.connection.connection;
        InetAddress addr = conn.info.address;
        String address = addr != null ? addr.getHostAddress() : null;
        long then = System.currentTimeMillis();

        NearbyPerfLogger.logDuration("nearby_network_finish_pico_connect", elapsed);

        // The task key starts as the peer's host address, or null when there is none, and is
        // replaced by the offline tip whenever one exists.
        TaskKeyHolder task = new TaskKeyHolder(address);
        String tip = OfflineModeServiceImpl.getInstance().getOfflineTip();
        if (tip != null) task.value = tip;
        SimKitServiceLocator.getService().getTransferManager().transfer(task, new NearbyNetworkCallback(this, then));
    }

    @Override
    public void onMessage(String message) {
        
        long elapsed = System.currentTimeMillis() - this.orderTime;
        NearbyPerfLogger.logDuration("nearby_network_finish_order_receive", elapsed);

        NearbyTransferManager manager = this.connection;
        FirstPicoCallback a = new FirstPicoCallback(this);
        // The sender and the receiver are both installed on the manager before the task manager
        // executes the message.
        manager.sender = new NearbyTransferSender(message, a);
        SecondPicoCallback b = new SecondPicoCallback(this);
        LazyInitializer c = new LazyInitializer(this, 497);
        manager.receiver = new NearbyTransferReceiver(message, b, c);
        SimKitServiceLocator.getService().getTaskManager().execute(message);
    }

    @Override
    public void onCancel() {
        NearbyPerfLogger.logDuration("nearby_network_pico_disconnect", System.currentTimeMillis() - this.startTime);
    }

    @Override
    public void onClose() {
        // Both the report and the logged duration use the same manager's uids and this listener's
        // startTime.
        NearbyStatusReporter.reportTransferStatus(this.connection.selfUid, "disconnect", this.connection.peerUid);
        NearbyPerfLogger.logDuration("nearby_network_pico_connect_failed", System.currentTimeMillis() - this.startTime);
    }
}
