package app.feed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's task that SetProfileNameFragment runs on the event
 * tracker's executor when the profile-name page is shown (the context, the page's event scene,
 * the login platform, whether a user is logged in, and the session token): the log event's own
 * name appears nowhere in the tree, so nothing is logged, as with SendEventTask.
 */
public final class ProfileNameLoader implements Function0<Unit> {
    public final Context context;
    public final String eventScene;
    public final String platform;
    public final int loggedIn;
    public final String sessionToken;

    public ProfileNameLoader(Context context, String eventScene, String platform, int loggedIn, String sessionToken) {
        this.context = context;
        this.eventScene = eventScene;
        this.platform = platform;
        this.loggedIn = loggedIn;
        this.sessionToken = sessionToken;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
