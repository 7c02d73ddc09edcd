/*
 * Lists nearby peers for a scan page and opens a transfer to one chosen peer.
 * startNearbyDiscovery() seeds the list from the tracker and registers this object for scan
 * results, and each result replaces the list. While pendingConnect is set, a scan result that
 * contains the peer whose key equals connectedPeerId triggers connectPeer(). connectPeer() builds
 * and attaches a Transfer, and resetConnection() later starts it.
 */
package app.feed

import Y.ChangeObserver
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.CopyOnWriteArrayList

class NearbyPeerConnector(val context: Context) : ScanListener {

    /**
     * A copy-on-write list, so readers on other threads can iterate it while scan results replace
     * its contents.
     */
    val peers = CopyOnWriteArrayList<NearbyPeerItem>()

    @Volatile
    var connectedPeerId: String? = null

    @Volatile
    var connectRequest: Transfer? = null

    /**
     * Set elsewhere; while it is true, each scan result is checked for the awaited peer.
     */
    var pendingConnect: Boolean = false

    @JvmField @Volatile
    var onPeerIdChanged: ((String) -> Unit)? = LambdaHandler.getCached(171) as (String) -> Unit

    @JvmField @Volatile
    var onError: ((Throwable) -> Unit)? = LambdaHandler.getCached(170) as (Throwable) -> Unit

    val receiverHolder: P2pPeerTracker? =
        P2pPeerTracker.instanceRef?.get() as P2pPeerTracker?

    @JvmField
    val advertisingHandler: BluetoothStateReceiver2 = BluetoothStateReceiver2(this)

    @Suppress("UNCHECKED_CAST")
    val timeoutSignal: ChangeListener<Boolean> = ChangeObserver(this, 402) as ChangeListener<Boolean>

    /** The class's Boolean observer (timeoutSignal), which the scan page registers with ActivityTracker for its lifetime. */
    @JvmField
    val activityCallback: ChangeListener<Boolean> = timeoutSignal

    val mainHandler: Handler = Handler(Looper.getMainLooper())


    /**
     * Registers as a scan listener and starts LazyInitializer on a pool executor only when a P2P
     * manager exists; the tracker's known peers are added either way.
     */
    fun startNearbyDiscovery() {
        val tracker = receiverHolder
        if (tracker != null) {
            val list = tracker.peerEntries
            peers.addAll(list)
        }
        if (NearbyTransferUtils.getP2pManager() != null) {
            NearbyP2pManager.addListener(this)
            val initializer = LazyInitializer(this, 496)
            FunctionTaskExecutors.submitAsync(ThreadPools.executor(), initializer)
        }
    }

    /**
     * The P2P manager is stopped only while the tracker reports an active session; otherwise the
     * listener is just removed.
     */
    fun stopNearby() {
        if (NearbyTransferUtils.getP2pManager() != null) {
            NearbyP2pManager.removeListener(this)
            val tracker = receiverHolder
            if (tracker != null && tracker.isSessionActive()) {
                NearbyP2pManager.stop(context)
            }
        }
    }

    override fun onScanError(i: Int) {}

    /**
     * Endpoints without a device name are dropped, and the whole list is swapped for the new
     * result, so peers missing from this scan disappear.
     */
    override fun onScanResult(result: NearbyP2pScanResult) {
        val collection = ArrayList<NearbyPeerItem>()
        for (endpoint in result.endpoints) {
            val advertisingData = endpoint.advertisingData
            var deviceName: String? = null
            if (advertisingData != null) {
                deviceName = advertisingData.deviceName
            }
            if (deviceName != null && deviceName.isNotEmpty()) {
                collection.add(NearbyPeerItem(deviceName, endpoint))
            }
        }
        peers.clear()
        peers.addAll(collection)
        if (pendingConnect) {
            val match = peers.firstOrNull { it.key == connectedPeerId }
            if (match != null) {
                connectPeer(match)
                // This clears every callback and message queued on mainHandler once the awaited
                // peer has been found and connected.
                mainHandler.removeCallbacksAndMessages(null)
                pendingConnect = false
            }
            return
        }
    }

    /**
     * Runs only for the peer whose key matches connectedPeerId, and clearing that id makes a
     * repeat call for the same item do nothing.
     */
    fun connectPeer(item: NearbyPeerItem) {
        if (item.key != connectedPeerId) {
            return
        }
        var request: Transfer? = null
        connectedPeerId = null
        System.currentTimeMillis()
        val user: User? = ProfileServiceProxy.INSTANCE.getUser(true)
        val p2pManager = NearbyTransferUtils.getP2pManager()
        if (p2pManager != null) {
            // Without a logged-in user, the request carries an empty uid.
            val uid = user?.uid ?: ""
            val created = p2pManager.buildConnectRequest(TransferParams(2, uid), item.value)
            if (created != null) {
                created.attach(context, NearbyTransferCallbackAdapter(this))
                request = created
            }
        }
        // connectRequest becomes null when there is no P2P manager or the build returns null, and
        // resetConnection() then has nothing to start.
        connectRequest = request
    }

    /**
     * Replaces both callback lambdas with other cached ones, starts the prepared request and
     * clears it, so a second call starts nothing.
     */
    fun resetConnection() {
        try {
            this.onPeerIdChanged = LambdaHandler.getCached(168) as (String) -> Unit
            this.onError = LambdaHandler.getCached(169) as (Throwable) -> Unit
            connectRequest?.start()
            connectRequest = null
        } catch (e: Throwable) {
            ErrorWrapper(e)
        }
    }

    companion object {

        /**
         * Calls the platform registerReceiver with no scheduler handler. If that throws, the
         * exception is rethrown unless ReceiverRegisterCrashOptimizer.fixedOpen() is true, in
         * which case registration is retried through the optimizer.
         */
        @JvmStatic
        fun registerReceiverSafely(
            context: Context,
            receiver: BroadcastReceiver?,
            filter: IntentFilter?,
            permission: String?
        ): Intent? {
            try {
                return context.registerReceiver(receiver, filter, permission, null)
            } catch (e: Exception) {
                if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    throw e
                }
                return ReceiverRegisterCrashOptimizer.registerReceiver(
                    receiver,
                    filter,
                    permission,
                    null
                )
            }
        }
    }

}
