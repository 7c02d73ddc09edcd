package app.feed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds dynamic feature modules by name and runs their installs one at a time through the
 * module installer, passing each installer event to the module being installed.
 */
public final class CommandDispatcher implements InstallListener {
    public static final CommandDispatcher instance = new CommandDispatcher();

    /** Commands gathered from the app's modules, in module order. */
    public static final List<String> commands = new ArrayList<>();
    /** Modules registered at boot; the boot task installs them. */
    public static final Set<EditSession> registered = new LinkedHashSet<>();
    public static final Set<EditSession> allModules = registered;
    /** Modules whose install the user cancelled; boot installs leave them out. */
    public static final Set<EditSession> skipped = new LinkedHashSet<>();

    private static ModuleInstaller installer;

    private final ArrayDeque<ModuleTask> queue = new ArrayDeque<>();
    private ModuleTask current;

    public static CommandDispatcher getInstance() {
        return instance;
    }

    public static CommandDispatcher getRegistry() {
        return instance;
    }

    public static synchronized ModuleInstaller getInstaller() {
        if (installer == null) {
            installer = new SplitInstallModuleInstaller(ApplicationProxy.getApplication());
            installer.addListener(instance);
        }
        return installer;
    }

    /** The module with this name or split name, or null. */
    public static EditSession get(String name) {
        for (EditSession module : AppInitializer.modules) {
            if (name.equals(module.getName()) || name.equals(module.getAlias())) {
                return module;
            }
        }
        for (EditSession module : registered) {
            if (name.equals(module.getName()) || name.equals(module.getAlias())) {
                return module;
            }
        }
        return null;
    }

    public static EditSession findSession(String name) {
        return get(name);
    }

    public static EditSession getModule(String name) {
        return get(name);
    }

    /** Registers the module and binds it as installed or not. */
    public static void prepare(EditSession module) {
        registered.add(module);
        if (module.isAvailable()) {
            module.onInstalled();
        } else {
            module.onNotInstalled();
        }
    }

    /** Cancels the module's running or waiting install and keeps it out of boot installs. */
    public static void unregister(EditSession module) {
        skipped.add(module);
        synchronized (instance) {
            Iterator<ModuleTask> it = instance.queue.iterator();
            while (it.hasNext()) {
                if (it.next().module == module) {
                    it.remove();
                }
            }
            ModuleTask task = instance.current;
            if (task != null && task.module == module) {
                getInstaller().cancelTask(task);
            }
        }
    }

    /** Split names of the installed modules. */
    public final Set<String> getModuleNames() {
        return getInstaller().getInstalledModules();
    }

    public final boolean hasModules(Set<String> moduleNames) {
        return getInstaller().isAllInstalled(moduleNames);
    }

    /**
     * An installed module finishes at once; otherwise its install waits for the one running.
     */
    public final void dispatch(EditSession module, InstallConfig config) {
        module.configure(config);
        if (module.isAvailable()) {
            module.onFinish(config);
            return;
        }
        module.onPrepare(config);
        synchronized (this) {
            this.queue.add(new ModuleTask(module, config));
            if (this.current == null) {
                startNext();
            }
        }
    }

    private synchronized void startNext() {
        this.current = this.queue.poll();
        if (this.current != null) {
            getInstaller().installTask(this.current);
        }
    }

    private synchronized ModuleTask finishCurrent() {
        ModuleTask task = this.current;
        this.current = null;
        startNext();
        return task;
    }

    @Override
    public void onStart() {
        ModuleTask task = this.current;
        if (task != null) {
            task.module.onStart(task.config);
        }
    }

    @Override
    public void onProgress(long downloaded, long total) {
        ModuleTask task = this.current;
        if (task != null) {
            task.module.onProgress(task.config, downloaded, total);
        }
    }

    @Override
    public void onSuccess(List<String> moduleNames) {
        ModuleTask task = finishCurrent();
        if (task != null) {
            task.module.onFinish(task.config);
        }
    }

    @Override
    public void onFailed(List<String> moduleNames, int errorCode) {
        ModuleTask task = finishCurrent();
        if (task != null) {
            task.module.onError(task.config, new InstallCodeException(errorCode));
        }
    }

    @Override
    public void onCancel() {
        ModuleTask task = finishCurrent();
        if (task != null) {
            task.module.onCancel(task.config);
        }
    }

    @Override
    public void onCancelModules(List<String> moduleNames) {
        onCancel();
    }

    @Override
    public void onPending(List<String> moduleNames) {
    }
}
