/*
 * Holds the frame capture options: 720x1280 size, no effect, center crop, bitmap source, and no
 * file path or name.
 */
package app.feed;

import com.ss.android.vesdklite.utils.VESize;

public class FrameCaptureConfig {
    public VESize
            size = new VESize(720, 1280);
    public FrameEffectMode effect = FrameEffectMode.NO_EFFECT;
    public ProcessScaleMode
            scaleMode = ProcessScaleMode.CENTER_CROP;
    public String filePath = null, fileName = null;
    public ProcessSourceType
            sourceType = ProcessSourceType.BITMAP;

    public FrameCaptureConfig(byte ignored) {}
}
