/*
 * Creates a player texture view, inserts it as the bottom child of the given container so later
 * children draw over it, and exposes it as the player surface. For frame and relative layouts,
 * layout params of the container's own type make the view fill and centre in the container. A
 * listener holding this holder is attached to the view, and release goes through the view before
 * marking it released.
 */
package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 基于 TextureView 的播放 Surface 持有者
 */
public final class SimpleTextureViewHolder implements PlayerSurface {

    public final PlayerTextureView textureView;

    /**
     * Copy-on-write, so the list can be iterated while listeners are added without concurrent
     * modification errors.
     */
    public final CopyOnWriteArrayList<BannerRenderer> listeners = new CopyOnWriteArrayList<>();

    public SimpleTextureViewHolder(ViewGroup container) {
        Context context = container.getContext();
        textureView = new PlayerTextureView(context, '\0');

        // 添加到容器
        if (container instanceof FrameLayout) {
            container.addView(textureView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            ));
        } else if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            container.addView(textureView, 0, params);
        } else {
            container.addView(textureView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }

        // 设置Surface监听器
        textureView.setSurfaceTextureListener(new SurfaceTextureListenerImpl(this));
    }

    @Override
    public final View getView() {
        return textureView;
    }

    /**
     * Showing and hiding need no handling in this holder.
     */
    @Override
    public final void onShown() {
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void releaseSurface() {
        textureView.releaseSurface();
        textureView.surfaceReleased = true;
    }

    @Override
    public final void addListener(BannerRenderer listener) {
        listeners.add(listener);
    }

    @Override
    public final Surface getSurface() {
        return textureView.surface;
    }
}
