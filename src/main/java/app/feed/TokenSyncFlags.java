package app.feed;

/** Whether contact and social token states are saved per access source. */
public final class TokenSyncFlags {
    private TokenSyncFlags() {
    }

    public static boolean isEnabled() {
        return ConfigValueReader.readBoolean("social_token_sync_all_access", false, true);
    }
}
