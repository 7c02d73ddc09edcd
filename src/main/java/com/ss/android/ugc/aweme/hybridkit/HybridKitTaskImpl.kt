/*
 * Implements IHybridKitService by turning a schema string into a SparkContext and routing it to
 * open a page. resolveSchema builds a SparkPageCacheConfig and sends http or webview schemas to
 * openSchema. It returns false unless use_spark is "1" and the page type is not excluded. It then
 * stamps timing parameters into the URL and assembles the context with route target, handlers,
 * tracker, search client and cache loader. Finally it routes, requests a prefetch and opens the
 * page. The companion holds a singleton getter and the context and route helpers that both open
 * paths share.
 */
package com.ss.android.ugc.aweme.hybridkit

import app.feed.ActivityAnimProvider
import app.feed.AdLynxViewClient
import app.feed.AppRouter
import app.feed.BridgeMethod
import app.feed.BridgeRouter
import app.feed.SparkPageCacheConfig
import app.feed.CacheInfoLoader
import app.feed.ConversationActivity
import app.feed.HybridRouteHandler
import app.feed.ImChatPageLifecycle
import app.feed.ImChatPageLifecycleHelper
import app.feed.LegoTask
import app.feed.LynxLoadTracker
import app.feed.LynxViewClientFactory
import app.feed.MessageActivity
import app.feed.MessageRequestActivity
import app.feed.SparkNamedValue
import app.feed.ObjectRef4
import app.feed.PageCache
import app.feed.PageTimingLifecycle
import app.feed.ProfileQrcodeActivity
import app.feed.ReportMessageActivity
import app.feed.RouteTarget
import app.feed.SearchExperimentGate
import app.feed.SearchRouteParams
import app.feed.ProviderFallbackServiceLocator
import app.feed.SparkRouteHelper
import app.feed.SparkRouter
import app.feed.SparkUrlResolver
import app.feed.TimingRecord
import app.feed.EngineType
import app.feed.UltharLynxTrackerCallback
import app.feed.UrlKey
import app.feed.UrlParamUtils

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.UltharTrackerImpl
import com.ss.android.ugc.aweme.api.IUltharLynxTracker
import com.ss.android.ugc.aweme.api.IUltharTrackerService
import com.ss.android.ugc.aweme.bullet.prefetch.LynxPrefetchServiceImpl
import com.ss.android.ugc.aweme.hybridkit.task.HybridKitConfigTask
import com.ss.android.ugc.aweme.hybridkit.task.HybridKitInitTask
import com.ss.android.ugc.aweme.spark.api.IHybridKitService
import com.ss.android.ugc.aweme.spark.api.ILynxPrefetchService

import java.net.URLEncoder

