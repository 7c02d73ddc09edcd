package app.feed;

import android.graphics.SurfaceTexture;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * What the texture hook needs: SurfaceTexture's frame handler field (null where the platform has
 * none), the device brands it leaves alone, and a TextureView class it skips (none).
 */
public final class TextureHookConfig {
    public static final Field surfaceTextureField = findHandlerField();
    public static final List<String> blockedBrands = Collections.emptyList();
    public static Class<?> textureViewClass;

    private TextureHookConfig() {
    }

    private static Field findHandlerField() {
        try {
            Field field = SurfaceTexture.class.getDeclaredField("mOnFrameAvailableHandler");
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }
}
