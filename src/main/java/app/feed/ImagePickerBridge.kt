/*
 * Checks the picker parameters, looks up an Android Context through the host's services and passes
 * the request to an activity-bound callback. Each failure is reported once to the listener and
 * ends the call.
 */
package app.feed

import android.content.Context
import java.lang.ref.WeakReference
import java.util.Locale

class ImagePickerBridge : BridgeBase() {
    override fun <T> getService(cls: Class<T>): T? = bridgeHost?.getValue(cls)

    override fun chooseImage(params: PickerParams, listener: ImagePickResultListener) {
        val sourceType = params.sourceType
        val cameraType = params.cameraType

        // The source type is compared case-insensitively, so "Camera" also needs a camera type,
        // and this check runs before any Context lookup.
        if (sourceType.lowercase(Locale.getDefault()) == "camera" && cameraType.isEmpty()) {
            listener.onError(-3, "CameraType not provided with sourceType specified as camera in params")
            return
        }

        val context = getService(Context::class.java)
        if (context == null) {
            listener.onError(0, "Context not provided in host")
            return
        }

        val activity = ActivityUtils.getActivity(context)
        val weakCb = WeakReference(activity)

        val activityCb = ActivityWeakCallback(activity, listener, weakCb)
        activityCb.execute(params)
    }
}
