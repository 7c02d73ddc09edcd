package app.feed;

import android.content.Context;
import android.os.Handler;

/**
 * The camera on devices with the Transsion vendor camera kit. The kit's own capture path is not
 * part of this build, so the device runs as a plain camera2 camera.
 */
public final class TranssionCameraDevice extends Camera2Proxy {
    public TranssionCameraDevice(Handler handler, Context context) {
        super(handler, context);
    }
}
