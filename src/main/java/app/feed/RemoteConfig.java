package app.feed;

/**
 * The texture hook's switch: the lite_texture_view_opt experiment, on at any non-zero value.
 */
public final class RemoteConfig {
    public static final LazyValue<Integer> threshold = LazyFactory.create(() -> ABTestManager.getInt(true, "lite_texture_view_opt", 0));
    public static final LazyValue<Boolean> enabledFlag = LazyFactory.create(() -> threshold.getValue() != 0);

    private RemoteConfig() {
    }
}
