package com.ss.android.ugc.aweme.legoImp.service;

import app.feed.LooperWatchPoint;

/**
 * The main looper optimisation at start-up; the start-up tasks switch it off when launch is done.
 */
public class MainLooperOptService {
    public boolean enabled = true;
    /** The last main-looper phase the home activity reached while the optimisation was on. */
    public LooperWatchPoint watchPoint;

    public void watch(LooperWatchPoint point) {
        if (enabled) {
            watchPoint = point;
        }
    }
}
