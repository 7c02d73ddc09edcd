package app.feed;

import java.util.Collections;
import java.util.Map;

/** App log sample rates by event name before any setting arrives: none, so every event is kept. */
public final class SampleRateDefaults {
    public static final Map<String, Double> RATES = Collections.emptyMap();
}
