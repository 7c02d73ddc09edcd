/*
 * Effect that blends one image texture over the frame through an MvpRenderer. initEffect builds
 * the renderer once and enables blending. renderEffect draws only when textureId is above zero,
 * and the visibility flag suppresses drawing without changing the return code.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.processor.effect.EffectEngine;
import com.ss.android.vesdklite.utils.VESize;

public final class ImageBlendEffect extends EffectEngine {
    public String imagePath;
    public int textureId = -1;
    public GLBaseRender renderer;
    public boolean visible = true;

    @Override
    public int addEntityWithIndex(String str, String[] extras, int i) {
        // Only the first path is taken. Later calls return 0 and leave the stored path unchanged.
        if (this.imagePath != null) {
            return 0;
        }
        this.imagePath = str;
        if (ImageUtils.decodeBitmap(EngineHolder.INSTANCE.engine.context.getContentResolver(), this.imagePath, null) != null) {
            throw new NullPointerException("allocateTexture");
        }
        // Reached when decoding returned null. The path stays stored, so later calls return 0.
        LELogcat.Log(4, "VEImageBlendProcessor", "decode image falied!!!");
        return -1;
    }

    @Override
    public int destroyEffect() {
        GLBaseRender render = this.renderer;
        if (render != null) {
            render.release();
            this.renderer = null;
        }
        if (this.textureId > 0) {
            throw new NullPointerException("recycleTexture");
        }
        return 0;
    }

    @Override
    public int getEntityVisible(int i) {
        // Reports 0 for visible and -1 for hidden. The index is ignored.
        return this.visible ? 0 : -1;
    }

    @Override
    public int initEffect(int i, int i2) {
        if (this.renderer == null) {
            this.renderer = new MvpRenderer();
            // On load failure the renderer is released and cleared, so the next initEffect tries
            // again. isInit is left unchanged.
            if (this.renderer.loadProgram() != 0) {
                this.renderer.release();
                this.renderer = null;
                return -1;
            }
            this.renderer.setInputSize(new VESize(i, i2));
            GLBaseRender.enableBlend();
        }
        this.isInit = true;
        return 0;
    }

    @Override
    public int renderEffect(int[] textures, int[] inputIds, int[] outputIds, int i, int i2, int i3, long j, long j2) {
        // textureId starts at -1, so rendering returns -1 until a texture id above zero is set.
        if (this.textureId <= 0) {
            LELogcat.Log(4, "VEImageBlendProcessor", "render image blend failed@!");
            return -1;
        }
        GLBaseRender render = this.renderer;
        if (render != null && this.visible) {
            render.getTextureIndexFromArray(new int[]{this.textureId}, i);
        }
        return 0;
    }

    @Override
    public int setEntityVisible(int i, boolean z) {
        this.visible = z;
        return 0;
    }
}
