package app.feed;

/**
 * The vendor camera kit's night-mode experiment ("camerakit_night_hawk", an int key registered in
 * SettingsManager, 0 when unset): 0 turns night mode off, 2 selects AUTO, any other value enables it.
 */
public final class NewPostVideoTransitionNightExp {
    private static final LazyValue<Integer> value =
            LazyFactory.create(() -> ConfigValueReader.readInt("camerakit_night_hawk", 0, true));

    private NewPostVideoTransitionNightExp() {
    }

    public static int getResolvedInt() {
        return value.getValue();
    }
}
