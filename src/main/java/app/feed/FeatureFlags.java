package app.feed;

public final class FeatureFlags {

    /** The feed avatar's touch area is widened around its ring (FeedAvatarPresenter). */
    public static final boolean AVATAR_TOUCH_EXPAND = true;

    /** Whether the feed shows the large avatar; RoundAvatarLayout narrows its status badge for it. Off unless set. */
    public static boolean isLargeAvatarEnabled;

    public static final LazyValue primaryFlag = LazyFactory.create(StringTable.get(156));
    public static final LazyValue secondaryFlag = LazyFactory.create(StringTable.get(155));
    /** The "rigger_fix_fragment_restore" switch: a second fragment of one tag gets the op's visibility flag. */
    public static final LazyValue<Boolean> multiFragmentCheck = LazyFactory.create(() -> LayeredConfigManager.getBoolean(true, "rigger_fix_fragment_restore", false));

    /**
     * Reads secondaryFlag only. Unboxing throws if the value is null.
     */
    public static final boolean isEnabled() {
        return (Boolean) secondaryFlag.getValue();
    }

    public static boolean isSecondaryFlagEnabled() {
        return isEnabled();
    }
}
