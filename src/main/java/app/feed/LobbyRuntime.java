package app.feed;

import android.app.Application;

import java.util.List;

/**
 * What the login lobby runs with once launched: the application and its sign-in settings.
 */
public final class LobbyRuntime {
    public static volatile Application application;
    public static volatile List<VkSession> authConfig;

    private LobbyRuntime() {
    }
}
