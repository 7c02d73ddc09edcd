package app.lambda;

import android.content.Intent;

import app.feed.IntentHandler;

/**
 * Merged lambda over an intent and a target; the index picks the body.
 * 28: the publish flow hands its home intent to the intent handler on top of the stack.
 */
public final class IntentRunnable implements Runnable {
    public final Intent intent;
    public final Object target;
    public final int index;

    public IntentRunnable(Intent intent, Object target, int index) {
        this.intent = intent;
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 28:
                ((IntentHandler) target).handleIntent(intent);
                return;
            default:
                throw new IllegalArgumentException("IntentRunnable index " + index);
        }
    }
}
