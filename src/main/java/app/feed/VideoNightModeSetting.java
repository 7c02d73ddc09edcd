package app.feed;

/** The night-mode strength handed to the vendor camera when night mode is on; 0 unless set. */
public final class VideoNightModeSetting {
    public static final LazyValue<Integer> NIGHT_MODE_VALUE =
            LazyFactory.lazy(() -> ConfigValueReader.readInt("video_night_mode_value", 0, true));

    private VideoNightModeSetting() {
    }
}
