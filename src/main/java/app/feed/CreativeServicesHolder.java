package app.feed;

import android.app.Application;

/** The creative tool's application and service hub, as CreativeServices holds them. */
public final class CreativeServicesHolder {
    public static final Application appContext = CreativeServices.appContext;
    public static final CreativeServiceHub defaultService = CreativeServices.defaultService;

    private CreativeServicesHolder() {
    }
}
