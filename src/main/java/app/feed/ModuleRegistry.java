package app.feed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Install triggers of the dynamic feature modules: dispatching a trigger installs, silently, every
 * registered module (AppInitializer.modules) that names it among its triggers and is neither
 * installed nor already on its way.
 */
public final class ModuleRegistry {
    /** Shared instance; MeasurementManager reads a context's view through it. */
    public static final ModuleRegistry instance = new ModuleRegistry();

    private ModuleRegistry() {
    }

    /** The view of the given context's package. */
    public ContextModules get(Context context) {
        return new ContextModules(context);
    }

    /**
     * A context's package, as MeasurementManager.checkInternetPermission asks it. Written with
     * little to go on: in the measurement library this check asks whether the caller is an instant
     * app, so isAvailable answers that (as app.InstantAppCheck does: false below API 26).
     */
    public static final class ContextModules {
        public final Context context;

        ContextModules(Context context) {
            this.context = context;
        }

        public boolean isAvailable() {
            if (context == null || Build.VERSION.SDK_INT < 26) {
                return false;
            }
            return context.getPackageManager().isInstantApp();
        }
    }

    /** The module installer in use. */
    public static ModuleInstaller getCurrent() {
        return CommandDispatcher.getInstaller();
    }

    /** The module with this name or split name, or null. */
    public static EditSession find(String name) {
        return CommandDispatcher.get(name);
    }

    public static void dispatch(InstallTrigger trigger) {
        for (EditSession module : new ArrayList<>(AppInitializer.modules)) {
            List<InstallTrigger> triggers = module.getTriggers();
            if (triggers != null && triggers.contains(trigger) && module.getStatus() == InstallStatus.IDLE) {
                CommandDispatcher.instance.dispatch(module, new InstallConfig());
            }
        }
    }

    /** Installs the module silently, unless it is installed already (then it only finishes). */
    public static void install(EditSession module) {
        install(module, new InstallConfig());
    }

    /** Installs the module with the caller's config (for example its install type). */
    public static void install(EditSession module, InstallConfig config) {
        CommandDispatcher.instance.dispatch(module, config);
    }

    /** The modules installed so far (SplashAdInitTask names them when the splash service fails). */
    public static Installed installed() {
        return new Installed();
    }

    public static final class Installed {
        private Installed() {
        }

        /** Split names of the installed modules, as the installer reports them. */
        public List<String> list() {
            return new ArrayList<>(CommandDispatcher.instance.getModuleNames());
        }
    }

    /** The user gave up on the module: its install stops and boot installs leave it out. */
    public static void cancelModule(EditSession module) {
        CommandDispatcher.unregister(module);
    }
}
