package app.feed

import Y.ARunnableS2S0100000_1
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import com.google.zxing.Result as ScanResult
import com.ss.android.ugc.aweme.profile.qrcode.scan.NearbyTransferQRcodeScanActivity
import app.feed.LoadingDialog3 as LoadingProgressDialog

/**
 * process qr code scan result for nearby transfer
 */
class NearbyTransferScanHandler(
    @JvmField val activity: NearbyTransferQRcodeScanActivity,
    hostActivity: Activity,
    surfaceView: SurfaceView,
    viewfinderView: ViewfinderView,
    statusView: View
) : CaptureController(hostActivity, surfaceView, viewfinderView, statusView) {

    @JvmField
    var pairing: Boolean = false

    override fun handleDecode(rawResult: ScanResult?, barcode: Bitmap?, scaleFactor: Float) {
        super.handleDecode(rawResult, barcode, scaleFactor)
        // Taken before any checks and passed to both the finished and timeout tasks.
        val start = System.currentTimeMillis()
        val nonNullRawResult = rawResult ?: return
        val uri = Uri.parse(nonNullRawResult.text ?: return)
        if (uri.scheme != "nearby_transfer" || uri.host != "connect" || pairing) {
            return
        }

        val loadingProgressDialog = LoadingProgressDialog(
            this.activity,
            false,
            VisibilityMode.GONE
        )
        loadingProgressDialog.setOnCancelListener(CancelListener(this))
        loadingProgressDialog.setOnDismissListener(DismissListener(this))

        // A code without a uid parameter gives an empty peerId.
        val peerId = Uri.parse(nonNullRawResult.text).getQueryParameter("uid") ?: ""

        // check if user scan its own code
        val uid = NearbyTransferUtils.getTransferHelper()?.uid
        // When the transfer helper is absent, uid is null and never equals peerId, so the scan
        // goes on to pairing.
        if (peerId == uid) {
            activity.showRateLimitedToast()
            return
        }

        // Set before any dialog or receiver work, so the guard above rejects later decodes.
        pairing = true

        BackgroundTaskExecutor.mainThread(ActionCallback7(loadingProgressDialog, 72))

        val loadingDialogTask = ActionCallback7(loadingProgressDialog, 73)

        // log perf evt: start pair
        NearbyPerfLogger.logExtras("nearby_bluetooth_scan_pair_start", mapOf())
        val receiver = activity.bluetoothReceiver
        val finishedTask = PairingFinishedTask(this, peerId, loadingDialogTask, start)
        val timeoutTask = PairingTimeoutTask(this, loadingDialogTask, peerId, start)
        // The target and both callbacks are installed before connecting or waiting, so either
        // outcome reaches this scan's tasks.
        receiver.targetPeerId = peerId
        receiver.reset()
        receiver.onPairingFinished = finishedTask
        receiver.onPairingTimeout = timeoutTask
        val device = receiver.discoveredDevices.firstOrNull { it.peerId == receiver.targetPeerId }
        // The peer is not discovered yet, so the timeout task runs after 15000 ms unless the wait
        // ends first.
        if (device == null) {
            // wait for the target device to show up, give up after the timeout
            receiver.handler.postDelayed(ARunnableS2S0100000_1(timeoutTask, 275), 15000L)
            receiver.waitingForDevice = true
            return
        }
        receiver.connect(device)
    }
}
