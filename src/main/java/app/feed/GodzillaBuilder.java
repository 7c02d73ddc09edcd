package app.feed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/** Collects the crash-protection modules that the manager is built from. */
public final class GodzillaBuilder {
    public final Application app;
    public final List<GodzillaModule> modules = new ArrayList<>();

    public GodzillaBuilder(Application app) {
        this.app = app;
    }

    public void add(GodzillaModule module) {
        modules.add(module);
    }
}
