package app.feed;

import java.util.List;

/**
 * Plain stand-in for the compile engine's watermark builder: turning the watermark images and
 * text into the engine's overlay parameters is the engine's work, which is not here, so no
 * parameters are built and callers compile without a watermark.
 */
public final class WatermarkCompileFactory {
    private WatermarkCompileFactory() {
    }

    /** Always null: no watermark overlay is built. */
    public static WatermarkParam create(String imagePath, String secondImagePath, int[] size, String text,
            List<String> outputPaths, WatermarkPosition position) {
        return null;
    }
}
