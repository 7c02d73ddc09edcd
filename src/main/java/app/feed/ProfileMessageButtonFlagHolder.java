package app.feed;

/**
 * The profile message button experiment ("profile_add_message_button", an int key registered in
 * the first commit's settings, read once; 0 when unset): above 0 the profile header's message
 * button may show its text beside the follow button; otherwise it is the icon-only airplane button.
 */
public final class ProfileMessageButtonFlagHolder {
    public static final LazyValue<Integer> flag =
            LazyFactory.create(() -> ABTestManager.getInt(true, "profile_add_message_button", 0));

    private ProfileMessageButtonFlagHolder() {
    }
}
