/*
 * Reads the new_user_enable_dm config flag on first use and caches it, so later calls skip the
 * config lookup.
 */
package app.feed;

public final class NewUserDmGate {
    /**
     * Null means not yet read; setting it back to null forces a fresh lookup.
     */
    public static Boolean newUserDmCache;

    public static final boolean isNewUserDmEnabled() {
        Boolean cached = NewUserDmGate.newUserDmCache;
        if(cached != null) {
            return cached.booleanValue();
        }

        LayeredConfigManager.getInstance();
        boolean enabled = LayeredConfigManager.getBoolean(true, "new_user_enable_dm", true);
        NewUserDmGate.newUserDmCache = enabled;
        return enabled;
    }
}
