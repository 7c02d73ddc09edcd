package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/** The height, in dp, of the progress area of a video detail page: a server setting, 2 by default. */
public final class ProgressBarSettings {
    private ProgressBarSettings() {
    }

    public static int getHeight() {
        return SettingsManager.getInt("feed_progress_bar_height", 2);
    }
}
