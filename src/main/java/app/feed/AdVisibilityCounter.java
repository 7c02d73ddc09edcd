package app.feed;

import android.util.ArrayMap;

import java.util.Map;

/**
 * Counts the ads currently visible, by ad id, with the time each id first became visible and the
 * time the visible period began (the first ad entering an empty set). Read and written on the
 * measurement worker only.
 */
public final class AdVisibilityCounter extends ContextProvider {
    public final Map<String, Integer> adCounts = new ArrayMap<>();
    public final Map<String, Long> adStartTimes = new ArrayMap<>();
    public long visibleSince;

    public AdVisibilityCounter(MeasurementManager manager) {
        super(manager);
    }
}
