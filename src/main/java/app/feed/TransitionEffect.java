/*
 * Transition effect that draws the input textures through a TextureRenderer driven by a progress
 * uniform. The constructor fixes the transition type, and initEffect builds the renderer from it.
 * On each frame renderEffect passes the progress value f, the output size, and the texture array
 * with index i to the renderer.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.processor.effect.EffectEngine;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VESize;

public final class TransitionEffect extends EffectEngine {
    public int transitionType;
    public String effectName;
    public GLBaseRender renderer;

    /**
     * str must not be null, since equals is called on it.
     */
    public TransitionEffect(String str) {
        this.effectName = "";
        this.transitionType = 100;
        this.effectName = str;
        if (this.effectName.equals("black")) {
            this.transitionType = 100;
        }
    }

    @Override
    public int destroyEffect() {
        return 0;
    }

    @Override
    public String getEffectName() {
        return this.effectName;
    }

    @Override
    public int initEffect(int i, int i2) {
        // The program is loaded only when no renderer exists. On failure the loader's code is
        // returned and the renderer is cleared, so a later call loads again.
        if (this.renderer == null) {
            this.renderer = new TextureRenderer(this.transitionType);
            int loadProgram = this.renderer.loadProgram();
            if (loadProgram != 0) {
                LELogcat.Log(4, "VE2DEngineProcessor", "init transition render failed!");
                this.renderer = null;
                return loadProgram;
            }
        }
        return 0;
    }

    @Override
    public int renderEffect(int[] textures, int i, VEResolution[] resolutions, VEResolution resolution, float f, boolean r) {
        // initEffect must have succeeded before the first render, because the renderer is used
        // here without a null check.
        this.renderer.putUniform("progress", new Uniform(Float.valueOf(f), UniformType.TE_CORE_UNIFORM_1F));
        this.renderer.setInputSize(new VESize(resolution));
        this.renderer.getTextureIndexFromArray(textures, i);
        return 0;
    }
}
