package com.ss.android.vesdklite.record.utils;

import android.graphics.SurfaceTexture;

import app.feed.TextureHolder;

/**
 * The listener set on a camera SurfaceTexture: passes each new frame on to the holder's current
 * frame listener, so the recorder can swap or clear that listener without touching the texture.
 */
public final class TextureFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final TextureHolder holder;

    public TextureFrameListener(TextureHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        SurfaceTexture.OnFrameAvailableListener listener = holder.frameListener;
        if (listener != null) {
            listener.onFrameAvailable(surfaceTexture);
        }
    }
}
