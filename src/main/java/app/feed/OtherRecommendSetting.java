package app.feed;

/**
 * Setting: whether a reply video recommended by others shows the recommended toast (0 shows it).
 */
public final class OtherRecommendSetting {
    private static final LazyValue<Integer> value = LazyFactory.create(() -> ConfigManager2.getInt(false, "other_reply_recommend_toast", 0));

    public static int getValue() {
        return value.getValue();
    }

    private OtherRecommendSetting() {
    }
}
