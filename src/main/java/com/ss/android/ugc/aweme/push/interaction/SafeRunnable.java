package com.ss.android.ugc.aweme.push.interaction;

/** Runs a push start-up task so that a failure in it does not reach the pool's thread. */
public final class SafeRunnable implements Runnable {
    public final Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable ignored) {
        }
    }
}
