package app.feed;

import android.content.Context;

/** The recording support shared by the record pages: what the device lets them record with. */
public final class RecordAVPackManager {
    private static final RecordAVPackManager SUPPORT = new RecordAVPackManager();

    public static RecordAVPackManager shareSupport() {
        return SUPPORT;
    }

    public boolean isCameraGranted(Context context) {
        return CreativePermissionManager.instance.hasCameraPermission(context);
    }

    public boolean isAudioGranted(Context context) {
        return CreativePermissionManager.instance.hasMicPermission(context);
    }

    public boolean isStorageGranted(Context context) {
        return CreativePermissionManager.instance.hasStoragePermission(context);
    }
}
