package app.feed;

/** How names are shown: mode 2 uses nicknames, any other mode usernames. */
public final class DisplayNameSettings {
    private DisplayNameSettings() {
    }

    public static int getMode() {
        return ConfigManager2.getInt(true, "display_name_mode", 0);
    }
}
