package app.feed

import android.net.Uri
import com.bytedance.android.monitorV2.hybridSetting.entity.HybridSettingInitConfig

class ThirdPartyUrlConfig : HybridSettingInitConfig.IThirdConfig() {

    /**
     * 判断是否是三方URL
     * @param url 请求的链接，webview 链接取其 url 参数
     * @return true: 三方链接; false: 非三方链接
     */
    override fun isThirdPartyUrl(url: String?): Boolean {
        var realUrl: String? = url
        try {
            val uri: Uri = Uri.parse(url)
            // For a "webview" host, the inner url parameter is checked instead of the outer link.
            if (uri.host == "webview") {
                realUrl = uri.getQueryParameter("url")
            }
        } catch (it: Throwable) {
            //不处理异常
        }
        // A missing inner url, or a null input, is checked as an empty string.
        return ThirdPartyUrlChecker.isThirdPartyUrl(realUrl ?: "")
    }
}
