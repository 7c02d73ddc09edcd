package app.feed;

import java.util.Map;

/**
 * Tells a Spark page's activity whether to play its enter animation: the schema's activity_anim
 * parameter "no_enter_anim" turns it off.
 */
public final class ActivityAnimProvider {
    private final Map<String, String> params;

    public ActivityAnimProvider(Map<String, String> params) {
        this.params = params;
    }

    public boolean hasEnterAnim() {
        return !"no_enter_anim".equals(params.get("activity_anim"));
    }
}
