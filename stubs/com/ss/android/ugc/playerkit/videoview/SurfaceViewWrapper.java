// Stand-in for the outside player kit's SurfaceView player view: a SurfaceView filling the parent,
// laid under its other children, whose holder's surface is the one handed to the player.
package com.ss.android.ugc.playerkit.videoview;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import app.feed.PlayerView;
import app.feed.SurfaceListener;

public final class SurfaceViewWrapper implements PlayerView {
    public final SurfaceView surfaceView;
    public SurfaceListener listener;

    public SurfaceViewWrapper(ViewGroup parent) {
        surfaceView = new SurfaceView(parent.getContext());
        parent.addView(surfaceView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        return surfaceView;
    }

    @Override
    public void setCallback(SurfaceListener listener) {
        this.listener = listener;
    }

    /** The holder's surface; null until the view is laid out and its surface made. */
    @Override
    public Surface getSurface() {
        return surfaceView.getHolder().getSurface();
    }

    /** A SurfaceView keeps its surface while paused; nothing to do. */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /** Takes the view out of its parent, which destroys its surface. */
    @Override
    public void release() {
        ViewGroup parent = (ViewGroup) surfaceView.getParent();
        if (parent != null) {
            parent.removeView(surfaceView);
        }
    }
}
