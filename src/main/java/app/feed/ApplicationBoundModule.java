package app.feed;

import android.app.Application;

// Stands for a module of the outside crash-protection library; its protection work is not rebuilt here.
public final class ApplicationBoundModule extends GodzillaModule {
    public final Application application;

    public ApplicationBoundModule(Application application) {
        this.application = application;
    }
}
