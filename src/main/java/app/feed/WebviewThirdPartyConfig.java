/*
 * Decides whether a URL is third-party using ThirdPartyUrlChecker. A missing url parameter is
 * checked as an empty string, and a parse failure checks the original string.
 */
package app.feed;

import android.net.Uri;

import com.bytedance.android.monitorV2.hybridSetting.entity.HybridSettingInitConfig;

public final class WebviewThirdPartyConfig extends HybridSettingInitConfig.IThirdConfig {
    @Override
    public final boolean isThirdPartyUrl(String str) {
        try {
            Uri parse = Uri.parse(str);
            // webview schemes carry the real page address in the "url" parameter
            if ("webview".equals(parse.getHost())) {
                str = parse.getQueryParameter("url");
                if (str == null) {
                    str = "";
                }
            }
        } catch (Exception e) {
        }
        return ThirdPartyUrlChecker.isThirdPartyUrl(str);
    }
}
