package com.ss.android.ugc.aweme.video.preload.api;

import app.feed.BufferConfig;
import app.feed.ItemListProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Default preload range lists.
 */
public final class PreloadRangeUtilsKt {

    /**
     * Default preload list with a single range.
     */
    public static List<BufferConfig> getDefaultRanges() {
        // A new mutable list is built on every call, so changes by one caller do not affect later
        // calls.
        final ArrayList<BufferConfig> arrayList = new ArrayList<>();
        arrayList.add(new BufferConfig(60, 0, 1, 300));
        return arrayList;
    }

    /**
     * Returns the default ranges, or the fallback ranges when the default list is empty.
     */
    public static List $default$getSecondaryList(final ItemListProvider provider) {
        final List<BufferConfig> ranges = getDefaultRanges();
        // defaultRanges always returns exactly one entry, so this check passes and the default
        // list is returned.
        if (ranges.size() > 0) {
            return ranges;
        }
        return getFallbackRanges();
    }

    /**
     * Fallback preload list with a single default-constructed range.
     */
    public static List<BufferConfig> getFallbackRanges() {
        final ArrayList<BufferConfig> arrayList = new ArrayList<>();
        // The field values come from BufferConfig's no-argument constructor.
        arrayList.add(new BufferConfig());
        return arrayList;
    }
}
