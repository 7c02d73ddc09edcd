/*
 * Handles decoded results on the general QR scan page. Only a URI on one fixed host is processed,
 * and only while no earlier scan is being handled. An accepted scan sets handling, posts a loading
 * dialog to the main thread and submits a callable to TaskExecutor. The callable carries the raw
 * text, a SharedTwoCaptureFunction and a ScanResultHandler, and both of those hold the dialog.
 */
package app.feed

import Y.ACallableS0S1200000_1
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import com.google.zxing.Result
import com.ss.android.ugc.aweme.profile.qrcode.scan.QRCodeScanActivity

/**
 * process qr code scan result.
 */
class QRCodeScanHandler(
    @JvmField val activity: QRCodeScanActivity,
    hostActivity: Activity,
    surfaceView: SurfaceView,
    viewfinderView: ViewfinderView,
    statusView: View
) : CaptureController(hostActivity, surfaceView, viewfinderView, statusView) {

    /**
     * Set on the first accepted scan and never cleared here, so it blocks every later scan handled
     * by this object.
     */
    @JvmField
    var handling = false

    override fun handleDecode(rawResult: Result?, barcode: Bitmap?, scaleFactor: Float) {
        super.handleDecode(rawResult, barcode, scaleFactor)
        // The return inside the elvis exits handleDecode when the result or its text is null.
        if (Uri.parse(rawResult?.text ?: return).host == "vm.tiktok.com" && !handling) {
            val loadingProgressDialog = ClosableLoadingDialog(
                activity,
                false,
                VisibilityMode.GONE
            )
            // Set before any work is dispatched, so a decode that arrives while the dialog is
            // opening cannot start a second task.
            handling = true
            BackgroundTaskExecutor.mainThread(IndexedFunction<Any?>(loadingProgressDialog, 77))
            // The decoded bitmap goes to ScanResultHandler with the dialog; the raw text is passed
            // alongside both functions.
            TaskExecutor.execute(
                ACallableS0S1200000_1(
                    SharedTwoCaptureFunction(this, loadingProgressDialog, 5),
                    ScanResultHandler(this, loadingProgressDialog, barcode),
                    rawResult.text,
                    17
                )
            )
        }
    }
}
