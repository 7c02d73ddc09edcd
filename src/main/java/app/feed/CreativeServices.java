/*
 * Process-wide holder filled once in the static initializer: the application taken from
 * AppEnvironmentHolder and a CreativeToolDependencies service hub. It also has accessors for
 * publishing and its config.
 */
package app.feed;

import android.app.Application;

import java.util.Objects;

public final class CreativeServices {
    public static final Application appContext;
    public static final CreativeServiceHub defaultService;
    public static final CreativeServices INSTANCE = new CreativeServices();

    static {
        Application application = AppEnvironmentHolder.application;
        // Class loading fails with a NullPointerException if the application was not stored before
        // this class is first used.
        Objects.requireNonNull(application, "");
        appContext = application;
        defaultService = new CreativeToolDependencies();
    }

    /** The process-wide entry to publishing. */
    public PublishManager publishService() {
        return PublishManager.getInstance();
    }

    public CreativePublishConfig getPublishConfig() {
        return CreativePublishConfig.INSTANCE;
    }
}
