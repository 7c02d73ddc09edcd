package com.ss.android.ugc.aweme.video.preload.api;

import common.PreloadRange;
import common.PreloadRangeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Default preload range lists.
 */
public final class PreloadRangeUtilsKt {

    /**
     * Default preload list with a single range.
     */
    public static List<PreloadRange> defaultRanges() {
        // A new mutable list is built on every call, so changes by one caller do not affect later
        // calls.
        final ArrayList<PreloadRange> arrayList = new ArrayList<>();
        arrayList.add(new PreloadRange(60, 0, 1, 300));
        return arrayList;
    }

    /**
     * Returns the default ranges, or the fallback ranges when the default list is empty.
     */
    public static List $default$getRanges(final PreloadRangeProvider provider) {
        final List<PreloadRange> ranges = defaultRanges();
        // defaultRanges always returns exactly one entry, so this check passes and the default
        // list is returned.
        if (ranges.size() > 0) {
            return ranges;
        }
        return fallbackRanges();
    }

    /**
     * Fallback preload list with a single default-constructed range.
     */
    public static List<PreloadRange> fallbackRanges() {
        final ArrayList<PreloadRange> arrayList = new ArrayList<>();
        // The field values come from PreloadRange's no-argument constructor.
        arrayList.add(new PreloadRange());
        return arrayList;
    }
}
