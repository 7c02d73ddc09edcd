package app.feed;

/** The factor applied to the vertical fling velocity of scaled lists (1 keeps it unchanged). */
public final class FlingSettings {
    public static final LazyValue<Float> scale =
            LazyFactory.create(() -> ConfigManager2.getFloat("list_fling_velocity_scale", 1.0f));

    private FlingSettings() {
    }
}
