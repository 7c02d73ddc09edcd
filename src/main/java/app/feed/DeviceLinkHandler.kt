/*
 * Turns control-link and data-link callbacks into updates of BwdlManager's scan results, connect
 * requests, incoming transfers and sessions. An outgoing request sends a type-1 message once its
 * control link connects. The peer replies with type 2, which creates a NearbyLinkHandler session,
 * or with type 3, which reports an error. An unknown incoming peer waits in transferRequests until
 * its type-1 message fills in its parameters. A non-secure session sends its data-link address as
 * a type-4 message, and disconnects or failures remove requests and transfers or stop and reset
 * sessions.
 */
package app.feed

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import com.sdk.bwdl.BWDLDevice
import java.net.InetAddress
import org.json.JSONObject

class DeviceLinkHandler : ControlLinkListenerBase() {

    override fun onDevicesFound(devices: MutableList<DeviceInfo>?) {
        super.onDevicesFound(devices)
        devices?.size
        // The shared listener list is cleared and refilled, so each scan result holds only this
        // batch; null devices report an empty list.
        BwdlManager.listeners.clear()
        devices?.let {
            for (deviceInfo in it) {
                BwdlManager.listeners.add(BwdlDeviceInfo(deviceInfo.device, deviceInfo.advPacket))
            }
        }
        BwdlManager.discoveryCallback?.onScanResult(NearbyP2pScanResult(BwdlManager.listeners))
    }

    override fun onEventConnected(
        p0: ControlLink?,
        p1: DataLink?,
        p2: BWDLDevice?
    ) {
        super.onEventConnected(p0, p1, p2)
        // If the device target is not an AddressPair, both session addresses are set to null.
        val link = p2?.target as? AddressPair
        BwdlManager.findSessionByLink(p0)?.let {
            it.localInfo.address = link?.groupOwnerAddress
            it.info.address = link?.address
            if (!it.secure) {
                // Tell the peer which address the data link got
                it.controlLink?.let { controlLink ->
                    controlLink.writeData(ControlMessage().run {
                        type = 4
                        // The address travels as text in the country field, empty when unknown,
                        // and the type-4 branch of onDataReceive parses it back.
                        country = (link?.address?.hostAddress).orEmpty()
                        toBytes()
                    })
                }
                // Only non-secure sessions are marked done and resumed here; secure ones are left
                // unchanged.
                it.dataLinkDone = true
                it.resume()
            }
        }
    }

    override fun onEventConnected(
        p0: BWDLDevice?,
        p1: ControlLink?
    ) {
        super.onEventConnected(p0, p1)
        val l = p1 ?: return
        val mac = p0?.target as? BluetoothDevice ?: return
        // A session already bound to this Bluetooth device takes the new control link and
        // restarts, and request handling is skipped.
        val linkHandler = BwdlManager.transferSessions.values.find { it.endpoint.device == mac }
        if (linkHandler != null) {
            linkHandler.controlLinkDone = true
            linkHandler.controlLink = l
            linkHandler.onStart()
            return
        }
        val transfer = BwdlManager.findConnectRequestByDevice(mac)
        if (transfer != null) {
            // A request already flagged as connected is dropped rather than given the link.
            if (transfer.connected) {
                BwdlManager.removeConnectRequest(transfer.id)
                return
            }
            BwdlManager.getActiveDuration(transfer.id)
            transfer.controlLink = l
            transfer.dataLinkStarter.cancel()
            l.writeData(ControlMessage().run {
                // The peer's type-1 branch reads these fields (params id, peer name, request id,
                // SDK version) back into TransferParams.
                type = 1
                contentType = transfer.params.id
                userId = transfer.params.peerName
                messageId = transfer.id
                version = transfer.params.sdkVersion
                toBytes()
            })
        } else if (BwdlManager.transferSessions.isNotEmpty()) {
            // With sessions active and no matching request, the peer is answered through
            // sendStatusMessage with empty text and 1, and is not registered.
            BwdlManager.sendStatusMessage(l, "", 1)
        } else {
            // Otherwise the peer is registered under its own id until its type-1 message arrives.
            val peer = ControlLinkDevice(BwdlManager, mac, l)
            BwdlManager.transferRequests[peer.id] = peer
        }
    }

    override fun onDataReceive(
        transport: TransportType?,
        data: ByteArray?
    ) {
        super.onDataReceive(transport, data)
        String(data ?: byteArrayOf())
    }

