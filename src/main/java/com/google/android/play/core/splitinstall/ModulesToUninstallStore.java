/*
 * Reads the set of module names saved under modules_to_uninstall_if_emulated in the
 * playcore_split_install_internal preferences file. It returns an empty set when the key is
 * absent, when the stored value is null, or when reading throws.
 */
package com.google.android.play.core.splitinstall;

import app.feed.ConfigPrefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class ModulesToUninstallStore {
    public final Context context;

    public ModulesToUninstallStore(Context context) {
        this.context = context;
    }

    public final SharedPreferences getPreferences() {
        return ConfigPrefs.getSharedPreferences(this.context, "playcore_split_install_internal", 0);
    }

    public final Set getModulesToUninstall() {
        // Locks on the class, so every instance shares one lock around the preferences access.
        synchronized (ModulesToUninstallStore.class) {
            try {
                // The set comes straight from SharedPreferences, and Android's rules say callers
                // must not modify it.
                Set stringSet = getPreferences().getStringSet("modules_to_uninstall_if_emulated", new HashSet());
                if (stringSet != null) {
                    return stringSet;
                }
            } catch (Exception e)  {
                // pass, return new
            }
            return new HashSet();
        }
    }
}
