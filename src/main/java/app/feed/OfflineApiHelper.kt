/*
 * Creates the offline Retrofit API against ApiUrls.baseUrl and tests stored strings against that
 * base URL. getBaseUrl reads the URL once and caches it; createOfflineApi reads it fresh each
 * call.
 */
package app.feed

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.offlinemode.api.OfflineApi

object OfflineApiHelper {
    val baseUrlLazy = lazy { ApiUrls.baseUrl }
    @JvmStatic
    fun createOfflineApi(): OfflineApi {
        return RetrofitFactory.createBuilder().build(ApiUrls.baseUrl).create(OfflineApi::class.java)
    }

    @JvmStatic
    fun isBaseUrl(str: String?): Boolean {
        // The argument is looked up in OfflineAidStore, and the stored result is compared with the
        // cached base URL.
        return OfflineAidStore.getString(str) == getBaseUrl()
    }

    @JvmStatic
    fun getBaseUrl(): String {
        return baseUrlLazy.value
    }
}
