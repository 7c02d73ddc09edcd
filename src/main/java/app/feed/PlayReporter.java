package app.feed;

import com.ss.android.ugc.aweme.simreporter.api.ISimReporterConfig;

/** Where the play kit's reports go: the reporter settings the kit was started with. */
public final class PlayReporter {
    public static volatile ISimReporterConfig config;

    private PlayReporter() {
    }
}