class HybridKitTaskImpl : IHybridKitService {
    companion object {
        @JvmStatic
        fun getInstance(): IHybridKitService {
            // A located service wins. Otherwise a double-checked lock on the interface class
            // creates at most one fallback instance, held in
            // ProviderFallbackServiceLocator.hybridKitService.
            val service = ProviderFallbackServiceLocator.findService(IHybridKitService::class.java, false)
            if (service != null) {
                return service as IHybridKitService
            }
            // lazily create the shared fallback instance
            if (ProviderFallbackServiceLocator.hybridKitService == null) {
                synchronized(IHybridKitService::class.java) {
                    if (ProviderFallbackServiceLocator.hybridKitService == null) {
                        ProviderFallbackServiceLocator.hybridKitService = HybridKitTaskImpl()
                    }
                }
            }
            return ProviderFallbackServiceLocator.hybridKitService as HybridKitTaskImpl
        }

        @JvmStatic
        fun createSparkContext(originalUrl: String, params: Map<String, String>): SparkContext {
            val url = if (originalUrl.startsWith("http") || originalUrl.startsWith("https")) {
                "aweme://webview/?url=" + URLEncoder.encode(originalUrl, "UTF-8")
            } else {
                originalUrl
            }
            return SparkContext().apply {
                L(url)
                L(ActivityAnimProvider(params))
                L(PageTimingLifecycle(this))
            }
        }

        @JvmStatic
        fun addBizParam(sparkContext: SparkContext, value: String) {
            sparkContext.L(ImChatPageLifecycle(value))
        }

        @JvmStatic
        fun resolveMessageRoute(params: Map<String, String>): RouteTarget? {
            // Substrings are checked in order and the first match wins, so an surl containing both
            // "dm_conversations" and "dm_messages" takes the conversation branch. Flags must equal
            // "1" exactly; a missing or other value picks the default activity. Returns null
            // without surl or when nothing matches.
            val surl = params["surl"] ?: return null
            return when {
                surl.contains("dm_conversations") -> {
                    if (params["is_message_request"] == "1") {
                        RouteTarget(MessageRequestActivity::class.java)
                    } else {
                        RouteTarget(ConversationActivity::class.java)
                    }
                }
                surl.contains("dm_messages") -> {
                    if (params["is_report"] == "1") {
                        RouteTarget(ReportMessageActivity::class.java)
                    } else {
                        RouteTarget(MessageActivity::class.java)
                    }
                }
                surl.contains(UrlKey.PROFILE_QRCODE.key) -> {
                    RouteTarget(ProfileQrcodeActivity::class.java)
                }
                else -> null
            }
        }
    }

    override fun getKitConfig(): LegoTask = HybridKitConfigTask()

