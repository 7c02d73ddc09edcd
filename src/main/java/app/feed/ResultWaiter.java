package app.feed;

import java.util.concurrent.TimeUnit;

/** Blocks the calling thread until a pending sign-in result is set. */
public final class ResultWaiter {
    private ResultWaiter() {
    }

    public static void waitFor(PendingSignInResult<?> result) {
        result.await(TimeUnit.MILLISECONDS);
    }
}
