package com.ss.android.ugc.aweme.service;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.INewUserFeedSignalService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Follows which recommended aweme a new user is watching and since when. The feed reports each
 * aweme it shows, and a pause or a new page clears the current one.
 */
public class NewUserFeedSignalService implements INewUserFeedSignalService {
    private static volatile NewUserFeedSignalService instance;

    public Aweme currentAweme;
    public long shownAt;

    public static NewUserFeedSignalService getInstance() {
        if (instance == null) {
            synchronized (NewUserFeedSignalService.class) {
                if (instance == null) {
                    instance = new NewUserFeedSignalService();
                }
            }
        }
        return instance;
    }

    public static NewUserFeedSignalService instance() {
        return getInstance();
    }

    @Override
    public synchronized void onAwemeSignal(Aweme aweme) {
        if (aweme == null) {
            return;
        }
        currentAweme = aweme;
        shownAt = SystemClock.elapsedRealtime();
    }

    @Override
    public synchronized void reset() {
        currentAweme = null;
        shownAt = 0L;
    }

    public void onAwemeShow(Aweme aweme) {
        onAwemeSignal(aweme);
    }

    public void onAwemeShown(Aweme aweme) {
        onAwemeSignal(aweme);
    }

    public void notifyAwemeShown(Aweme aweme) {
        onAwemeSignal(aweme);
    }

    public void onFeedPause() {
        reset();
    }

    public void notifyFeedShown() {
        reset();
    }
}
