package app.feed;

import android.os.Environment;

import java.io.File;

/**
 * Where saved videos and photos go: the camera folder of the shared pictures storage (DCIM/Camera).
 */
public final class MediaDirectory {
    private MediaDirectory() {
    }

    public static String getDirectory() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").getAbsolutePath();
    }
}
