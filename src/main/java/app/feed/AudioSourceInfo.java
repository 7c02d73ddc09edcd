package app.feed;

import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * An audio file used as an edit source: where it is, what it holds (codec, rate, channels,
 * duration), the part of it that is used, and the open file behind it while it is read.
 * Times are in milliseconds.
 */
public class AudioSourceInfo {
    public String path;
    public String codecName;
    public int sampleRate;
    public int channelCount;
    public int duration;
    public int encoderDelay;
    public int trimIn;
    public int trimOut;
    public int seqIn;
    public int seqOut;
    public int trimmedDuration;
    public int playbackLength;
    public int startOffset;
    public float speed = 1.0f;
    public float volume = 1.0f;
    /** The open file: from a content URI (parcelFd) or a path (randomAccessFile). */
    public FileDescriptor descriptor;
    public FileDescriptor fileDescriptor;
    public ParcelFileDescriptor parcelFd;
    public ParcelFileDescriptor parcelFileDescriptor;
    public RandomAccessFile randomAccessFile;

    public AudioSourceInfo(String path) {
        this.path = path;
    }

    /** Closes whatever file is open; the descriptors are then no longer valid. */
    public void close() {
        closeQuietly(parcelFd);
        closeQuietly(parcelFileDescriptor);
        closeQuietly(randomAccessFile);
        parcelFd = null;
        parcelFileDescriptor = null;
        randomAccessFile = null;
        descriptor = null;
        fileDescriptor = null;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // Nothing more can be done for a file that fails to close.
            }
        }
    }
}
