/*
 * Handles connect callbacks for one nearby device, acting only when its value matches the endpoint
 * of NearbyPendingState's pending action. A code becomes a toast on the current activity's UI
 * thread, a result opens the transfer page, and both then reset the shared pending state.
 */
package app.feed

import com.zhiliaoapp.musically.tg.R

class NearbyConnectCallback(
    var device: NearbyItem,
    var deviceId: String
) : TransferCallback {

    override fun onProgress(errCode: Int) {
        val pendingResult = NearbyPendingState.pendingAction
        // 是否是当前连接的设备
        if (device.value != pendingResult?.endpoint) return

        ActivityTracker.instance.getCurrentActivity()?.let {
            val message: String
            if (errCode != 3) {
                // Code 7 returns from onProgress before the reset, so the pending state stays;
                // without a current activity the toast is skipped but the reset still runs.
                if (errCode == 7) return
                message = it.getString(R.string.dpa)
            } else {
                val nickname = NearbyPendingState.pendingCallback?.nickname
                    ?: it.getString(R.string.dp8)
                message = String.format(it.getString(R.string.dp9), nickname)
            }
            it.runOnUiThread {
                ToastUtils.showToast(it, message)
            }
        }
        NearbyPendingState.reset()
    }

    override fun onResult(connectResult: Transmission) {
        val pendingResult = NearbyPendingState.pendingAction
        if (device.value != pendingResult?.endpoint) return

        NearbyNavigator.openTransferPage(deviceId, connectResult.id, "nearby_connect")
        NearbyPendingState.reset()
    }
}
