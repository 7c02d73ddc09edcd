package com.ss.android.vesdklite.utils;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.feed.AppEnvironmentHolder;
import app.feed.FrameInfo;
import app.feed.ImageUtils;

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

    /** Size, rotation and MIME type when the source is an image (see readImageInfo); null otherwise. */
    public ImageInfo imageInfo;
    private boolean imageChecked;

    public MediaSourceHolder(String path) {
        this.path = path;
    }

    /** What the header of an image source tells, read without decoding pixels. */
    public static final class ImageInfo {
        public int width;
        public int height;
        public int rotation;
        public String mimeType;
    }

    /**
     * Reads the image header once and keeps it in imageInfo; null when the source is not an image
     * (no image MIME type can be read from it).
     */
    public synchronized ImageInfo readImageInfo() {
        if (!imageChecked && path != null) {
            imageChecked = true;
            FrameInfo frame = ImageUtils.readImageInfo(AppEnvironmentHolder.application.getContentResolver(), path);
            if (frame != null) {
                ImageInfo info = new ImageInfo();
                info.width = frame.width;
                info.height = frame.height;
                // readImageInfo keeps the MIME type in path and the rotation in index.
                info.mimeType = frame.path;
                info.rotation = frame.index;
                imageInfo = info;
            }
        }
        return imageInfo;
    }

    /** The open descriptor, opening it on first use; null when the file cannot be opened. */
    public synchronized ParcelFileDescriptor open() {
        if (descriptor == null && path != null) {
            try {
                if (path.startsWith("content://")) {
                    descriptor = AppEnvironmentHolder.application.getContentResolver().openFileDescriptor(Uri.parse(path), "r");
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
