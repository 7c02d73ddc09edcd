/*
 * The priority is read once, when the class is initialised, and then kept for the life of the
 * process.
 */
package app.feed;

import com.bytedance.lynx.hybrid.settings.HybridSettings;

import org.json.JSONObject;

/**
 * Reads the resource prefetch thread priority from the hybrid settings.
 */
public final class ResourcePrefetchConfig {
    public static final int threadPriority = getThreadPriority();

    private static int getThreadPriority() {
        Integer priority = null;
        try {
            JSONObject settings = HybridSettings.INSTANCE.getConfig("resource_prefetch_config");
            // optInt gives 0 for a missing or non-numeric key, so a present config without the key
            // yields 0, not 5.
            if (settings != null) priority = settings.optInt("resource_prefetch_thread_priority");
        } catch (Throwable t) {
            FailureFactory.create(t);
        }
        // The default 5 is used only when the config is null or reading it threw.
        return (priority != null) ? priority : 5;
    }
}
