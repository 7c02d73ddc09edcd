package com.ss.android.ugc.aweme.player.sdk.util;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** The Surface handed to the player, made from a view's texture. */
public class SurfaceWrapper extends Surface {
    public final SurfaceTexture texture;

    public SurfaceWrapper(SurfaceTexture texture) {
        super(texture);
        this.texture = texture;
    }

    /** Writes a line about this surface to the system log. */
    public void log(String message) {
        android.util.Log.i("SurfaceWrapper", message);
    }
}
