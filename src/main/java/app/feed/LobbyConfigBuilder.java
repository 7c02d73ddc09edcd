package app.feed;

import android.content.Context;

/**
 * Collects the login lobby's setup: the application context, the debug switch and the sign-in
 * configuration.
 */
public final class LobbyConfigBuilder {
    public Context context;
    public boolean debug;
    public GoogleLoginConfig listener;
}
