/*
 * Render stage that tracks the surface bound to playback and whether it belongs to a SurfaceView,
 * and uses both to trigger a renderer refresh. bindSurface stores them, setMuted and isMuted drop
 * the surface, and prepare registers an EngineSurfaceCallback. isPrepared posts a RenderTask to
 * the main handler for a surface flagged in SurfaceRegistry, and isStalled clears the surface for
 * nativeRefresh configs. getSurfaceParams reports is_surfaceview as 1 or 0.
 */
package app.feed;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.render.surface.RenderTask;
import com.ss.ttvideoengine.TTVideoEngine;

import static app.feed.MainHandlerHolder.mainHandler;

import java.util.HashMap;
import java.util.Map;

public final class SurfaceStateHandler extends RenderStage {

    public Surface surface;
    public boolean isSurfaceView;

    public SurfaceStateHandler(VideoContext tracker) {
        super(tracker);
    }

    @Override
    public final void prepare() {
        TTVideoEngine engine = videoContext.getEngine();
        if (engine == null) {
            return;
        }

        engine.setCallback(new EngineSurfaceCallback(this, engine));
    }

    @Override
    public final void setMuted(boolean muted) {
        surface = null;
    }

    @Override
    public final void bindSurface(Surface surface) {
        this.surface = surface;
        // A null surface leaves isSurfaceView at its previous value.
        if (surface != null) {
            SurfaceHolder surfaceHolder = SurfaceRegistry.getSurfaceHolder(surface);
            this.isSurfaceView = surfaceHolder != null;
        }
    }

    @Override
    public final void isPrepared() {
        // Each early return below leaves the registry flag in place, so a later call can still
        // refresh this surface.
        if (!PlayerPreloadFeatureFlags.isSurfaceRefreshEnabled() || !isSurfaceView) {
            return;
        }

        TTVideoEngine engine = videoContext.getEngine();
        if (engine == null || surface == null) {
            return;
        }

        Boolean refreshFlag = SurfaceRegistry.getSurfaceFlag(surface);
        if (refreshFlag == null || !refreshFlag) {
            return;
        }

        // With nativeRefresh set, the refresh goes on only when the engine's value for 43 is 2.
        int renderType = engine.LC(43);
        PlayConfig playerQualityManager = videoContext.getConfig();
        if (playerQualityManager.nativeRefresh && renderType != 2) {
            return;
        }

        SurfaceHolder surfaceHolder = SurfaceRegistry.getSurfaceHolder(surface);
        SurfaceRenderer surfaceRenderer = SurfaceRegistry.getRenderer(surface);
        if (surfaceHolder == null || surfaceRenderer == null) {
            return;
        }

        mainHandler.post(new RenderTask(surfaceRenderer));
        // Removing the flag after posting means each flagged surface is refreshed once.
        SurfaceRegistry.removeSurfaceFlag(surface);
    }

    @Override
    public final void isStalled() {
        TTVideoEngine engine = videoContext.getEngine();
        if (engine == null) {
            return;
        }

        int renderType = engine.LC(43);
        PlayConfig playerQualityManager = videoContext.getConfig();
        if (playerQualityManager.nativeRefresh && renderType != 2) {
            // The surface is cleared even when the steps below return early.
            Surface oldSurface = surface;
            surface = null;
            if (oldSurface == null) {
                return;
            }

            // This branch only logs. It needs a surface that is not a SurfaceRenderer,
            // useNativeWindowRefresh on, surface refresh off, and both registry entries present.
            if (!(oldSurface instanceof SurfaceRenderer) && (Boolean) PlayerPreloadFeatureFlags.useNativeWindowRefresh.getValue() && !PlayerPreloadFeatureFlags.isSurfaceRefreshEnabled()) {
                SurfaceHolder surfaceHolder = SurfaceRegistry.getSurfaceHolder(oldSurface);
                SurfaceRenderer surfaceRenderer = SurfaceRegistry.getRenderer(oldSurface);
                if (surfaceHolder == null || surfaceRenderer == null) {
                    return;
                }

                surfaceRenderer.log("EngineRefreshSurfaceHelper: NativeWindow");
            }
        }
    }

    @Override
    public final void isMuted() {
        surface = null;
    }

    @Override
    public final Map<String, String> getEmptyParams() {
        return new HashMap<>();
    }

    @Override
    public final Map<String, String> getSurfaceParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_surfaceview", isSurfaceView ? "1" : "0");
        return params;
    }
}
