package app.feed;

/**
 * Player kit environment set by the host. labelProvider names the url models in the player's
 * logs; while none is set, PlayerModelFactory labels them with the start of the video id.
 */
public final class PlayerEnv {
    public static volatile Object labelProvider;

    private PlayerEnv() {
    }

    public static Object getLabelProvider() {
        return labelProvider;
    }
}
