package app.feed;

import android.os.HandlerThread;

/** The thread that image decode logging runs on; null until start-up sets one. */
public final class ImageDecodeLogger {
    public static volatile HandlerThread logger;

    private ImageDecodeLogger() {
    }
}
