package com.ss.android.vesdklite.utils;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.feed.AppContextHolder2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Opens a media file for the extractors and encoders, by file path or by content:// uri, as a
 * read-only descriptor that stays open until close or release.
 */
public class MediaSourceHolder {
    public final String path;
    public ParcelFileDescriptor descriptor;

    public MediaSourceHolder(String path) {
        this.path = path;
    }

    /** The open descriptor, opening it on first use; null when the file cannot be opened. */
    public synchronized ParcelFileDescriptor open() {
        if (descriptor == null && path != null) {
            try {
                if (path.startsWith("content://")) {
                    descriptor = AppContextHolder2.application.getContentResolver().openFileDescriptor(Uri.parse(path), "r");
                } else {
                    descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            } catch (IOException | RuntimeException e) {
                descriptor = null;
            }
        }
        return descriptor;
    }

    public FileDescriptor getFileDescriptor() {
        ParcelFileDescriptor opened = open();
        return opened == null ? null : opened.getFileDescriptor();
    }

    /** What an extractor reads from. */
    public FileDescriptor getDataSource() {
        return getFileDescriptor();
    }

    public FileDescriptor getSource() {
        return getFileDescriptor();
    }

    public synchronized void close() {
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // Already closed or never fully opened: nothing is left to free.
            }
            descriptor = null;
        }
    }

    public void release() {
        close();
    }
}
