/*
 * On any preference change, clears the owner's cached map under its lock and bumps the global
 * generation. The next lookup rereads the preferences, and every flag reloads on its next get.
 */
package app.feed;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferencesFlagSource owner;

    public PreferenceChangeListener(SharedPreferencesFlagSource owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        synchronized (owner.lock) {
            owner.cachedValues = null;
            PhenotypeFlag.globalGeneration.incrementAndGet();
        }
        synchronized (owner) {
            for (Object observer : owner.observers) {
            }
        }
    }
}
