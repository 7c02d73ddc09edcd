package app.feed;

import android.content.Context;

/**
 * Plain stand-in for the push SDK's message processor, which turns a received push payload into
 * the SDK's notification or in-app handling: that SDK is not in this build, so a payload handed
 * here is dropped and nothing is shown.
 */
public final class MessageProcessor {
    private MessageProcessor() {
    }

    public static void process(Context context, String message, int from) {
    }
}
