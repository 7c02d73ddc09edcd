package app.feed;

import android.content.Context;

/** Entry point of the image pipeline: set up once by init(), then hands out controller builders. */
public class ControllerFactory {
    public static ControllerFactory instance;
    public static boolean initialized;

    public final Context context;
    public final Object config;
    public final Object startListener;

    public ControllerFactory(Context context, Object config, Object startListener) {
        this.context = context;
        this.config = config;
        this.startListener = startListener;
    }

    /** Sets up the shared factory; a second call is ignored. */
    public static synchronized void init(Context context, Object config, boolean unused, Object startListener) {
        if (initialized) {
            return;
        }
        instance = new ControllerFactory(context.getApplicationContext(), config, startListener);
        initialized = true;
    }

    public ControllerBuilder newBuilder() {
        return new ControllerBuilder();
    }

    public ControllerBuilder createBuilder() {
        return new ControllerBuilder();
    }
}
