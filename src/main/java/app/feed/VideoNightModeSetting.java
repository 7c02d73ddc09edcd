package app.feed;

/**
 * The vendor camera kit's night brightness threshold ("camerakit_night_brightness_threshold", an
 * int key registered in ConfigSyncer, 0 when unset), handed to the camera when night mode is on.
 */
public final class VideoNightModeSetting {
    public static final LazyValue<Integer> NIGHT_MODE_VALUE =
            LazyFactory.lazy(() -> ABTestManager.getInt(true, "camerakit_night_brightness_threshold", 0));

    private VideoNightModeSetting() {
    }
}
