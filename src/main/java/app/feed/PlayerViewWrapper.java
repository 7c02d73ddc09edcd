/*
 * Picks one of four surface implementations for a player view from experiment flags, item config
 * and the caller's GL-surface preference, then forwards each PlayerView call to it. A system
 * property is read at most once per process and cached in pqLayerState, and when it is not enabled
 * it cancels the GL-surface preference. The created view is tagged with its wrapper.
 */
package app.feed;

import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.playerkit.videoview.SurfaceViewWrapper;

/**
 * Wraps a player view implementation that is chosen from the configuration and
 * the caller's preference, and forwards every call to it.
 */
public final class PlayerViewWrapper implements PlayerView {
    public PlayerView delegate;

    // -1 not read yet, 0 PQ layer reset disabled, 1 enabled
    public static int pqLayerState = -1;

    public static PlayerViewWrapper create(ViewGroup parent, boolean preferGlSurface) {
        // The property check applies only when the caller wants a GL surface and the experiment
        // flag is on.
        if (preferGlSurface && PlayerExperimentConfigProvider.pqLayerResetEnabled.getValue()) {
            if (pqLayerState == -1) {
                // Setting 0 before the read marks the property as read, so a failed read is not
                // retried on later calls.
                pqLayerState = 0;

                try {
                    // Reads the system property by reflection with -1 as its default; only a value
                    // of exactly 1 enables the reset.
                    int reset = (Integer) Class.forName("android.os.SystemProperties").getDeclaredMethod("getInt", new Class[]{String.class, Integer.TYPE}).invoke(null, new Object[]{"ro.oplus.display.reset_two_pq_layer", -1});
                    if (reset == 1) {
                        pqLayerState = 1;
                    }
                } catch (Exception e) {
                    // property not readable; keep the layer reset disabled
                }

            }
            // With the reset not enabled, the GL-surface preference is dropped, so the choice
            // below falls through to one of the texture-view holders.
            if (pqLayerState == 0) {
                preferGlSurface = false;
            }
        }

        PlayerViewWrapper wrapper = new PlayerViewWrapper();
        // Order of preference: the SurfaceControl holder, then SurfaceViewWrapper, both needing
        // preferGlSurface; otherwise useTextureView chooses between the two texture-view holders.
        if (PlayerItemConfig.INSTANCE.useSurfaceControl() && preferGlSurface) {
            wrapper.delegate = new SurfaceViewHolder(parent);
        } else {
            if ((PlayerItemConfig.INSTANCE.useSurfaceView() && preferGlSurface)) {
                wrapper.delegate = new SurfaceViewWrapper(parent);
            } else if (PlayerExperimentConfigProvider.useTextureView.getValue()) {
                wrapper.delegate = new SimpleTextureViewHolder(parent);
            } else {
                wrapper.delegate = new TextureViewWrapper(parent);
            }
        }

        // The tag lets code that holds only the view get back to this wrapper.
        wrapper.getView().setTag(wrapper);
        return wrapper;
    }

    @Override
    public View getView() {
        return delegate.getView();
    }

    @Override
    public void setCallback(SurfaceListener listener) {
        delegate.setCallback(listener);
    }

    @Override
    public Surface getSurface() {
        return delegate.getSurface();
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public void resume() {
        delegate.resume();
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }



}
