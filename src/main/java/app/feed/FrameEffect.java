/*
 * Base for effects that map one input frame to an output frame at a timestamp.
 */
package app.feed;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;

public abstract class FrameEffect {
    public float intensity;
    /**
     * Three seconds unless a subclass changes it.
     */
    public float durationMs = 3000.0f;

    public abstract VEFrameLite process(TextureManager textureManager, VEFrameLite frame, long timestamp);
}
