package com.ss.android.ugc.aweme.pns.universalpopup.api;

/**
 * Declares only start(); app.feed.UniversalPopupService.getInstance() looks it up. The popup operations are declared on UniversalPopupService2.
 */
public interface UniversalPopupService {

    /**
     * Starts the popup service again; PolicyPopupManager calls it (through DeferredRefreshTask)
     * each time the app goes to the background. Written with little to go on: see the implementer.
     */
    void start();
}
