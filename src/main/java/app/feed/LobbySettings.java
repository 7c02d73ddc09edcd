package app.feed;

import android.content.Context;

import java.util.List;

/**
 * The login lobby's setup as built: authConfig is the configured sign-ins, null when the builder
 * carried none.
 */
public final class LobbySettings {
    public final Context context;
    public final boolean debug;
    public final GoogleLoginConfig listener;
    public final List<VkSession> authConfig;

    /** The byte argument is not read. */
    public LobbySettings(LobbyConfigBuilder builder, byte unused) {
        this.context = builder.context;
        this.debug = builder.debug;
        this.listener = builder.listener;
        this.authConfig = builder.listener != null ? builder.listener.providers : null;
    }
}
