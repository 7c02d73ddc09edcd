package app.feed;

/** The profile header button layout switch from settings (0 is off). */
public final class FlagHolderA2 {
    public static final LazyValue<Integer> flag =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "profile_header_button_full_text", 0));

    private FlagHolderA2() {
    }
}
