package app.feed;

import android.content.Context;

/**
 * SDK warm-up run once consent is given or the app comes to the foreground: keeps the application
 * context for the SDK's later use.
 */
public final class SdkWarmup {
    public static volatile Context context;

    private SdkWarmup() {
    }

    public static void warmUp(Context ctx) {
        if (ctx != null) {
            Context app = ctx.getApplicationContext();
            context = app != null ? app : ctx;
        }
    }
}
