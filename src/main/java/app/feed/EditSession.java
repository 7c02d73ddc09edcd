package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dynamic feature module: its name, the modules it needs, and the steps of its install, which
 * CommandDispatcher runs and which are posted as EditState values on the session's live data.
 */
public abstract class EditSession {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Install rank; ModuleRankComparator orders modules by it. */
    public int type;
    /** Position among the boot providers; negative until DFServiceInitTask assigns one. */
    public int sortOrder = -1;
    /** One of the InstallStatus values. */
    public int status = InstallStatus.IDLE;
    public final MutableLiveData<EditState> stateLiveData = new MutableLiveData<>();
    private InstallProgressController progressController;

    public abstract String getName();

    /** May be null when the module needs no other. */
    public abstract List<EditSession> getDependencies();

    public List<InstallTrigger> getTriggers() {
        return Collections.emptyList();
    }

    /** The split name the installer knows the module by. */
    public String getAlias() {
        return getName();
    }

    public final String getId() {
        return getName();
    }

    public final String getTaskName() {
        return getName();
    }

    public final String getModuleName() {
        return getAlias();
    }

    /**
     * Split names of this module and of every module it needs; it is installed when all are.
     */
    public final List<String> getRequiredModules() {
        List<String> names = new ArrayList<>();
        names.add(getModuleName());
        List<EditSession> deps = getDependencies();
        if (deps != null) {
            for (EditSession dep : deps) {
                names.add(dep.getModuleName());
            }
        }
        return names;
    }

    /** The needed modules' names, comma separated, as reported. */
    public final String getDependentModules() {
        List<String> names = new ArrayList<>();
        List<EditSession> deps = getDependencies();
        if (deps != null) {
            for (EditSession dep : deps) {
                names.add(dep.getName());
            }
        }
        return TextUtils.join(",", names);
    }

    /** Commands this module adds to CommandDispatcher.commands; none by default. */
    public List<String> getCommands() {
        return Collections.emptyList();
    }

    /** Asked before an install the app starts on its own (boot, triggers). */
    public boolean shouldInstall() {
        return true;
    }

    /** Called with the config of each install request, before the install starts. */
    public void configure(InstallConfig config) {
    }

    /** Binds the module's classes once its code is present. */
    public void init() {
    }

    public void onInstalled() {
        init();
    }

    public void onNotInstalled() {
    }

    public final boolean isAvailable() {
        return CommandDispatcher.getInstaller().isModuleInstalled(this);
    }

    public final boolean isReady() {
        return isAvailable();
    }

    public final int getStatus() {
        return isAvailable() ? InstallStatus.DONE : this.status;
    }

    public final LiveData<EditState> getLiveData() {
        return this.stateLiveData;
    }

    public final LiveData<EditState> getStateLiveData() {
        return this.stateLiveData;
    }

    public final ChangeSource getChangeSource() {
        return new ChangeSource(this.stateLiveData);
    }

    public final ChangeSource readiness() {
        return getChangeSource();
    }

    public final ChangeSource getInstallStatus() {
        return getChangeSource();
    }

    public final Context getContext() {
        return ApplicationProxy.getApplication();
    }

    /** Installs in the background, when the module wants it. */
    public final void install() {
        if (shouldInstall()) {
            install(null, new InstallConfig());
        }
    }

    public void install(Activity activity, InstallConfig config) {
        CommandDispatcher.instance.dispatch(this, config);
    }

    /** Installs with the user waiting on it; a null config means a direct install. */
    public final void show(Activity activity, InstallConfig config) {
        if (config == null) {
            config = new InstallConfig();
            config.installType = InstallType.DIRECT;
        }
        install(activity, config);
    }

    public final void retry(Activity activity, InstallConfig config) {
        install(activity, config);
    }

    public InstallProgressController createProgressController() {
        return new InstallProgressController(this);
    }

    public InstallProgressController getProgressController() {
        if (this.progressController == null) {
            this.progressController = createProgressController();
        }
        return this.progressController;
    }

    public void onPrepare(InstallConfig config) {
        this.status = InstallStatus.WAITING;
        getProgressController();
    }

    public void onStart(InstallConfig config) {
        this.status = InstallStatus.INSTALLING;
        postState(EditStatus.ON_READY, config, 0L, 0L);
    }

    public void onProgress(InstallConfig config, long current, long total) {
        postState(EditStatus.ON_DOWNLOADING, config, current, total);
    }

    public void onFinish(InstallConfig config) {
        this.status = InstallStatus.DONE;
        postState(EditStatus.ON_SUCCESS, config, 0L, 0L);
        postState(EditStatus.ON_COMPLETE, config, 0L, 0L);
        onInstalled();
    }

    public void onError(InstallConfig config, InstallException exception) {
        this.status = InstallStatus.IDLE;
        postState(EditStatus.ON_FAILURE, config, 0L, 0L);
        postState(EditStatus.ON_COMPLETE, config, 0L, 0L);
    }

    public void onCancel(InstallConfig config) {
        this.status = InstallStatus.IDLE;
        postState(EditStatus.ON_CANCEL, config, 0L, 0L);
        postState(EditStatus.ON_COMPLETE, config, 0L, 0L);
    }

    /**
     * Set on the main thread in posting order, so an observer sees every step (postValue would
     * drop all but the last of quick steps).
     */
    private void postState(int state, InstallConfig config, long downloaded, long total) {
        EditState value = new EditState(state, getName(), config, downloaded, total);
        MAIN.post(() -> this.stateLiveData.setValue(value));
    }
}
