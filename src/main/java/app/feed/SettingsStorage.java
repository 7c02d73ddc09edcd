/*
 * Static helpers that keep the SettingsLocal record as JSON under gecko_settings_local and clear
 * the cached settings JSON under gecko_settings.
 */
package app.feed;

import android.content.Context;

import com.bytedance.geckox.settings.model.SettingsLocal;

public final class SettingsStorage {
	public static void saveLocal(Context context, SettingsLocal local) {
		if (local == null) {
			return;
		}
		PrefsHolder.prefs.putString2(context, "gecko_settings_local", JsonUtils.instance.converter.toJson(local));
	}

	/**
	 * Returns null both when nothing is stored and when the stored JSON fails to parse, so callers
	 * treat a corrupt record like a missing one.
	 */
	public static SettingsLocal loadLocal(Context context) {
		String localJson = PrefsHolder.prefs.getString(context, "gecko_settings_local", null);

		if (localJson == null) {
			return null;
		}

		SettingsLocal local;
		try {
			local = JsonUtils.instance.converter.fromJson(localJson, SettingsLocal.class);
		} catch (Throwable e) {
			return null;
		}

		return local;
	}

	/**
	 * Only the settings cache is removed; the local record with env, app version and md5 is kept.
	 */
	public static void clearCache(Context context) {
		GeckoPrefs prefs = PrefsHolder.prefs;
		prefs.initPrefs(context);

		prefs.sharedPreferences.edit()
				  .remove("gecko_settings")
				  .apply();
	}

}
