package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * Install triggers of the dynamic feature modules: dispatching a trigger installs, silently, every
 * registered module (AppInitializer.modules) that names it among its triggers and is neither
 * installed nor already on its way.
 */
public final class ModuleRegistry {
    private ModuleRegistry() {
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
