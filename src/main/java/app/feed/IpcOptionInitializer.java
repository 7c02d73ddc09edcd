/*
 * Reads several remote configs and switches and copies them into static fields, shared
 * preferences, Keva entries and a marker file. Each object or boolean read falls back to its
 * default when the lookup throws. An exception from either integer read, or from the file work,
 * ends the method and is rethrown through rethrow.
 */
package app.feed;

import com.bytedance.keva.Keva;

import java.io.File;

public final class IpcOptionInitializer {
    public static final void init() {
        try {
            IpcNetOptConfig netOpt;
            try {
                ABTestManager.getInstance();
                netOpt = (IpcNetOptConfig) LayeredConfigManager.getObjectOr(true, "ipc_net_opt", IpcNetOptConfig.class, ConnectionGate.defaultConfig);
            }
            catch(Throwable th) {
                netOpt = ConnectionGate.defaultConfig;
            }
            // The option is set even when it is null; only the preference write below depends on
            // it being present.
            ConnectionGate.option = netOpt;
            if(netOpt != null) {
                // A null config skips the write, leaving the stored value as it was.
                KeyValueStore.getPrefs()
                    .edit()
                    .putBoolean("opt_net_info", netOpt.optNetInfo)
                    .apply();
            }

            IpcOptConfig ipcOpt;
            try {
                ABTestManager.getInstance();
                ipcOpt = (IpcOptConfig) LayeredConfigManager.getObjectOr(true, "ipc_opt", IpcOptConfig.class, IpcOptDefaults.defaultConfig);
            }
            catch(Throwable th) {
                ipcOpt = IpcOptDefaults.defaultConfig;
            }
            if(ipcOpt != null) {
                KeyValueStore.getKeva().storeBoolean("ipc_opt_display_info", ipcOpt.displayInfo);
            }

            boolean asBooleanMytest_OR;
            try {
                ABTestManager.getInstance();
                asBooleanMytest_OR = ABTestManager.getBoolean(true, "ipc_opt_result", false);
            }
            catch(Throwable th) {
                asBooleanMytest_OR = false;
            }
            // Any lookup failure leaves DebugConfig disabled, matching the false default.
            DebugConfig.enabled = asBooleanMytest_OR;

            Keva keva = KeyValueStore.getKeva();
            ABTestManager.getInstance();
            keva.storeInt("ab_get_opt", ABTestManager.getInt(true, "ab_get_opt", 0));

            Keva keva1 = KeyValueStore.getKeva();
            ABTestManager.getInstance();
            keva1.storeInt("ultra_rm_firebase_provider_opt", ABTestManager.getInt(true, "ultra_rm_firebase_provider_opt", 0));

            // Lock option
            LockOptConfig lockOpt;
            try {
                ABTestManager.getInstance();
                lockOpt = (LockOptConfig) LayeredConfigManager.getObjectOr(true, "lock_opt", LockOptConfig.class, LogMode.defaultConfig);
            }
            catch(Throwable th) {
                lockOpt = LogMode.defaultConfig;
            }
            if(lockOpt != null) {
                KeyValueStore.getKeva().storeInt("lock_opt_gms_isLoggable", lockOpt.gmsIsLoggable);
                // After this block, the marker file lock_opt_get_sp.cfg exists when getSpEnabled
                // is true and is gone when it is false, unless the file operation fails.
                File configDir = LogMode.getDir(PlayerKitAppContext.application);
                File fTarget = new File(configDir, "lock_opt_get_sp.cfg");
                if (lockOpt.getSpEnabled) {
                    if (!fTarget.exists()) {
                        fTarget.createNewFile();
                    }
                } else if (fTarget.exists()) {
                    fTarget.delete();
                }
            }
        } catch (Throwable th) {
            // Passes anything on unchanged, including the checked IOException that createNewFile
            // can raise, without declaring it.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable itself is thrown; the RuntimeException return
        // type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
