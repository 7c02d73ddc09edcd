package com.ss.android.ugc.aweme.video.simplayer;

import app.feed.ProviderFallbackServiceLocator;
import com.ss.android.ugc.aweme.video.simplayer.tt.TTSimPlayerServiceImpl;

import app.feed.Checker;
import app.feed.Completable;
import app.feed.PlayerRequest;

/**
 * The player service: hands out players and their shared settings.
 */
public interface ISimPlayerService {
    Checker getChecker();

    PlayerRequest createPlayer(boolean useProxy);

    void setPlayerListener(Completable listener);

    void setDebugEnabled(int debug);

    Companion Companion = new Companion();

    /** Finds the player service: the one registered with the locator, else one shared TTSimPlayerServiceImpl. */
    final class Companion {
        private ISimPlayerService fallback;

        public synchronized ISimPlayerService get() {
            Object registered = ProviderFallbackServiceLocator.getService(ISimPlayerService.class, false);
            if (registered != null) {
                return (ISimPlayerService) registered;
            }
            if (fallback == null) {
                fallback = new TTSimPlayerServiceImpl();
            }
            return fallback;
        }
    }
}
