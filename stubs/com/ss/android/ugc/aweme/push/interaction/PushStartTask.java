// Stand-in for the outside push service's start-up: the push SDK starts its channels and connects
// to the push server once the home page has loaded (see HomeDelayScheduler). This build has no push
// server, so there is nothing to start.
package com.ss.android.ugc.aweme.push.interaction;

public final class PushStartTask implements Runnable {
    public static final PushStartTask INSTANCE = new PushStartTask();

    @Override
    public final void run() {
    }
}
