/*
 * Mutable record of one download or processing request: the item and its id, source, tags and
 * options, listeners, output path, text, status and size. The long constructor takes every field
 * plus a bitmask, and each set bit replaces its argument with a default. The no-argument
 * constructor sets every such bit. Status always starts at 0 and is read by ProcessStatusChecker.
 * Equality, hashing and text all go through one 19-slot array.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Objects;

public final class ProcessConfig {
    public Aweme aweme;
    public String awemeId;
    public String source;
    public List<String> tags;
    public IntSettings processingOptions;
    public IShareListener callback;
    public DownloadProgressListener listener;
    public String path;
    public final String cacheKey;
    public String dataUrl;
    public String text;
    public int status;
    public Integer priority;
    public String errorMessage;
    public final DownloadExtra stats;
    public int width;
    public int height;
    public Activity activity;

    public ProcessConfig() {
        // 524287 is 0x7FFFF, bits 0 through 18, so every defaulting branch fires. The result has
        // "" for awemeId, source, dataUrl, text and errorMessage, priority 0, a new DownloadExtra,
        // width 0, height 1, and null everywhere else.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, null, 524287);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public ProcessConfig(Aweme aweme, String awemeId, String source, List<String> tags, IntSettings processingOptions, IShareListener callback, DownloadProgressListener listener, String path, String cacheKey, String dataUrl, String text, Integer priority, String errorMessage, DownloadExtra stats, int width, int height, Activity activity, int defaultsMask) {
        // Example: mask 0x4002 replaces awemeId with "" and stats with a new DownloadExtra, and
        // keeps every other argument as passed.
        if ((defaultsMask & 1) != 0) {
            aweme = null;
        }

        if ((defaultsMask & 2) != 0) {
            awemeId = "";
        }

        if ((defaultsMask & 4) != 0) {
            source = "";
        }

        if ((defaultsMask & 8) != 0) {
            tags = null;
        }

        if ((defaultsMask & 0x10) != 0) {
            processingOptions = null;
        }

        if ((defaultsMask & 0x20) != 0) {
            callback = null;
        }

        if ((defaultsMask & 0x40) != 0) {
            listener = null;
        }

        if ((defaultsMask & 0x80) != 0) {
            path = null;
        }

        if ((defaultsMask & 0x100) != 0) {
            cacheKey = null;
        }

        if ((defaultsMask & 0x200) != 0) {
            dataUrl = "";
        }

        if ((defaultsMask & 0x400) != 0) {
            text = "";
        }

        // Bit 0x800 is skipped, because status has no parameter and is set to 0 below.
        if ((defaultsMask & 0x1000) != 0) {
            priority = 0;
        }

        if ((defaultsMask & 0x2000) != 0) {
            errorMessage = "";
        }

        if ((defaultsMask & 0x4000) != 0) {
            // stats is final, so the DownloadExtra chosen here stays with the config for its whole
            // life.
            stats = new DownloadExtra();
        }

        if ((defaultsMask & 0x10000) != 0) {
            width = 0;
        }

        if ((defaultsMask & 0x20000) != 0) {
            // Height defaults to 1, not 0, because getCount reads it as the item count; a default
            // request counts one item.
            height = 1;
        }

        if ((defaultsMask & 0x40000) != 0) {
            activity = null;
        }

        this.aweme = aweme;
        this.awemeId = awemeId;
        this.source = source;
        this.tags = tags;
        this.processingOptions = processingOptions;
        this.callback = callback;
        this.listener = listener;
        this.path = path;
        // cacheKey is final and can only be set here.
        this.cacheKey = cacheKey;
        this.dataUrl = dataUrl;
        this.text = text;
        // Status always starts at 0, which matches none of the codes 1 to 4 that
        // ProcessStatusChecker tests.
        this.status = 0;
        this.priority = priority;
        this.errorMessage = errorMessage;
        this.stats = stats;
        this.width = width;
        this.height = height;
        this.activity = activity;
    }

    /** How many items the request downloads, kept in height (1 by default). */
    public int getCount() {
        return height;
    }

    private Object[] properties() {
        // The order is fixed: status sits at index 11 and a constant false at index 15. equals,
        // hashCode and toString all see these 19 values, matching the 19 placeholders in toString.
        return new Object[]{aweme, awemeId, source, tags, processingOptions, callback, listener, path, cacheKey,
                dataUrl, text, status, priority, errorMessage, stats, false, width, height, activity};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessConfig)) {
            return false;
        }
        return FormatUtils.arraysEqual(((ProcessConfig) o).properties(), properties());
    }

    @Override
    public final int hashCode() {
        // The hash covers mutable fields, so changing a config that is stored in a hash-based
        // collection breaks lookups.
        return Objects.hash(properties());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("ProcessConfig:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", properties());
    }
}
