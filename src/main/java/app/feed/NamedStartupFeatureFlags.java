package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named on/off switches that startup code sets once (e.g. "split_compat_leak", "top_anr_exp_2")
 * and later code reads by the same name. A name never set reads as off.
 */
public final class NamedStartupFeatureFlags {
    public static final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    public static void setFlag(boolean enabled, String name) {
        flags.put(name, enabled);
    }

    public static boolean isEnabled(String name) {
        Boolean enabled = flags.get(name);
        return enabled != null && enabled;
    }

    public static boolean isFlagEnabled(String name) {
        return isEnabled(name);
    }
}
