/*
 * Redraws each input frame scaled, with the scale moving linearly from startScale to endScale over
 * time measured from a recorded start timestamp. One lazily built MvpRenderer draws the input into
 * a newly allocated texture of the same size. The input texture is then released, and a copy of
 * the frame pointing at the new texture is returned.
 */
package app.feed;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VESize;

public final class TextScaleProcessor extends FrameEffect {

    public static int MODE_OUT = 1;
    public static int MODE_IN = 2;

    public float startScale;
    public float endScale;
    public GLBaseRender renderer;
    public int outputTexture = -1;

    private GLBaseRender getTransitionRender() {
        // The renderer is built on first use only; a failed program load is logged, but the
        // renderer is kept and used anyway.
        if (renderer == null) {
            renderer = new MvpRenderer(false);
            int res = renderer.loadProgram();
            if (res != 0) {
                LELogcat.Log(4, "VE2DEngineProcessor", "init transition render failed!");
            }
        }
        return renderer;
    }

    @Override
    public VEFrameLite process(TextureManager textureManager, VEFrameLite input, long ptsUs) {
        VEFrameLite result = input.copy();
        VEResolution inputRes = input.getRes();
        VESize outputSize = new VESize(inputRes);
        float progress;
        // The inherited intensity field holds the start timestamp: it is taken from the first pts
        // and reset whenever pts is earlier than it, so progress restarts at 0.
        if (intensity <= 0 || intensity > ptsUs) {
            intensity = ptsUs;
        }

        // Elapsed µs divided by durationMs and by 1000 gives a fraction: start 2,000,000, pts
        // 2,500,000, durationMs 1000 gives 0.5. The cap holds the scale at endScale afterwards.
        progress = (float) (ptsUs - intensity) / durationMs / 1000;
        progress = progress > 1 ? 1 : progress;

        float textScale = startScale + (endScale - startScale) * progress;
        LELogcat.Log(1, "VE2DEngineProcessor", "textScale:" + textScale);
        getTransitionRender().setOutputSize(outputSize);
        getTransitionRender().setInputSize(outputSize);
        getTransitionRender().setScale(new float[]{textScale, textScale});
        getTransitionRender().setScaleType(RenderScaleType.CENTER_INSIDE);
        getTransitionRender().clearColor = new float[]{1.0F, 0.0F, 0.0F, 1.0F};
        // The new texture goes to the returned frame; the input texture is freed only after
        // drawing from it.
        outputTexture = textureManager.allocateTexture(outputSize.width, outputSize.height);
        getTransitionRender().getTextureIndexFromArray(new int[]{input.mTexture}, outputTexture);

        textureManager.releaseTexture(input.mTexture);
        result.mTexture = outputTexture;
        return result;
    }


}
