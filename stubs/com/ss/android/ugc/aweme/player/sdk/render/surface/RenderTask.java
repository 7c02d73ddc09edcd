package com.ss.android.ugc.aweme.player.sdk.render.surface;

import app.feed.SurfaceRenderer;

/**
 * Plain stand-in for the player kit's surface refresh task: SurfaceStateHandler posts one to the
 * main thread to redraw a surface's last frame. The drawing engine is not part of this build, so
 * running it redraws nothing.
 */
public final class RenderTask implements Runnable {
    public final SurfaceRenderer renderer;

    public RenderTask(SurfaceRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        // No drawing engine: the surface keeps what it shows.
    }
}