    override fun onDataReceive(p0: ControlLink?, p1: ByteArray?) {
        super.onDataReceive(p0, p1)
        val bytes = p1 ?: return
        // Absent keys fall back to 0 or empty strings, and text that is not a JSON object drops
        // the whole message.
        val json = try {
            JSONObject(String(bytes, Charsets.UTF_8)).run {
                ControlMessage().apply {
                    type = optInt("t", 0)
                    messageId = optString("mi", "")
                    contentType = optInt("ct", 0)
                    userId = optString("u", "")
                    version = optInt("v", 0)
                    deviceId = optString("d", "")
                    appId = optLong("ap", 0)
                    category = optString("ca", "")
                    country = optString("co", "")
                }
            }
        } catch (e: Exception) {
            return
        }
        when (json.type) {
            1 -> {
                BwdlManager.findTransferByLink(p0)?.let { device ->
                    val params = TransferParams(
                        json.contentType, json.userId ?: "", json.version, json.deviceId,
                        json.appId,
                        json.category
                    )
                    params.messageId = json.messageId
                    device.params = params
                    // notifyUI is posted to the main looper instead of running on the callback's
                    // thread.
                    Handler(Looper.getMainLooper()).post { device.notifyUI() }
                }
            }
            2 -> {
                BwdlManager.findConnectRequest(p0)?.let { transfer ->
                    BwdlManager.getActiveDuration(json.messageId)
                    val endpoint = TransferInfoFactory.create(transfer.params.peerName ?: "")
                    val params = TransferParams(
                        json.contentType, json.userId ?: "", json.version, json.deviceId,
                        json.appId,
                        json.category
                    )
                    params.messageId = json.messageId
                    // The session reuses the request's control link and is marked as having it,
                    // and it is stored before onComplete runs; the request is removed last.
                    val session = NearbyLinkHandler(endpoint, params, transfer.endpoint, true)
                    session.controlLinkDone = true
                    session.controlLink = transfer.controlLink
                    BwdlManager.transferSessions[session.id] = session
                    BwdlManager.connectionCallback?.onComplete(transfer, session)
                    BwdlManager.removeConnectRequest(transfer.id)
                }
            }
            3 -> {
                BwdlManager.findConnectRequest(p0)?.let { transfer ->
                    BwdlManager.getActiveDuration(json.messageId)
                    // The error code comes from the country field, with 1 for unparsable text;
                    // code 2 is reported as 3 and every other code as 5, so "2" gives 3 and "x"
                    // gives 5.
                    val errorCode = try {
                        Integer.parseInt(json.country)
                    } catch (e: Exception) {
                        1
                    }
                    BwdlManager.connectionCallback?.onError(transfer, if (errorCode == 2) 3 else 5)
                    p0?.disconnect()
                    BwdlManager.removeConnectRequest(transfer.id)
                }
            }
            4 -> {
                BwdlManager.findSessionByLink(p0)?.let {
                    // An address that cannot be resolved becomes null, yet the session is still
                    // marked done and resumed.
                    val address = try {
                        InetAddress.getByName(json.country)
                    } catch (e: Throwable) {
                        null
                    }
                    it.dataLinkDone = true
                    it.localInfo.address = address
                    it.resume()
                }
            }
            5 -> {
                val item = BwdlManager.findSessionByLink(p0)
                if (item != null) {
                    val country = json.country
                    // onStatus runs on the main thread with the message's country text.
                    Transmission.postOnMain { item.onStatus(country) }
                }
            }
        }
    }

    override fun onDataSent(transport: TransportType?, size: Int) {
        super.onDataSent(transport, size)
    }

    override fun onEventComplete(p0: ControlLink?) {
        super.onEventComplete(p0)
    }

    override fun onEventDisconnected(p0: ControlLink?) {
        super.onEventDisconnected(p0)
        // Lookups run in the order request, incoming transfer, session, and only the first match
        // is handled; a request reports progress 1 and is removed.
        BwdlManager.findConnectRequest(p0)?.let {
            it.callback?.onProgress(1)
            BwdlManager.removeConnectRequest(it.id)
            return
        }
        BwdlManager.findTransferByLink(p0)?.let {
            BwdlManager.removeTransfer(it.id)
            return
        }
        BwdlManager.findSessionByLink(p0)?.let {
            // The session object is kept but loses its control link and is stopped.
            it.controlLinkDone = false
            it.controlLink = null
            it.stop()
        }
    }

    override fun onEventConnectFail(p0: BWDLDevice?) {
        super.onEventConnectFail(p0)
        val mac = p0?.target as? BluetoothDevice ?: return
        BwdlManager.findConnectRequestByDevice(mac)?.let {
            // A failure on an already connected request just removes it; otherwise completeConnect
            // receives 2.
            if (it.connected) {
                BwdlManager.removeConnectRequest(it.id)
                return
            }
            BwdlManager.completeConnect(it, 2)
        }
    }

    override fun onEventDisconnected(p0: DataLink?) {
        super.onEventDisconnected(p0)
        // A dropped data link stops the session, while a failed data-link connection resets it
        // instead.
        BwdlManager.findSessionByKey(p0)?.let {
            it.dataLinkDone = false
            it.stop()
        }
    }

    override fun onEventConnectFail(p0: DataLink?) {
        super.onEventConnectFail(p0)
        BwdlManager.findSessionByKey(p0)?.let {
            it.dataLinkDone = false
            it.reset()
        }
    }

}
