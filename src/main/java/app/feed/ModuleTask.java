/*
 * One install request: the module, its config and mode, and the dependencies that still need
 * installing. refreshModules works out the missing list on first access. The list is a
 * CopyOnWriteArrayList, so iterating it reads a snapshot even while it is being rebuilt.
 */
package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ModuleTask {

    public final EditSession module;

    public final List<EditSession> modulesToInstall;

    /**
     * Copied from the config at construction, so a later change to config.installType does not
     * change this task's mode.
     */
    public InstallType installType;

    public InstallConfig config;

    public boolean modulesRefreshed;

    public boolean isRetryInstall;

    public long installTime;

    public ModuleTask(EditSession module, InstallConfig config) {
        this.module = module;
        this.config = config;
        this.modulesToInstall = (List) (new CopyOnWriteArrayList());
        // -1 means no install time yet; the report JSON leaves out any value that isn't positive.
        this.installTime = -1L;
        this.installType = this.config.installType;
    }

    public final void refreshModules(boolean forceRefresh) {
        // Runs once unless forced; a forced refresh clears the list and builds it again.
        if (!this.modulesRefreshed || forceRefresh) {
            this.modulesToInstall.clear();
            for (EditSession dep : this.module.getDependencies()) {
                // A dependency is left out if it is already available or reported as installing,
                // so only missing and idle ones are queued.
                if (!dep.isAvailable() && !InstallingStateCheck.isInstalling(dep)) {
                    this.modulesToInstall.add(dep);
                }
            }
            this.modulesRefreshed = true;
        }
    }

    public final boolean isSilentInstall() {
        return this.installType == InstallType.SILENT;
    }

    public final boolean isDirectInstall() {
        return this.installType == InstallType.DIRECT;
    }

    public final List<EditSession> getModulesToInstall() {
        this.refreshModules(false);
        return this.modulesToInstall;
    }

    public final boolean isLanguageTask() {
        return this.module instanceof LanguageModuleInfo;
    }

    /**
     * True when this module's dependencies contain every dependency of the other. Example: [a, b,
     * c] includes [a, c].
     */
    public final boolean includesAll(ModuleTask other) {
        List deps = this.module.getDependencies();
        return deps.containsAll(other.module.getDependencies());
    }
}
