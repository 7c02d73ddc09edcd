package app.feed

import Y.ARunnableS2S0100000_1
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import com.google.zxing.Result
import com.ss.android.ugc.aweme.profile.qrcode.scan.NearbyTransferQRcodeScanActivity

/**
 * process qr code scan result for nearby transfer
 */
class NearbyTransferScanHandler(
    @JvmField val activity2: NearbyTransferQRcodeScanActivity,
    hostActivity: Activity,
    surfaceView: SurfaceView,
    viewfinderView: ViewfinderView,
    statusView: View
) : CaptureController(hostActivity, surfaceView, viewfinderView, statusView) {

    /**
     * Set once a pairing attempt starts; while true, every later decode returns early.
     */
    @JvmField
    var dialogShowing: Boolean = false

    /** The scan page that built this handler (activity2); NearbyScanDialogCancelListener pauses its captureController. */
    @JvmField
    val scanner: NearbyTransferQRcodeScanActivity = activity2

    override fun handleDecode(rawResult: Result?, barcode: Bitmap?, scaleFactor: Float) {
        super.handleDecode(rawResult, barcode, scaleFactor)
        // Taken before any checks and handed to both callbacks, so they get the time of the
        // decode, not of the pairing start.
        val start = System.currentTimeMillis()
        val nonNullRawResult = rawResult ?: return
        val uri = Uri.parse(nonNullRawResult.text ?: return)
        if (uri.scheme != "nearby_transfer" || uri.host != "connect" || dialogShowing) {
            return
        }

        val loadingProgressDialog = ClosableLoadingDialog(
            this.activity,
            false,
            VisibilityMode.GONE
        )
        loadingProgressDialog.setOnCancelListener(NearbyScanDialogCancelListener(this))
        loadingProgressDialog.setOnDismissListener(NearbyScanDialogDismissListener(this))

        // A missing uid parameter does not stop the flow; peerId falls back to an empty string.
        val peerId = Uri.parse(nonNullRawResult.text).getQueryParameter("uid") ?: ""

        // check if user scan its own code
        val uid = NearbyTransferUtils.getTransferHelper()?.uid
        // When the helper or its uid is null, this never matches, because peerId is never null.
        if (peerId == uid) {
            // Returns before dialogShowing is set, so the user can scan another code right away.
            activity2.showRateLimitedToast()
            return
        }

        // Set only after every rejection check, so a rejected code never locks scanning.
        dialogShowing = true

        BackgroundTaskExecutor.mainThread(IndexedFunction<Unit>(loadingProgressDialog, 72))

        val loadingDialogTask = DialogTask(loadingProgressDialog, 73)

        // log perf evt: start pair
        NearbyPerfLogger.logExtras("nearby_bluetooth_scan_pair_start", mapOf())
        val receiver = activity2.bluetoothReceiver
        val finishedTask = PairCallback(this, peerId, loadingDialogTask, start)
        val timeoutTask = TimeoutCallback(this, loadingDialogTask, peerId, start)
        // The target id must be stored before the peer lookup below, which matches entries against
        // receiver.connectedPeerId.
        receiver.connectedPeerId = peerId
        receiver.resetConnection()
        // These casts throw ClassCastException at runtime unless the callback objects implement
        // these function types.
        receiver.onPeerIdChanged = finishedTask as (String) -> Unit
        receiver.onError = timeoutTask as (Throwable) -> Unit
        val device = receiver.peers.firstOrNull { it.key == receiver.connectedPeerId }
        if (device == null) {
            // wait for the target device to show up, give up after the timeout
            receiver.mainHandler.postDelayed(ARunnableS2S0100000_1(timeoutTask, 275), 15000L)
            receiver.pendingConnect = true
            return
        }
        // The matching peers entry is passed whole, key and value together.
        receiver.connectPeer(device)
    }
}
