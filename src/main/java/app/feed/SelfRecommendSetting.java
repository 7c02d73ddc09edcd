package app.feed;

/**
 * Setting: whether recommending one's own reply video shows the recommended toast (0 shows it).
 */
public final class SelfRecommendSetting {
    private static final LazyValue<Integer> value = LazyFactory.create(() -> ConfigManager2.getInt(false, "self_reply_recommend_toast", 0));

    public static int getValue() {
        return value.getValue();
    }

    private SelfRecommendSetting() {
    }
}
