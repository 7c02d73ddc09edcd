package com.google.android.play.core.d;

import app.feed.Task;
import app.feed.TaskCompletionSource;

import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.play.core.splitinstall.ModulesToUninstallStore;
import com.google.android.play.core.splitinstall.SplitInstallService;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The split install manager. Installed modules and languages are read from the app's split APKs
 * ("config.xx" splits are languages). Installing or cancelling needs the Play Store's service;
 * without a connection to it (or for local testing, with no configured error) a request fails with
 * -9 (API not available), unless everything it asks for is already installed.
 */
public final class SplitInstallManagerImpl implements c_2 {
    public static final int API_NOT_AVAILABLE = -9;

    public final SplitInstallService service;
    public final at registry;
    public final ao info;
    public final ModulesToUninstallStore uninstallStore;
    /** Local testing only: module name to error code, "" holding the default code. */
    public final Map<String, Integer> localErrors;

    public SplitInstallManagerImpl(SplitInstallService service, at registry, ao info,
            ModulesToUninstallStore uninstallStore, Map<String, Integer> localErrors) {
        this.service = service;
        this.registry = registry;
        this.info = info;
        this.uninstallStore = uninstallStore;
        this.localErrors = localErrors;
    }

    @Override
    public final Task<Void> L(int sessionId) {
        return failed(API_NOT_AVAILABLE);
    }

    @Override
    public final Task<Integer> L(e request) {
        if (LB().containsAll(request.L) && L().containsAll(request.LB)) {
            // Nothing to download: session 0 stands for "already installed".
            TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
            source.trySetResult(0);
            return source.task;
        }
        if (localErrors != null) {
            for (Object module : request.L) {
                Integer code = localErrors.containsKey(module) ? localErrors.get(module) : localErrors.get("");
                if (code != null && code != 0) {
                    return failed(code);
                }
            }
        }
        return failed(API_NOT_AVAILABLE);
    }

    /** Installed languages. */
    @Override
    public final Set<String> L() {
        Set<String> languages = new HashSet<>();
        for (String split : installedSplits()) {
            if (split.startsWith("config.") && split.length() <= "config.".length() + 3) {
                languages.add(split.substring("config.".length()));
            }
        }
        return languages;
    }

    @Override
    public final void L(g listener) {
        synchronized (registry) {
            registry.LCC.add(listener);
        }
    }

    /** Shows the Play Store's confirmation for a session that waits on the user (status 8). */
    @Override
    public final boolean L(f sessionState, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (sessionState.LBL() != 8 || sessionState.LCCII() == null) {
            return false;
        }
        activity.startIntentSenderForResult(sessionState.LCCII().getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }

    /** Installed modules, less those waiting to be uninstalled. */
    @Override
    public final Set<String> LB() {
        Set<String> modules = new HashSet<>();
        for (String split : installedSplits()) {
            if (!split.startsWith("config.")) {
                modules.add(split);
            }
        }
        if (uninstallStore != null) {
            modules.removeAll(uninstallStore.getModulesToUninstall());
        }
        return modules;
    }

    private Set<String> installedSplits() {
        Set<String> splits = new HashSet<>();
        try {
            PackageInfo packageInfo = info.L.getPackageManager().getPackageInfo(info.L.getPackageName(), 0);
            if (packageInfo.splitNames != null) {
                for (String split : packageInfo.splitNames) {
                    splits.add(split);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No package information: nothing counts as installed.
        }
        return splits;
    }

    private static <T> Task<T> failed(int errorCode) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.trySetException(new a_2(errorCode));
        return source.task;
    }
}
