package app.feed;

import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for the player kit's pre-render settings (ISimKitConfig.getPreRenderSettings):
 * the settings server that fills them is not part of this build and none of their keys appear in
 * the project, so every trigger answers off and PreRenderStrategy stays disabled.
 */
public final class PreRenderSettings {
    public static final PreRenderSettings OFF = new PreRenderSettings();

    private final PreRenderConfig preRenderConfig = new PreRenderConfig();

    public PreRenderConfig getPreRenderConfig() {
        return preRenderConfig;
    }

    /** When and how the neighbouring item is pre-rendered; all off here. */
    public static final class PreRenderConfig {
        public boolean isPreRenderEnabled() {
            return false;
        }

        public boolean isOnFirstFrameEnabled() {
            return false;
        }

        public boolean isOnScrollEnabled() {
            return false;
        }

        public boolean isOnBufferedEnabled() {
            return false;
        }

        public boolean isOnLoadedEnabled() {
            return false;
        }

        public boolean isOnProgressEnabled() {
            return false;
        }

        /** No play-progress points to pre-render at. */
        public List<Double> getProgressIntervals() {
            return Collections.emptyList();
        }

        public boolean isCacheCheckEnabled() {
            return false;
        }

        public int getMinCacheSize() {
            return 0;
        }

        public int getBufferedThreshold() {
            return 0;
        }
    }
}
