package app.feed;

import android.os.Environment;

/** Checks that the shared storage can take a recording. */
public final class StorageChecker {
    private StorageChecker() {
    }

    /** NOT_WRITABLE unless the storage is mounted writable; NO_AVAILABLE_SIZE when it has no free space. */
    public static StorageStatus check() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return StorageStatus.NOT_WRITABLE;
        }
        if (Environment.getExternalStorageDirectory().getUsableSpace() <= 0) {
            return StorageStatus.NO_AVAILABLE_SIZE;
        }
        return StorageStatus.OK;
    }
}
