package com.ss.android.vesdklite.utils;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;

/**
 * A media source opened for reading, by file path or content:// uri; the descriptor opens on first
 * use and stays open until LBL.
 */
public class l extends MediaSourceHolder {
    public l(String path) {
        super(path);
    }

    public l(String path, Context context) {
        super(path);
    }

    /** The path native code can open: the file path, or the open descriptor's /proc path for a uri. */
    public String L() {
        if (path == null || !path.startsWith("content://")) {
            return path;
        }
        ParcelFileDescriptor opened = open();
        return opened == null ? null : "/proc/self/fd/" + opened.getFd();
    }

    /** What an extractor reads from; null when the source cannot be opened. */
    public FileDescriptor LB() {
        return getDataSource();
    }

    public void LBL() {
        release();
    }
}
