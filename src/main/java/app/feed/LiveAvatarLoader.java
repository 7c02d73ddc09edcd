package app.feed;

import com.ss.android.ugc.aweme.feed.liveavatar.callback.LiveAvatarCallback;
import com.ss.android.ugc.aweme.profile.model.User;

/** Looks up whether a user is live, for the live ring on their avatar; handed out by ILiveOuterService. */
public interface LiveAvatarLoader {
    /** Asks whether the user is live; the answer goes to callback.onResult. scene names the caller. */
    void load(User user, LiveAvatarCallback callback, String scene);
}
