package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Ref;

import org.json.JSONException;

/**
 * Counts the feed items a logged-out user has seen and, once the configured number is reached,
 * offers one-tap login: Google one tap first, the in-app panel after a Google attempt failed.
 * The guide keeps to its frequency levels (shows so far, days since the last one). The observer
 * removes itself, through the reference it was given, once the count is reached.
 */
public final class OneTapLoginObserver implements AwemeBindListener {
    public final CounterHolder counter;
    public final Ref.ObjectRef<Object> self;

    public OneTapLoginObserver(CounterHolder counter, Ref.ObjectRef<Object> self) {
        this.counter = counter;
        this.self = self;
    }

    @Override
    public void onAwemeBound(Aweme aweme, BaseViewHolder feedHolder) {
        counter.element++;
        if (counter.element < DualLoginSettings.maxCount) {
            return;
        }
        AwemeShowDispatcher.removeListener((AwemeBindListener) self.element);
        if (LoginStateManager.isLoggedIn() || OneTapLoginManager.isShowing) {
            return;
        }
        int shown = OneTapLoginManager.getShowCount();
        if (shown >= DualLoginSettings.levelCount
                || OneTapLoginManager.getTimeSinceLastShow() < OneTapLoginManager.getDurationMillis(shown)
                || !OneTapLoginManager.hasRequiredUserInfo()) {
            return;
        }
        try {
            if (OneTapLoginManager.getLastFailedPlatform() == LoginPlatform.GOOGLE) {
                OneTapLoginManager.recordTiktokFailure();
            } else {
                OneTapLoginManager.recordGoogleFailure();
            }
        } catch (JSONException e) {
        }
    }
}
