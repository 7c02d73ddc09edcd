/*
 * Fills the AudioSource methods with preview-texture work that shares the recorder's
 * TextureHolder. getChannelCount creates the GL texture and its SurfaceTexture and reports event
 * 1000. close latches the newest camera frame into that texture, and getPositionUs returns the
 * current frame's age in microseconds. Until getChannelCount has run, close does nothing and
 * getPositionUs has no frame to measure.
 */
package com.ss.android.vesdklite.record;

import app.feed.AudioSource;
import app.feed.BufferConverter;
import app.feed.NativeCallback;
import app.feed.TextureHolder;

import android.graphics.SurfaceTexture;
import android.os.SystemClock;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.record.utils.TextureFrameListener;

public final class LERecorderOpenGLCallback implements AudioSource {
    public LERecorderLite recorder;

    public LERecorderOpenGLCallback(LERecorderLite recorder) {
        this.recorder = recorder;
    }

    @Override
    public final int getChannelCount() {
        // 生成一个预览用的纹理
        LELogcat.Log(2, "LERecorderLite", "OpenGL env created");
        TextureHolder textureHolder = recorder.mTextureHolder;
        textureHolder.textureId = BufferConverter.createTexture();
        int textureId = textureHolder.textureId;
        textureHolder.surfaceTexture = new SurfaceTexture(textureId);
        // New frames on this SurfaceTexture are handed to a TextureFrameListener built with the
        // same holder.
        textureHolder.surfaceTexture.setOnFrameAvailableListener(new TextureFrameListener(textureHolder));
        NativeCallback commonCallback = recorder.mCommonCallback;
        if (commonCallback != null) {
            commonCallback.onCallback(1000, 0L, 0.0, "Render Env Created.");
        }
        return 0;
    }

    @Override
    public final void close() {
        try {
            TextureHolder textureHolder = recorder.mTextureHolder;
            if (textureHolder.surfaceTexture != null) {
                // An error here is logged and close returns normally.
                textureHolder.surfaceTexture.updateTexImage();
            }
        } catch (Exception e) {
            LELogcat.Log(4, "LERecorderLite", "Failed to updateTexImage: " + e);
        }
    }

    @Override
    public final long getPositionUs() {
        // 当前时间与相机帧时间戳之差，单位微秒
        double systemTimeMs = System.nanoTime() / 1000000.0;
        TextureHolder textureHolder = recorder.mTextureHolder;

        double frameTimestampMs;
        // With no SurfaceTexture the frame time is -1 ms. The result is then about the current
        // nanoTime in microseconds plus 1000.
        if (textureHolder.surfaceTexture == null) {
            frameTimestampMs = -1;
        } else {
            long systemTime = System.nanoTime();
            // The frame timestamp is compared against nanoTime, elapsedRealtimeNanos and
            // uptimeMillis scaled to ns. The smallest of the three gaps is taken as the frame's
            // age.
            long diffTime =
                    Math.abs(systemTime - textureHolder.surfaceTexture.getTimestamp());
            long diffElapsedRealtimeNanos =
                    Math.abs(SystemClock.elapsedRealtimeNanos()
                            - textureHolder.surfaceTexture.getTimestamp());
            long diffUptimeMillis =
                    Math.abs(SystemClock.uptimeMillis() * 1000000
                            - textureHolder.surfaceTexture.getTimestamp());
            long minDiffTime =
                    Math.min(Math.min(diffTime, diffElapsedRealtimeNanos),
                            diffUptimeMillis);
            // The frame is placed that gap before nanoTime. For example, a 5,000,000 ns gap gives
            // a frame 5 ms old and a return of about 5000 µs.
            frameTimestampMs =
                    (systemTime - minDiffTime) / 1000000.0;
        }

        double captureOutputLag = systemTimeMs - frameTimestampMs;

        return (long) (captureOutputLag * 1000.0);
    }
}
