package app.feed;

import android.text.TextUtils;

import java.io.File;

/** Tells whether a cover was edited: an edited cover has been written to its path. */
public final class CoverStatusChecker {
    public static final CoverStatusChecker instance = new CoverStatusChecker();

    private CoverStatusChecker() {
    }

    public boolean isEdited(String coverPath) {
        return !TextUtils.isEmpty(coverPath) && new File(coverPath).exists();
    }
}
