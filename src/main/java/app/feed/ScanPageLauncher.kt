/*
 * Opens the QR scan activity for "//qrcode/scan" and the nearby-transfer scan activity for any
 * other path. Every query parameter of url is copied into an extra, and the calling activity
 * finishes when close_page is "true".
 */
package app.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.ugc.aweme.profile.qrcode.scan.NearbyTransferQRcodeScanActivity
import com.ss.android.ugc.aweme.profile.qrcode.scan.QRCodeScanActivity
import kotlin.jvm.functions.Function0

class ScanPageLauncher(var path: String?, var url: String?, var activity: Activity, var context: Context) :
    Function0<Any> {

    override fun invoke(): Any {
        val target = if (path == "//qrcode/scan") {
            QRCodeScanActivity::class.java
        } else {
            NearbyTransferQRcodeScanActivity::class.java
        }
        val uri = Uri.parse(url)
        activity.startActivity(Intent(context, target).apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing scan activity in the task instead of
            // stacking another.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            uri.queryParameterNames.forEach { key ->
                putExtra(key, uri.getQueryParameter(key))
            }
        })
        if (uri.getQueryParameter("close_page") == "true") {
            activity.finish()
        }
        return Unit
    }
}
