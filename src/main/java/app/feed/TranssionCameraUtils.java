/*
 * Decides whether the vendor camera kit can be used on this device and reads its capability flags
 * for one camera. isSupported gates both queryCameraInfo and CameraController.createCameraDevice,
 * which falls back to Camera2 when it returns false. queryCameraInfo always returns an info
 * object, left at its defaults whenever support, the engine or the session is unavailable.
 */
package app.feed;

import android.content.Context;
import android.os.Build;

import com.ss.android.vesdklite.log.LELogcat;

import java.util.Objects;

public final class TranssionCameraUtils {
    /** Reads the Transsion camera capabilities for the given camera id. The info is
     * returned untouched if the device is not supported or the engine is unavailable. */
    public static TranssionCameraInfo queryCameraInfo(String cameraId) {
        final TranssionCameraInfo info = new TranssionCameraInfo();
        // On an unsupported device the caller gets the newly built info unchanged, so it cannot be
        // told apart from a query that found nothing.
        if (!isSupported()) {
            LELogcat.Log(2,
                    "VECameraVendorUtils",
                    "Transsion camkit not supported");
            return info;
        }
        Context context;
        try {
            // The application context is stored on the engine before its instance is read; a null
            // instance or any exception here ends the query with defaults.
            TranssionCameraEngine.context = PlayerKitAppContext.application.getApplicationContext();
            if (TranssionCameraEngine.instance.getValue() == null) {
                LELogcat.Log(3,
                        "VECameraVendorUtils",
                        "Failed to get cameraEng");
                return info;
            }
            context = TranssionCameraEngine.context;
        } catch (Exception e) {
            LELogcat.Log(4,
                    "VECameraVendorUtils",
                    "Failed to get TranssionCameraInfo: " + e);
            return info;
        }
        Objects.requireNonNull(context);
        try {
            final TranssionCameraSession session =
                    new TranssionCameraSession(context, cameraId);
            // Flags are assigned one at a time, so an exception partway through returns an info
            // with the earlier flags already filled in.
            info.flashSupported = (Boolean) session.flashSupported.getValue();
            info.zoomSupported = (Boolean) session.zoomSupported.getValue();
            info.previewSupported = (Boolean) session.previewSupported.getValue();
            info.frontSupported = (Boolean) session.frontSupported.getValue();
            info.exposureSupported = (Boolean) session.exposureSupported.getValue();
            info.focusSupported = (Boolean) session.focusSupported.getValue();
            return info;
        } catch (Exception e) {
            LELogcat.Log(4,
                    "VECameraVendorUtils",
                    "Failed to get TranssionCameraInfo: " + e);
        }
        return info;
    }

    /** Brand whitelist + API >= 29 + {@link TranssionSupportChecker#isSupported()}. */
    public static boolean isSupported() {
        // The brand is lower-cased before it is compared, so Build.BRAND's capitalisation does not
        // matter; the checker call runs only when both the brand and the API level pass.
        final String brand = Build.BRAND.toLowerCase();
        return (brand.equals("tecno")
                || brand.equals("infinix")
                || brand.equals("itel"))
                && Build.VERSION.SDK_INT >= 29
                && TranssionSupportChecker.isSupported();
    }
}
