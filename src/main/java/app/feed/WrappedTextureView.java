package app.feed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.player.sdk.util.SurfaceWrapper;
import com.zhiliaoapp.musically.tg.R;

/**
 * The TextureView of a TextureViewWrapper. Each new texture gets a SurfaceWrapper before the
 * listener hears of it, so the listener can hand the wrapper to the player at once.
 */
public final class WrappedTextureView extends TextureView {
    /** Null until the first texture is available. */
    public SurfaceWrapper surfaceWrapper;

    public WrappedTextureView(Context context) {
        super(context);
        // drawn in software (a screenshot), the frame shows the video page's dark placeholder, not an uncleared bitmap
        setDrawingCacheBackgroundColor(context.getColor(R.color.feed_video_placeholder));
    }

    public final void applyLayoutParams(String tag, ViewGroup.LayoutParams layoutParams) {
        if (!PlayerItemConfig.INSTANCE.skipViewTagReport()) {
            com.ss.android.ugc.playerkit.videoview.TaggedView.$default$applyLayoutParams(this, tag, layoutParams);
        }
        super.setLayoutParams(layoutParams);
    }

    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        super.setSurfaceTextureListener(listener == null ? null : new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                if (surfaceWrapper == null || surfaceWrapper.texture != texture) {
                    surfaceWrapper = new SurfaceWrapper(texture);
                }
                listener.onSurfaceTextureAvailable(texture, width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                listener.onSurfaceTextureSizeChanged(texture, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                return listener.onSurfaceTextureDestroyed(texture);
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                listener.onSurfaceTextureUpdated(texture);
            }
        });
    }
}
