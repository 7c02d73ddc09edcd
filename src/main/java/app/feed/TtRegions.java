/*
 * Returns the string for the tt_regions settings key from a value built lazily by initializer 169.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "tt_regions")
public final class TtRegions {
    public static final LazyValue regions;

    static {
        regions = LazyFactory.create(LazyInitializers.get(169));
    }

    public static final String getRegions() {
        return (String) regions.getValue();
    }
}
