/*
 * Wraps a WrappedTextureView as the player surface. The view gets a fixed id, is sized to fill the
 * container through tagged layout params, is inserted as the bottom child, and is watched by a
 * listener that holds this wrapper. Show and hide callbacks only toggle the visible flag, and the
 * surface handed to the player is the view's SurfaceWrapper.
 */
package app.feed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.player.sdk.util.SurfaceWrapper;
import com.zhiliaoapp.musically.tg.R;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TextureViewWrapper implements PlayerSurface {
    /**
     * Chosen once when the class loads, so later changes to the view-tag experiment do not affect
     * any wrapper.
     */
    public static final String wrapperTag = PlayerExperimentConfigProvider.isViewTagEnabled().booleanValue() ? "TextureViewWrapper<init>" : "UNKNOWN";

    public final WrappedTextureView textureView;

    /**
     * releaseSurface releases this texture if present and leaves the reference in place.
     */
    public SurfaceTexture surfaceTexture;

    public boolean visible;

    public CopyOnWriteArrayList<BannerRenderer> listeners = new CopyOnWriteArrayList<>();

    public TextureViewWrapper(ViewGroup container) {

        Context context = container.getContext();
        textureView = new WrappedTextureView(context);
        // A fixed id, so the player view can be looked up by id inside the container.
        this.textureView.setId(R.id.simplayer_api_player_view);

        if (container instanceof FrameLayout) {
            // Params are set through the tagged setter, then addView without params uses them.
            this.textureView.applyLayoutParams(wrapperTag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            container.addView(this.textureView, 0);
        } else if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            this.textureView.applyLayoutParams(wrapperTag, params);
            container.addView(this.textureView, 0);
        } else {
            this.textureView.applyLayoutParams(wrapperTag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this.textureView, 0);
        }

        this.textureView.setSurfaceTextureListener(new TextureWrapperListener(this));
    }

    @Override
    public final View getView() {
        return this.textureView;
    }

    @Override
    public final void onShown() {
        this.visible = true;
    }

    @Override
    public final void onHidden() {
        this.visible = false;
    }

    @Override
    public final void releaseSurface() {
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }
    }

    /**
     * Reports the current wrapper under the label TextureView-null; nothing is sent when the view
     * has no wrapper.
     */
    public final void reportNullWrapper() {
        SurfaceWrapper wrapper = this.textureView.surfaceWrapper;
        if (wrapper != null) {
            SurfaceWrapperReporter.report(wrapper, "TextureView-null");
        }
    }

    @Override
    public final void addListener(BannerRenderer listener) {
        listeners.add(listener);
    }

    @Override
    public final Surface getSurface() {
        return this.textureView.surfaceWrapper;
    }
}
