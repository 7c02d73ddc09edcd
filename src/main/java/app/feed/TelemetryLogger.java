package app.feed;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/** Keeps the telemetry configuration the latest service connection handed over (null: none). */
public final class TelemetryLogger {
    private static TelemetryLogger instance;

    public RootTelemetryConfiguration configuration;

    public static synchronized TelemetryLogger getInstance() {
        if (instance == null) {
            instance = new TelemetryLogger();
        }
        return instance;
    }

    public synchronized void logConfiguration(RootTelemetryConfiguration configuration) {
        this.configuration = configuration;
    }
}
