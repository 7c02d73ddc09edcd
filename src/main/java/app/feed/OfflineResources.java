/*
 * Finds offline template resources and the versions recorded for them. The static initializer
 * builds a single ResourceManager on the Gecko directory, and getCachedVersion uses it to load a
 * path and look up a key. Templates that the home-page service lists are opened through that
 * service; other names are read from the app assets under offline/. A path helper trims a base
 * prefix by length.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;
import com.ss.android.ugc.aweme.mini_settings.GeckoSetting;

import java.io.File;
import java.io.InputStream;

public final class OfflineResources {
	public static final ResourceManager offlineStore;
	public static final GeckoSetting geckoSetting;

	static {
		// The store and the setting are built once when the class is first used; if the directory
		// path is null, the File constructor throws and class initialization fails.
		String key = GeckoManager.getGeckoAccessKey();
		String dirPath = GeckoManager.getGeckoDirPath();
		File dir = new File(dirPath);
		offlineStore = new ResourceManager(key, dir);
		geckoSetting = GeckoSettingProvider.getSetting();
	}

	public static InputStream openOfflineAsset(Context context, String name) throws InterruptedException {
		InputStream stream = null;
		String path = "offline/" + name;
		IHomePageService service = HomePageServiceImpl.getHomePageService(false);
		// The service is looked up twice, and the second lookup can return null even when the
		// first did not, which leaves the stream null.
		if (service != null && service.isTemplateListed(name)) {
			IHomePageService templateService = HomePageServiceImpl.getHomePageService(false);
			if (templateService != null) {
				stream = templateService.openTemplateStream(name);
			}

			return stream;
		} else {
			// Any asset failure, such as a missing file, is printed and the method returns null
			// instead of throwing.
			try {
				stream = context.getAssets().open(path);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return stream;
		}
	}

	/**
	 * Removes the base plus one separator character from the start of path, by length only; null
	 * when either is null or base is not shorter.
	 */
	public static String relativePath(String base, String path) {
		if (base != null && path != null) {
			// Example: base "/a" (length 2) and path "/a/b.js" give substring(3), which is "b.js";
			// equal lengths give null.
			return base.length() >= path.length() ? (String) null : path.substring(base.length() + 1);
		} else {
			return (String) null;
		}
	}

	/**
	 * Returns the version stored for key after trying to load path; null when either argument is
	 * null or the key has no entry.
	 */
	public static Long getCachedVersion(String key, String path) {
		if (key == null) {
			return (Long) null;
		} else if (path == null) {
			return (Long) null;
		} else {
			try {
				// Load failures of any kind are swallowed, so a version can still be returned from
				// data loaded earlier.
				offlineStore.load(path);
			} catch (Throwable e) {
				// the known versions are read even if loading fails
			}

			return (Long) offlineStore.getVersions().get(key);
		}
	}
}
