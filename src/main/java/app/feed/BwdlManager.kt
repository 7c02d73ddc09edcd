/*
 * Acts as the Bluetooth-based nearby backend: it wraps one BWDLManager engine and keeps the
 * bookkeeping for pending connect tasks, pending incoming transfer requests and open transfer
 * sessions in shared maps. configure() must run first, because it creates the engine, the
 * advertising config and the scan and advertising engines. Until then, the scan, advertise and
 * stop calls find no engine and do nothing beyond their permission checks. Incoming requests sit
 * in transferRequests until requestConnection() accepts them or disconnect() refuses them; both
 * send a control message over the peer's ControlLink. An accepted request moves into
 * transferSessions under the new session's id, where findTransmission() looks it up.
 */
package app.feed

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import android.os.Message
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object BwdlManager : NearbyBackend {

    /**
     * Stays null until configure() succeeds, so every method that starts with an engine check does
     * nothing before that.
     */
    @JvmField
    var engine: BWDLManager? = null

    @JvmField
    var discoveryCallback: ScanListener? = null

    @JvmField
    var connectionCallback: TransferListener? = null

    @JvmField
    var advertisingCallback: PeerFilter? = null

    @JvmField
    var listeners: MutableList<Endpoint> = CopyOnWriteArrayList()

    /**
     * Pending outgoing connect tasks, keyed by task id, which the lookup helpers search by
     * ControlLink or BluetoothDevice.
     */
    @JvmField
    val connectRequests: MutableMap<String, NearbyConnectTask> = ConcurrentHashMap()

    /**
     * Incoming transfer requests keyed by peer id; an entry lives here only until
     * requestConnection() or disconnect() handles it.
     */
    @JvmField
    val transferRequests: MutableMap<String, ControlLinkDevice> = ConcurrentHashMap()

    /**
     * Accepted sessions keyed by session id, searched by either their control link or their data
     * link.
     */
    @JvmField
    val transferSessions: MutableMap<String, NearbyLinkHandler> = ConcurrentHashMap()

    /**
     * configure() installs this handler as the session peer, which then becomes
     * BWDLManager.localPeer, the key used to register and unregister scan and advertising
     * callbacks.
     */
    @JvmField
    val defaultCallback: ControlLinkListenerBase = DeviceLinkHandler()

    /**
     * Per-request timestamps in milliseconds, read by getActiveDuration() and dropped together
     * with the connect request.
     */
    @JvmField
    val lastActiveTimes: MutableMap<String?, Long> = LinkedHashMap()

    @JvmStatic
    fun removeConnectRequest(requestId: String) {
        lastActiveTimes.remove(requestId)
        connectRequests.remove(requestId)
    }

    @JvmStatic
    fun findConnectRequest(link: ControlLink?): NearbyConnectTask? {
        for (task in connectRequests.values) {
            if (task.controlLink == link) {
                return task
            }
        }
        return null
    }

    @JvmStatic
    fun findConnectRequestByDevice(device: BluetoothDevice?): NearbyConnectTask? {
        for (task in connectRequests.values) {
            if (task.endpoint.device == device) {
                return task
            }
        }
        return null
    }

    /**
     * Removes the task before reporting the error, so the listener already sees the task gone, and
     * then closes its control link.
     */
    @JvmStatic
    fun completeConnect(request: NearbyConnectTask, reason: Int) {
        removeConnectRequest(request.id)
        connectionCallback?.onError(request, reason)
        request.controlLink?.disconnect()
    }

    /**
     * Returns -1 when there is no entry or the stored time is 0; otherwise returns the elapsed
     * time, for example a stored 1000 and a current time of 1500 give 500.
     */
    @JvmStatic
    fun getActiveDuration(requestId: String?): Long {
        val time = lastActiveTimes[requestId]
        if (time != null && time != 0L) {
            return System.currentTimeMillis() - time
        }
        return -1L
    }

    @JvmStatic
    fun removeTransfer(peerId: String) {
        transferRequests.remove(peerId)
    }

    @JvmStatic
    fun findTransferByLink(link: ControlLink?): ControlLinkDevice? {
        for (device in transferRequests.values) {
            if (device.controlLink == link) {
                return device
            }
        }
        return null
    }

    /**
     * Matches on the peer's control link, not on its id, so any peer that is not a
     * ControlLinkDevice never matches.
     */
    @JvmStatic
    fun findTransferByRequest(peer: Peer?): ControlLinkDevice? {
        if (peer is ControlLinkDevice) {
            return findTransferByLink(peer.controlLink)
        }
        return null
    }

    @JvmStatic
    fun findSessionByLink(link: ControlLink?): NearbyLinkHandler? {
        for (session in transferSessions.values) {
            if (session.controlLink == link) {
                return session
            }
        }
        return null
    }

    @JvmStatic
    fun findSessionByKey(link: DataLink?): NearbyLinkHandler? {
        for (session in transferSessions.values) {
            if (session.dataLink == link) {
                return session
            }
        }
        return null
    }

    /**
     * Sends a type 3 control message that carries the peer's message id, with the numeric reason
     * written as text into the country field; it does nothing for a null link.
     */
    @JvmStatic
    fun sendStatusMessage(link: ControlLink?, peerId: String?, reason: Int) {
        link?.let {
            val message = ControlMessage()
            message.type = 3
            message.messageId = peerId
            message.country = reason.toString()
            link.writeData(message.toBytes())
        }
    }

    /**
     * Undoes the scan registration made by initialize(): it drops the local peer from both
     * callback lists, forgets discovered devices and posts message 0x05 to the scan handler.
     */
    override fun release(context: Context) {
        if (!NearbyPermissions.hasScanPermission(context)) return
        val manager = engine ?: return
        if (!manager.isScanEngineRunning()) {
            LogFormat.formatLog("BWDLManager", "Discovery engine not running.")
            return
        }

        manager.scanEngine.let { scanEngine ->
            val peer = BWDLManager.localPeer
            // It only proceeds when the local peer is currently registered, so calling release
            // twice just logs on the second call.
            if (peer != null && scanEngine.discoveryCallbacks.contains(peer)) {
                if (scanEngine.discoveryCallbacks != null) {
                    scanEngine.discoveryCallbacks.remove(peer)
                }
                if (scanEngine.bwdlDiscoveryCallbacks != null) {
                    scanEngine.bwdlDiscoveryCallbacks.remove(peer)
                }
                if (!scanEngine.discoveredDevices.isEmpty()) {
                    scanEngine.discoveredDevices.clear()
                }
                scanEngine.handler.sendMessage(Message.obtain(scanEngine.handler, 0x05))
                return
            }
            LogFormat.formatLog(scanEngine.tag, "stop callback is not exist")
        }
    }

    override fun setTransferListener(listener: TransferListener) {
        connectionCallback = listener
    }

    override fun setScanListener(listener: ScanListener) {
        discoveryCallback = listener
    }

    override fun setPeerFilter(filter: PeerFilter) {
        advertisingCallback = filter
    }

    /**
     * Applies the high advertising interval, swaps in new advertising bytes and starts
     * advertising; it returns true even when no engine exists.
     */
    override fun advertise(advertisingData: AdvertisingData): Boolean {
        val manager = engine
        if (manager != null) {
            val interval = AdvInterval.ADV_INTERVAL_HIGH
            LogFormat.formatLog("BWDLManager", "setAdvertisingInterval")
            // The interval is changed only while the advertising engine runs; otherwise advConfig
            // keeps its old value and a later call tries again.
            if (interval != BWDLManager.advConfig.advInterval && manager.isAdvEngineRunning()) {
                val advEngine = manager.advEngine
                // The mapped case picks an advertiser interval of 1600, 400 or 160, with 400 as
                // the default; when the advertiser is unsupported, a matching
                // AdvDefaults.intervalMode of 2, 1 or 0 is set instead.
                when (AdvIntervalSwitch.map[interval - 1]) {
                    1 -> if (advEngine.advertiserSupported) {
                        advEngine.advertiser.setInterval(1600)
                    } else {
                        AdvDefaults.intervalMode = 2
                    }
                    2 -> if (advEngine.advertiserSupported) {
                        advEngine.advertiser.setInterval(400)
                    } else {
                        AdvDefaults.intervalMode = 1
                    }
                    3 -> if (advEngine.advertiserSupported) {
                        advEngine.advertiser.setInterval(160)
                    } else {
                        AdvDefaults.intervalMode = 0
                    }
                    else -> if (advEngine.advertiserSupported) {
                        advEngine.advertiser.setInterval(400)
                    } else {
                        AdvDefaults.intervalMode = 1
                    }
                }
                // Recording the applied interval makes a later call with the same interval skip
                // this block.
                BWDLManager.advConfig.advInterval = interval
            }
        }
        val dataManager = engine
        if (dataManager != null) {
            val bytes = advertisingData.toBytes()
            LogFormat.formatLog("BWDLManager", "updateAdvertisingData")
            val packet = AdvConfig.defaultAdvPacket
            // Builds a new packet that keeps the old service id, flag and version and replaces
            // only the payload bytes.
            if (packet != null && bytes != null && bytes != packet.data && dataManager.isAdvEngineRunning()) {
                val serviceId = packet.serviceId
                val flag = packet.flag
                val version = packet.version
                AdvConfig.defaultAdvPacket = AdvPacket(serviceId, flag, bytes, version)
            }
        }
        engine?.startAdvertising()
        return true
    }

    /**
     * Refuses a pending incoming request: the peer gets a status message with the given reason,
     * and the request is forgotten without opening a session.
     */
    override fun disconnect(peer: Peer, reason: Int) {
        if (!NearbyPermissions.isBluetoothSupported()) return
        if (!NearbyPermissions.canConnect(AppEnvironmentHolder.application)) return
        val peerParams = peer.params ?: return
        if (findTransferByRequest(peer) != null) {
            val device = peer as? ControlLinkDevice
            sendStatusMessage(device?.controlLink, peerParams.messageId, reason)
            removeTransfer(peer.id)
        }
    }

    /**
     * Accepts a pending incoming request; it returns null if Bluetooth support, the connect
     * permission, the peer params or the pending request is missing.
     */
    override fun requestConnection(peer: Peer, params: TransferParams): Transmission? {
        if (!NearbyPermissions.isBluetoothSupported()) return null
        if (!NearbyPermissions.canConnect(AppEnvironmentHolder.application)) return null
        val peerParams = peer.params ?: return null
        if (findTransferByRequest(peer) == null) return null
        val info = TransferInfoFactory.create(params.peerName)
        val connectionInfo = DeviceConnectionInfo(peer)
        val session = NearbyLinkHandler(info, peerParams, connectionInfo, false)
        // The peer's control link already exists, so the session starts with that step marked done
        // and reuses the link.
        session.controlLinkDone = true
        val deviceSession = peer as? ControlLinkDevice
        val link = deviceSession?.controlLink
        session.controlLink = link
        // A type 2 control message tells the peer that the request was accepted, sending back its
        // message id and the local peer name as userId.
        link?.let {
            val message = ControlMessage()
            message.type = 2
            message.messageId = peerParams.messageId
            message.userId = params.peerName
            link.writeData(message.toBytes())
        }
        // Moving the entry from the pending requests to the sessions means a later disconnect()
        // for this peer no longer finds it.
        removeTransfer(peer.id)
        transferSessions[session.id] = session
        return session
    }

    override fun startTransfer(params: TransferParams, endpoint: Endpoint): Transfer {
        return NearbyConnectTask(params, endpoint)
    }

    override fun findTransmission(id: String): Transmission? {
        return transferSessions[id]
    }

    /**
     * Reports -1 to the scan listener when Bluetooth is unsupported and -2 when the scan
     * permission is missing; otherwise it sets low-latency discovery and registers the local peer
     * for scanning.
     */
    override fun initialize(context: Context) {
        if (!NearbyPermissions.isBluetoothSupported()) {
            discoveryCallback?.onScanError(-1)
            return
        }
        if (!NearbyPermissions.canScan(context)) {
            discoveryCallback?.onScanError(-2)
            return
        }
        val manager = engine
        if (manager != null) {
            val mode = DiscoveryMode.DISCOVERY_MODE_LOW_LATENCY
            LogFormat.formatLog("BWDLManager", "setDiscoveryParameters")
            if (mode != BWDLManager.advConfig.discoveryMode) {
                LogFormat.formatLog("BWDLManager", "setDiscoveryParameters")
                if (manager.isScanEngineRunning()) {
                    val scanEngine = manager.scanEngine
                    // The mapped case picks scanner mode 2, 0 or 1, and the mode is recorded only
                    // when it is applied while the scan engine runs.
                    when (ModeOrdinalMap.`$SwitchMap$com$sdk$bwdl$DiscoveryMode`[mode - 1]) {
                        1 -> scanEngine.scanner.setScanMode2(2)
                        2 -> scanEngine.scanner.setScanMode2(0)
                        else -> scanEngine.scanner.setScanMode2(1)
                    }
                    BWDLManager.advConfig.discoveryMode = mode
                }
            }
        }
        val scanManager = engine
        if (scanManager != null) {
            if (scanManager.isScanEngineRunning()) {
                val scanEngine = scanManager.scanEngine
                val peer = BWDLManager.localPeer
                // If the peer is already registered, the method returns without posting message 4
                // again, so repeated calls start scanning once.
                if (scanEngine.discoveryCallbacks.contains(peer)) {
                    LogFormat.formatLog(scanEngine.tag, "start callback is already exist")
                    return
                }
                if (scanEngine.discoveryCallbacks != null) {
                    scanEngine.discoveryCallbacks.add(peer)
                }
                scanEngine.serviceId = 24832
                scanEngine.handler.sendMessage(Message.obtain(scanEngine.handler, 4))
                return
            }
            LogFormat.formatLog("BWDLManager", "Discovery engine not running.")
        }
    }

    /**
     * Unregisters the local peer from advertising; the engine is marked stopped and message 3 is
     * posted only when no other callback remains.
     */
    override fun stop() {
        val manager = engine ?: return
        if (manager.isAdvEngineRunning()) {
            val advEngine = manager.advEngine
            val peer = BWDLManager.localPeer
            LogFormat.formatLog(advEngine.tag, "stop Adv")
            if (advEngine.callbacks != null) {
                advEngine.removeCallback(peer)
                if (advEngine.callbacks.isEmpty()) {
                    advEngine.running = false
                    advEngine.handler.sendMessage(Message.obtain(advEngine.handler, 3))
                    return
                }
            } else {
                LogFormat.formatLog(advEngine.tag, "stop failed")
            }
            return
        }
        LogFormat.formatLog("BWDLManager", "adv engine not running.")
    }

    /**
     * Returns false below API 29 or without both scan and connect permissions; otherwise it builds
     * the engine state and returns true, even when getInstance() yields null.
     */
    override fun configure(context: Context, serviceConfig: NearbyP2pServiceConfig): Boolean {
        if (Build.VERSION.SDK_INT < 29) return false
        if (!NearbyPermissions.canScan(context) || !NearbyPermissions.canConnect(context)) return false
        val manager = BWDLManager.getInstance(context)
        engine = manager
        if (manager != null) {
            val session = BwdlSession(context)
            session.name = "TT Lite File Transfer"
            session.advPacket = AdvPacket(
                24832,
                85,
                AdvertisingData(0, 0, serviceConfig.serviceName, 0, 11).toBytes(),
                "0.0.1".toByteArray(Charsets.UTF_8)
            )
            session.peer = defaultCallback
            session.status = 1
            // The config starts with interval and discovery mode 0 and uses the session status as
            // its timeout value.
            val config = AdvConfig(0)
            config.target = session.peer
            config.key = session.name
            AdvConfig.defaultAdvPacket = session.advPacket
            config.advInterval = 0
            config.discoveryMode = 0
            config.timeoutMs = session.status
            manager.deviceManager = BWDLDeviceManager.getInstance(manager.context)
            StateReceiverRegistry.getInstance(manager.context)
            BWDLManager.advConfig = config
            BWDLManager.localPeer = config.target
            val deviceManager = manager.deviceManager
            val registeredConfig = BWDLManager.advConfig
            val featureKey = registeredConfig.key
            // Registration is keyed by the session name, so a second configure() keeps the first
            // registered config in the device manager.
            if (deviceManager.advConfigMap.containsKey(featureKey)) {
                LogFormat.formatLog("BWDLDeviceManager", "Feature is already registered")
            } else {
                deviceManager.advConfigMap[featureKey] = registeredConfig
            }
            if (!manager.isAdvEngineRunning()) {
                LogFormat.formatLog("BWDLManager", "adv engine not running.")
            }
            // Both engines are created fresh on every configure(), which replaces any engines
            // built by an earlier call.
            manager.scanEngine = DiscoveryEngine(manager.context)
            manager.advEngine = AdvEngine(manager.context, BWDLManager.advConfig)
        }
        return true
    }

}
