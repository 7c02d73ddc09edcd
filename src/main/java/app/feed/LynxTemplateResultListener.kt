/*
 * After a Lynx template load, updates the timing and tracker objects of the container entry named
 * by rl_container_uuid. Success stamps streamingTranslateStart, and failure passes the error text
 * to the tracker's onFailed. Either way, whether the template came from memory or built-in and the
 * finish time are recorded. A language pack request follows unless the template version is in the
 * lynx_ng_or_no_diff_page list. A language data task is submitted once 20 minutes have passed
 * since LanguageStorage.lastUpdateTime.
 */
package app.feed

import Y.ACallableS0S2000000_1
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.api.IUltharLynxTracker

class LynxTemplateResultListener : ResourceLoadListener {
    override fun onResult(result: GeckoResource) {
        val request = result.request
        if (request.type != ResourceType.LYNX_TEMPLATE) {
            return
        }

        val extras = request.extras
        val uuid = extras["rl_container_uuid"] as? String ?: return
        // Without a uuid or a registered entry, nothing is recorded and no language pack is
        // requested.
        val entry = EntryRegistry.getEntry(uuid) ?: return
        val record = entry.get(TimingRecord::class.java)
        val lynxRecord: IUltharLynxTracker? = entry.get(IUltharLynxTracker::class.java)

        if (result.success) {
            record?.streamingTranslateStart = System.currentTimeMillis()
            if (lynxRecord != null) {
                System.currentTimeMillis()
            }
        } else {
            lynxRecord?.onFailed(System.currentTimeMillis(), Throwable(result.error.toString()))
        }

        val loadType = result.loadType
        val fromMemory = loadType == "memory"
        // Both builtin and builtin_compressed count as built-in; any other loadType, null
        // included, leaves both flags false.
        val fromBuiltin = loadType == "builtin" || loadType == "builtin_compressed"

        lynxRecord?.isFromMemory = fromMemory
        lynxRecord?.isFromBuiltin = fromBuiltin

        record?.finishCallbackItems = System.currentTimeMillis()
        lynxRecord?.onFinish(System.currentTimeMillis())

        val requestParams = result.request.resourceParams
        val resourceName = requestParams.version
        // 判断 resourceName 是否在 lynx_ng_or_no_diff_page 列表中，不在列表中时请求语言包
        val lynxNgOrNoDiffPageList = try {
            SettingsManager.L().L(
                "lynx_ng_or_no_diff_page",
                Array<String>::class.java,
                LynxNgPageList.pageNames
            ) as Array<String>?
        } catch (e: Throwable) {
            LynxNgPageList.pageNames
        }
        if (lynxNgOrNoDiffPageList == null || !lynxNgOrNoDiffPageList.contains(resourceName)) {
            val context = PerformanceRecorder.create(entry, null) as? TemplateLoader
            val mappedLanguage = LanguageCodeMapper.mapLanguageCode(LanguageStorage.getAppLanguage())
            System.currentTimeMillis()

            // 请求语言包
            context?.createViewWithCallback(
                "",
                ResourceRequest(ResourceType.LYNX_I18N).apply {
                    accessKey = "lang.json"
                    // The channel joins a fixed prefix with the mapped app language code, and the
                    // request is silent and not a preload.
                    channel = "3426__86128__" + mappedLanguage
                    isPreload = false
                    isSilent = true
                },
                ExposeCallbackHandler(entry, 288).let { handler -> { result: LoadResult -> handler.invoke(result); Unit } }
            )
        }

        val gecko_access_key = GeckoManager.getGeckoAccessKey()
        val languageCode = LanguageStorage.getAppLanguage()
        val currentTimeMillis = System.currentTimeMillis()
        // 距上次更新超过 20 分钟时异步更新
        if (currentTimeMillis - LanguageStorage.lastUpdateTime >= 1200000L) {
            TaskExecutor.submit(
                ACallableS0S2000000_1(gecko_access_key, languageCode, 0),
                ThreadPools.get(),
                null
            )
        }
        record?.sizeMs = System.currentTimeMillis()
        if (lynxRecord != null) {
            System.currentTimeMillis()
        }
    }
}
