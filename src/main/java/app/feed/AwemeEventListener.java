/*
 * Branches on the event key and drops any event whose value is not an Aweme. A publish event
 * queues one callable on the background pool with the manager and the aweme. A digg update queues
 * one for the manager's secondaryProfile and one for its profileTask, each only when that field is
 * non-null. Other keys do nothing.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Refreshes profile data when an aweme is published or its digg state changes.
 */
public final class AwemeEventListener implements KeyValueEventCallback {

    public ProfileViewerManager viewModel;

    public AwemeEventListener(ProfileViewerManager owner) {
        viewModel = owner;
    }

    @Override
    public void onResult(KeyValuePair event) {
        String evType = event.key;
        // A string switch throws NullPointerException on a null key, so every event must carry
        // one.
        switch (evType) {
            case "aweme_publish_success": {
                Aweme aweme = extractAweme(event.value);
                if (aweme == null) return;
                ProfileViewerManager mgr = viewModel;
                TaskExecutor.call(
                        new ACallableS2S0200000_1(mgr, aweme, 58),
                        ThreadPools.background(), null);
                break;
            }
            case "aweme_digg_update": {
                Aweme aweme = extractAweme(event.value);
                if (aweme == null) return;
                ProfileViewerManager mgr = viewModel;
                ProfileLikesLoader profileSvc = mgr.secondaryProfile;
                if (profileSvc != null) {
                    TaskExecutor.call(
                            new ACallableS2S0200000_1(profileSvc, aweme, 55),
                            ThreadPools.background(), null);
                }
                FeedItemDataSource taskEntry = mgr.profileTask;
                if (taskEntry != null) {
                    TaskExecutor.call(
                            new ACallableS2S0200000_1(taskEntry, aweme, 57),
                            ThreadPools.background(), null);
                }
                break;
            }
        }
    }

    private static Aweme extractAweme(Object o) {
        // instanceof is false for null, so a null value also yields null and the event is dropped.
        if (o instanceof Aweme) return (Aweme) o;
        return null;
    }
}
