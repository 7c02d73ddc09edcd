/*
 * Render stage that gives the engine the PlayConfig's mode when options are set. When buffering is
 * cancelled in mode 1, it also writes the cancelBufferingSize flag value into TTPlayerConfiger.
 * Both paths do nothing if the playback has no config, and setOptions also does nothing without an
 * engine.
 */
package app.feed;

import com.ss.ttm.player.TTPlayerConfiger;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public final class PlayerConfigHandler extends RenderStage {
    public PlayerConfigHandler(VideoContext tracker) {
        super(tracker);
    }

    /** The playback this stage works on (videoContext); the player reads its engine through it. */
    public VideoContext getPlayer() {
        return videoContext;
    }

    @Override
    public final void setOptions(Map<String, Object> options) {
        PlayConfig playerQualityManager = videoContext.getConfig();
        if (playerQualityManager == null) {
            return;
        }

        TTVideoEngine hardwareDecodeHandler = videoContext.getEngine();
        if (hardwareDecodeHandler == null) {
            return;
        }
        hardwareDecodeHandler.L(411, playerQualityManager.mode);
    }

    @Override
    public final void cancelBuffering() {
        PlayConfig playerQualityManager = videoContext.getConfig();
        if (playerQualityManager == null) {
            return;
        }

        if (1 != playerQualityManager.mode) {
            return;
        }

        // A zero or negative flag value leaves the player setting untouched.
        int cancelBufferingSize = ((Number) PlayerPreloadFeatureFlags.cancelBufferingSize.getValue()).intValue();
        if (cancelBufferingSize <= 0) {
            return;
        }

        // The call passes 25 and the flag value as two int arguments to a static method. Any
        // exception from the lookup or the call is printed and not rethrown.
        try {
            // TTPlayerConfiger.setValue is called reflectively
            Class<?> data = TTPlayerConfiger.class;
            data
                    .getDeclaredMethod("setValue", new Class[]{Integer.TYPE, Integer.TYPE})
                    .invoke(null, new Object[]{25, cancelBufferingSize});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
