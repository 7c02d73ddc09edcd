/*
 * Runs a dedicated looper thread that owns the DecodeHandler. The constructor builds the decode
 * hints from preferences and the given result point callback. run prepares the looper, creates the
 * handler and then releases handlerLatch, so getHandler returns only once the handler exists. The
 * thread must be started before getHandler, or the caller waits indefinitely.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
    public final Map<DecodeHintType, Object> hints;
    public Handler handler;
    public final CountDownLatch handlerLatch;
    public final ScanCameraManager cameraManager;
    public CameraScanHandler captureHandler;
    public final Context context;

    public DecodeThread(Context context, ScanCameraManager cameraManager, CameraScanHandler captureHandler, ResultPointCallback resultPointCallback) {
        this.context = context;
        this.cameraManager = cameraManager;
        this.captureHandler = captureHandler;
        this.handlerLatch = new CountDownLatch(1);
        this.hints = new EnumMap<>(DecodeHintType.class);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Collection<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);

        // QR decoding is on unless the preference is explicitly false, in which case
        // POSSIBLE_FORMATS is an empty set.
        if (sharedPreferences.getBoolean("preferences_decode_QR", true)) {
            formats.addAll(DecodeFormats.supportedFormats);
        }

        this.hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);

        this.hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    public final Handler getHandler() {
        try {
            // An interrupt ends the wait early, and the handler may still be null.
            this.handlerLatch.await();
        } catch (InterruptedException ex) {
        }

        return this.handler;
    }

    @Override
    public final void run() {

        Looper.prepare();
        // Created after Looper.prepare so the handler binds to this thread's looper and frames are
        // decoded here, not on the caller's thread.
        this.handler = new DecodeHandler(this.context, this.cameraManager, this.captureHandler, this.hints);
        this.handlerLatch.countDown();
        Looper.loop();
    }
}
