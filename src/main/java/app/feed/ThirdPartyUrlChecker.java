package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Locale;

/**
 * Tells whether a URL leads off the app's own domains. The own domains are the setting
 * "ultra_lite_pns_inner_domains": a host that equals one of them, or is a subdomain of one, is
 * first party. A URL without a host, or any URL while the setting is missing, is not third party.
 */
public final class ThirdPartyUrlChecker {
    private ThirdPartyUrlChecker() {
    }

    public static boolean isThirdParty(String url) {
        return url != null && isThirdPartyUrl(url);
    }

    public static boolean isThirdPartyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host;
        try {
            host = Uri.parse(url).getHost();
        } catch (Exception e) {
            return false;
        }
        String[] innerDomains = innerDomains();
        if (TextUtils.isEmpty(host) || innerDomains == null || innerDomains.length == 0) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        for (String domain : innerDomains) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            String d = domain.toLowerCase(Locale.ROOT);
            if (host.equals(d) || host.endsWith(d.startsWith(".") ? d : "." + d)) {
                return false;
            }
        }
        return true;
    }

    private static String[] innerDomains() {
        try {
            return SettingsManager.getInstance().getSettingOrDefault("ultra_lite_pns_inner_domains", String[].class, null);
        } catch (Exception e) {
            return null;
        }
    }
}