    override fun resolveSchema(context: Context, schema: String, pageKey: String): Pair<Boolean, SparkPageCacheConfig> {
        val cacheConfig = SparkUrlResolver.buildSparkUrl(schema, pageKey)

        // The schema is tested for an "http" prefix and the page key for "//webview". This path
        // returns openSchema's result, which is always true.
        if (schema.startsWith("http") || pageKey.startsWith("//webview")) {
            val opened = openSchema(context, cacheConfig, null)
            return opened to cacheConfig
        }

        var tracker: IUltharLynxTracker? = null
        val startTime = System.currentTimeMillis()
        // ref tracks the URL as it is rewritten below, while params are parsed once from the URL
        // before any timing parameters are added.
        val ref = ObjectRef4<String>()
        ref.element = cacheConfig.url
        val bizType = cacheConfig.key
        val params = AppRouter.getParams(ref.element)

        // Returning false leaves the schema to the caller. These checks come before cache eviction
        // and tracker creation, so neither happens on these paths.
        if (params["use_spark"] != "1") {
            return false to cacheConfig
        }

        val funPageType = params["fun_page_type"]
        if (funPageType == "in_app_push" || funPageType == "open_custom_dialog") {
            return false to cacheConfig
        }

        // A cacheable page's entry for bizType is evicted before the new context is built; a
        // CacheInfoLoader for the same config is added further down.
        if (cacheConfig.cacheable) {
            PageCache.evictCache(bizType)
        }

        // The tracker exists only when the service is available. onLoadStart fires before URL
        // rewriting and onFinish after routing, so the measured span covers the whole context
        // setup.
        val trackerService: IUltharTrackerService? = UltharTrackerImpl.getInstance()
        if (trackerService != null) {
            tracker = trackerService.createLynxTracker(EngineType.SPARK, bizType)
            tracker?.onLoadStart(System.currentTimeMillis())
        }

        // startTime, taken at method entry, becomes the process schema time. The builder starts
        // from scheme and authority only; everything else comes from SparkServiceImpl.appendUri,
        // and the page create time is appended to the result.
        var uri = Uri.parse(UrlParamUtils.appendProcessSchemaTime(ref.element!!, startTime))
        val builder = Uri.Builder().scheme(uri.scheme).authority(uri.authority)
        SparkServiceImpl.getInstance().appendUri(bizType, uri, builder)
        uri = builder.build()
        ref.element = UrlParamUtils.appendPageCreateTime(uri.toString(), System.currentTimeMillis())

        val sparkContext = createSparkContext(ref.element!!, params)
        val messageRoute = resolveMessageRoute(params)
        if (messageRoute != null) {
            sparkContext.L(RouteTarget::class.java, messageRoute)
            // MessageActivity also gets keyboard_adjust "0" and the "message" biz param.
            // ReportMessageActivity gets "message" and MessageRequestActivity gets "conversation".
            // ConversationActivity and ProfileQrcodeActivity get only the route target.
            when (messageRoute.clazz) {
                MessageActivity::class.java -> {
                    sparkContext.L("keyboard_adjust", "0")
                    addBizParam(sparkContext, "message")
                }
                ReportMessageActivity::class.java -> {
                    addBizParam(sparkContext, "message")
                }
                MessageRequestActivity::class.java -> {
                    addBizParam(sparkContext, "conversation")
                }
            }
        }

        sparkContext.L(HybridRouteHandler(params))
        sparkContext.L(TimingRecord::class.java, TimingRecord())
        SparkRouteHelper.addDefaultLynxClient(sparkContext)

        sparkContext.L(SparkNamedValue::class.java, ImChatPageLifecycleHelper(bizType))
        SparkRouteHelper.addDefaultInterceptor(sparkContext)

        // Query parameters are read from the rewritten URL, and any missing one becomes "". The ad
        // client and search params are skipped when destination is "searchTransfer"; a parse
        // exception still sets LCCII to false.
        if (bizType == UrlKey.SEARCH_HOME.key && SearchExperimentGate.isEnabled()) {
            try {
                val queryUrl = Uri.parse(ref.element)
                val firstKeyword = queryUrl.getQueryParameter("firstKeyword") ?: ""
                val destination = queryUrl.getQueryParameter("destination") ?: ""
                val enterMethod = queryUrl.getQueryParameter("enter_method") ?: ""
                val enterFrom = queryUrl.getQueryParameter("enter_from") ?: ""
                val searchParams = SearchRouteParams(firstKeyword, destination, enterMethod, enterFrom, null)
                if (destination != "searchTransfer") {
                    SparkRouteHelper.addLynxViewClient(sparkContext, AdLynxViewClient(searchParams))
                    sparkContext.L(searchParams)
                    sparkContext.LCCII = false
                }
            } catch (e: Exception) {
                sparkContext.LCCII = false
                e.printStackTrace()
            }
        }

        if (tracker != null) {
            // The tracker is labelled with bizType rather than the full URL.
            tracker.setUrl(bizType)
            SparkRouteHelper.addLynxViewClient(
                sparkContext,
                LynxViewClientFactory.createLynxClient(UltharLynxTrackerCallback(tracker)),
            )
            sparkContext.L(LynxLoadTracker(tracker))
            sparkContext.L(IUltharLynxTracker::class.java, tracker)
        }

        if (cacheConfig.cacheable) {
            sparkContext.L(CacheInfoLoader(cacheConfig))
        }

        // The prefetch for the final URL is requested after routing but before the response is
        // opened.
        val response = SparkRouter.route(context, sparkContext)
        tracker?.onFinish(System.currentTimeMillis())

        val prefetchService: ILynxPrefetchService? = LynxPrefetchServiceImpl.getService()
        prefetchService?.prefetch(Uri.parse(ref.element))
        response.open()
        return true to cacheConfig
    }

    override fun registerComponents(components: Map<String, Class<out BridgeMethod>>) {
        BridgeRouter.registerPlugins(components)
    }

    /**
     * Uses config.url unchanged: no timing parameters, tracker or route target are added. Extras
     * are included only when non-null, and the method always returns true.
     */
    override fun openSchema(context: Context, config: SparkPageCacheConfig, extras: Bundle?): Boolean {
        val params = AppRouter.getParams(config.url)
        val sparkContext = createSparkContext(config.url, params)
        if (extras != null) {
            sparkContext.L(extras)
        }
        SparkRouter.route(context, sparkContext).open()
        return true
    }

    override fun getDefaultKitConfig(): LegoTask = HybridKitInitTask()
}
