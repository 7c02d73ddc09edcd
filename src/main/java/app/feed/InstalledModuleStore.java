/*
 * Persistent Keva store for install bookkeeping. A module key joins the module name and the key
 * with an underscore, e.g. "foo_module_install_time". An error key appends "_error_happen_time" to
 * the error name.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class InstalledModuleStore {

    public static final Keva store = KevaImpl.getRepo("df_module_installed_keva_1", 0);

    public static final String buildKey(String moduleName, String key) {
        return moduleName + '_' + key;
    }

    public static final String buildErrorKey(String errorName) {
        return errorName + "_error_happen_time";
    }

    public static long getInstallTime(String moduleName) {
        String installTimeKey = buildKey(moduleName, "module_install_time");
        // Returns 1, not 0, when no install time has been stored for the module.
        return store.getLong(installTimeKey, 1);
    }
}
