package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.account_api.IAccountService;

/**
 * The CDN cache parameters some list requests carry: whether the user is logged in ("1" or "0"),
 * the cache strategy from settings, and the domain dispatch header (1 while the strategy settings
 * switch is on, else none). The alias names are the call forms of the callers.
 */
public final class RequestParamsHelper {
    private RequestParamsHelper() {
    }

    public static String isCdnCacheLogin() {
        IAccountService account = ServiceManager.getInstance().getService(IAccountService.class);
        return account != null && account.isLogin() ? "1" : "0";
    }

    public static String getCdnCacheStrategy() {
        return SettingsManager.getString("cdn_cache_strategy", "");
    }

    public static Integer getDomainDispatch() {
        return SettingsManager.getBoolean("cdn_cache_strategy_settings", false) ? 1 : null;
    }

    public static String firstExtraParam() {
        return isCdnCacheLogin();
    }

    public static String secondExtraParam() {
        return getCdnCacheStrategy();
    }

    public static Integer thirdExtraParam() {
        return getDomainDispatch();
    }

    public static String getExtraParam() {
        return isCdnCacheLogin();
    }

    public static String getBaseParam() {
        return getCdnCacheStrategy();
    }

    public static Integer getOptionalParam() {
        return getDomainDispatch();
    }
}
