/*
 * Sets fetch options on a GeckoChannel request before it loads, chosen by resource type. These
 * options are mainly ignoreCache, the list of fetcher names, plus needCheck, isOffline and
 * skipCache. Images use only gecko, and external JS with version dynamicjs follows
 * DynamicJsSetting. Components and templates depend on ForestConfig and the local test API, while
 * i18n uses three language fetchers offline. Templates also get their channel and version
 * rewritten from OfflineResourceLoader, and a request time is stamped on the container entry.
 * Other types pass through unchanged.
 */
package app.feed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.ss.android.ugc.aweme.api.IUltharLynxTracker
import com.ss.android.ugc.aweme.hybridkit.task.HybridKitConfigTask
import java.util.Objects

class LynxFetchHandler(
    @JvmField var config: AdWebPanelTask
) : FetchHandler {

    override fun fetch(request: GeckoChannel) {
        when (request.type) {
            ResourceType.LYNX_IMAGE -> request.ignoreCache = mutableListOf("gecko")

            ResourceType.LYNX_EXTERNAL_JS -> {
                //external js
                if (request.resourceParams.version == "dynamicjs") {
                    request.needCheck = true
                    // Mode 1 gives only builtin and mode 2 gives gecko then cdn; any other value
                    // leaves ignoreCache as the request already had it.
                    val value = DynamicJsSetting.mode.value as String
                    when (value) {
                        "1" -> {
                            // 内置
                            request.ignoreCache = mutableListOf("builtin")
                        }

                        "2" -> {
                            // CDN
                            request.ignoreCache = mutableListOf("gecko", "cdn")
                        }
                    }
                    if (LocalTestApiHolder.instance.api.enableUseTemplateLocalTest()) {
                        // Inserting at index 0 puts local_test ahead of the fetchers chosen above.
                        request.ignoreCache!!.add(0, "local_test")
                    }
                    // Checked last, so when lynxResCDN is on, online replaces the whole list,
                    // local_test included.
                    if (LocalTestApiHolder.instance.api.lynxResCDN()) {
                        request.ignoreCache = mutableListOf("online")
                    }
                }
            }

            ResourceType.LYNX_COMPONENT -> {
                if (ForestConfig.isForestEnabled()) {
                    if (LocalTestApiHolder.instance.api.lynxResCDN()) {
                        request.ignoreCache = mutableListOf("online")
                    } else {
                        request.ignoreCache = mutableListOf("gecko")
                        request.needCheck = true
                    }
                    if (LocalTestApiHolder.instance.api.enableUseTemplateLocalTest()) {
                        request.ignoreCache!!.add(0, "local_test")
                    }
                } else {
                    // With Forest off, components go only through ul_template_fetcher and
                    // needCheck is left as it was.
                    request.ignoreCache = mutableListOf("ul_template_fetcher")
                }
            }

            ResourceType.LYNX_TEMPLATE -> {
                val cfg = config.capturedTarget as HybridKitConfigTask
                // The captured context may be null; a null context skips the built-in template
                // lookup below and forces skipCache.
                val service = config.capturedContext as Context?

                if (!ForestConfig.isForestEnabled()) {
                    if (!ForestConfig.isForestEnabled()) {
                        request.ignoreCache = mutableListOf("ul_template_fetcher")
                        return
                    }
                    val version = request.resourceParams.version
                    val resUrl = Objects.requireNonNull(request.extras["resource_url"], "") as String

                    val bizType = Uri.parse(resUrl).getQueryParameter("business_type")

                    if (cfg.ultraliteCardTypes.contains(version) || !TextUtils.equals(
                            "ad_commerce",
                            bizType
                        )
                    ) {
                        request.ignoreCache = mutableListOf("ul_template_fetcher")
                        return
                    }
                }

                // lynxResCDN sends the template only to online, without needCheck or the
                // local_test prefix.
                if (LocalTestApiHolder.instance.api.lynxResCDN()) {
                    request.ignoreCache = mutableListOf("online")
                } else {
                    request.needCheck = true


                    // Reads business_type from the resource_url extra. A missing or non-string
                    // extra, or any exception while parsing, counts as not ad_commerce. For
                    // example, a URL whose query has business_type=ad_commerce yields true.
                    val isAdCommerce = runCatching {
                        request.extras["resource_url"]?.let {
                            val resUrl = it as? String
                            resUrl?.let { url -> Uri.parse(url) }
                                ?.getQueryParameter("business_type") == "ad_commerce"
                        } ?: false
                    }.getOrDefault(false)

                    if (isAdCommerce) {
                        // The feed URL replaces urls only when it is non-empty; otherwise the
                        // request keeps its own urls.
                        HybridKitConfigTask.getLynxFeedUrl().let {
                            if (!TextUtils.isEmpty(it)) {
                                request.resourceParams.urls = it
                            }
                        }
                        request.apply {
                            // Ad commerce templates load offline through gecko alone.
                            isOffline = true
                            ignoreCache = mutableListOf("gecko")
                        }
                    } else {
                        val templateResult =
                            OfflineResourceLoader.resolveKey(
                                request.resourceParams.version,
                                request.resourceParams.resolveChannel()
                            )
                        // Channel becomes the key url with a leading name and slash removed, and
                        // version becomes the name. For example, url feed/page/template.js with
                        // name feed gives channel page/template.js; a url without that prefix is
                        // kept whole.
                        request.resourceParams.channel =
                            templateResult.url.removePrefix("${templateResult.name}/")
                        request.resourceParams.version = templateResult.name

                        // The channel passed here is resolved after the rewrite above, so those
                        // assignments must come first. When the built-in template loads, the cache
                        // is used and key_use_build_in_template is set, which
                        // LynxGeckoTotalReporter reports as the build_in channel.
                        if (service != null && OfflineResourceLoader.loadOfflineResource(
                                service,
                                request.resourceParams.resolveChannel()
                            )
                        ) {
                            request.skipCache = false
                            request.extras["key_use_build_in_template"] = true
                        } else {
                            request.skipCache = true
                        }

                        // Order is gecko, then builtin_compressed, then builtin.
                        request.ignoreCache = mutableListOf(
                            "gecko",
                            "builtin_compressed",
                            "builtin"
                        )
                    }
                    if (LocalTestApiHolder.instance.api.enableUseTemplateLocalTest()) {
                        request.ignoreCache!!.add(0, "local_test")
                    }
                }

                // The timestamps are written only when the request carries a container uuid with a
                // registered entry; otherwise the method ends after setting the fetch options.
                val uuid = request.extras["rl_container_uuid"] as? String ?: return
                val entry = EntryRegistry.getEntry(uuid) ?: return
                entry.get(TimingRecord::class.java)?.request = System.currentTimeMillis()
                entry.get(IUltharLynxTracker::class.java)?.triggerTime = System.currentTimeMillis()
            }

            ResourceType.LYNX_I18N -> {
                // Language packs are fetched offline from memory, gecko and assets.
                request.isOffline = true
                request.ignoreCache = mutableListOf(
                    "language_memory_fetcher",
                    "language_gecko_fetcher",
                    "language_asset_fetcher"
                )
            }

            else -> {
            }
        }
    }
}
