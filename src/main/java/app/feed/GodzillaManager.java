package app.feed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/** The crash-protection manager: holds the modules and starts them at each start-up stage. */
public final class GodzillaManager {
    public static volatile GodzillaManager instance;

    public final Application app;
    private final List<GodzillaModule> modules;

    /** The byte argument only tells this constructor apart; its value is not used. */
    public GodzillaManager(Application app, List<GodzillaModule> modules, byte marker) {
        this.app = app;
        this.modules = new ArrayList<>(modules);
    }

    public static GodzillaManager setInstance(GodzillaManager manager) {
        instance = manager;
        return manager;
    }

    public void start(GodzillaTiming timing) {
        for (GodzillaModule module : modules) {
            module.start(timing);
        }
    }
}
