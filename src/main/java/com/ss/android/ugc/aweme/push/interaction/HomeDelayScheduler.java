/*
 * A singleton Runnable that posts PushExecutorTrigger to the main looper, with a delay chosen from
 * home-page and push state.
 */
package com.ss.android.ugc.aweme.push.interaction;

import app.feed.PushInitializer;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

public final class HomeDelayScheduler implements Runnable {
    public static final HomeDelayScheduler INSTANCE = new HomeDelayScheduler();

    @Override
    public final void run() {
        // The delay is 0 ms if the home page has loaded, otherwise 4000 ms when isStale() is true,
        // else 12000 ms; for example, a home page that is not loaded and not stale waits 12 s.
        new Handler(Looper.getMainLooper()).postDelayed(PushExecutorTrigger.INSTANCE,
                HomePageServiceImpl.getHomePageService(false).isHomeLoaded()
                        ? 0 : PushInitializer.isStale()
                        ? 4000 : 12000);
    }
}
