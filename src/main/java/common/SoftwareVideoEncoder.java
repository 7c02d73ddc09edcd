package common;

import app.feed.EglCore;
import app.feed.HardwareVideoEncoder;
import app.feed.TextureManager;

/**
 * The MediaCodec video encoder that VEVideoEncoder builds when "velite_compile_enable_optimize" is
 * off (the default). It encodes through HardwareVideoEncoder's MediaCodec surface-input path, the
 * encoder of the optimized branch, which implements every member VEVideoEncoder's callers use.
 */
public class SoftwareVideoEncoder extends HardwareVideoEncoder {

    public SoftwareVideoEncoder(EglCore eglCore, TextureManager textureManager) {
        super(eglCore, textureManager);
    }
}
