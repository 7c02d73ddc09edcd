package app.feed;

import com.ss.android.ugc.aweme.simreporter.api.ISimReporterConfig;

/** The player reporter's settings when the app gives none. */
public class SimReporterConfigImpl implements ISimReporterConfig {
    /** Whether the net-buffering report is on; null when nobody decided. */
    public Boolean getEnabledFlag() {
        return null;
    }

    /** Buffering longer than this many ms counts as net buffering. */
    public int getBufferingThreshold() {
        return 200;
    }
}
