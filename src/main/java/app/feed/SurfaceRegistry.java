/*
 * Static lookup tables keyed by Surface, mapping it to a holder, a SurfaceView, a TextureView, a
 * boolean flag and a renderer. Every table uses weak keys, so an entry disappears once nothing
 * else strongly holds its Surface. Only the two view tables are wrapped with
 * Collections.synchronizedMap. The accessors shown read and write the holder, flag and renderer
 * tables directly.
 */
package app.feed;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class SurfaceRegistry {

    public static final WeakHashMap<Surface, SurfaceHolder> surfaceHolders = new WeakHashMap<>();
    public static final Map<Surface, SurfaceView> surfaceViews = Collections.synchronizedMap(new WeakHashMap<Surface, SurfaceView>());
    public static final Map<Surface, TextureView> textureViews = Collections.synchronizedMap(new WeakHashMap<Surface, TextureView>());
    public static final WeakHashMap<Surface, Boolean> surfaceFlags = new WeakHashMap<>();
    public static final WeakHashMap<Surface, SurfaceRenderer> renderers = new WeakHashMap<>();


    public static final SurfaceHolder getSurfaceHolder(Surface surface) {
        return surfaceHolders.get(surface);
    }

    public static final void setSurfaceFlag(Surface surface, boolean flag) {
        // The boolean is boxed; putting again for the same surface replaces the earlier flag.
        surfaceFlags.put(surface, flag);
    }

    public static final void removeSurfaceFlag(Surface surface) {
        surfaceFlags.remove(surface);
    }

    public static final Boolean getSurfaceFlag(Surface surface) {
        // Returns null, not false, when no flag was ever set for the surface.
        return surfaceFlags.get(surface);
    }

    public static final SurfaceRenderer getRenderer(Surface surface) {
        return renderers.get(surface);
    }


}
