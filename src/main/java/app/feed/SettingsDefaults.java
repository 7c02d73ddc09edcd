/*
 * Holds a static settings-defaults map, declared here as null.
 */
package app.feed;

import java.util.Map;

public final class SettingsDefaults {
    public static final Map<String, String> defaults = null;
}
