/*
 * Gives the region code and device id as strings, and the internationalization service through a
 * lazy factory value.
 */
package app.feed;

import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.language.I18nManagerService;

public final class AppInfoHelper {
    public final LazyFactoryValue i18nService = LazyFactory.create(LambdaPool.get(291));

    public static String getRegionCode() {
        // Concatenation turns the status into text, so a null status gives "null" rather than an
        // exception.
        return "" + AppEnvironmentHolder.status;
    }

    public static String getDeviceId() {
        String serverDeviceId = AppLog.getServerDeviceId();
        String str = "0";
        // A null server device id falls back to "0", so this never returns null.
        return serverDeviceId == null ? str : serverDeviceId;
    }

    public final I18nManagerService getI18nService() {
        return (I18nManagerService) this.i18nService.getValue();
    }
}
