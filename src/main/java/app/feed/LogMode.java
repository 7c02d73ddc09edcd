package app.feed;

import android.content.Context;

import java.io.File;

/** Where the lock options for the next start are kept, and their value while no experiment answers. */
public final class LogMode {
    /** Every option off. */
    public static final LockOptConfig defaultConfig = new LockOptConfig();

    private LogMode() {
    }

    /** The app's private files directory, which holds the option marker files. */
    public static File getDir(Context context) {
        return context.getFilesDir();
    }
}
