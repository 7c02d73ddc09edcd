/*
 * Reads the boolean key player_page_change_resume_exp once at class init, defaulting to false.
 */
package app.feed;

public final class PlayerResumeExp {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(true,
                "player_page_change_resume_exp",
                false);
    }
}
