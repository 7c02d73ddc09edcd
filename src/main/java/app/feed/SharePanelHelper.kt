/*
 * Chooses up to two direct-share shortcuts, primary and secondary, and keeps them as shared
 * singleton state. showSharePanel loads cached platforms, or rebuilds them from config and saves
 * them. It then turns recent share history into candidate platforms and narrows them by installed
 * apps, visibility rules and channel config. Finally it picks primary and secondary through
 * findMostFrequent and announces the change on the event bus. Panel show and dismiss callbacks
 * either recompute the targets (Brazil region) or clear them through reset, then notify listeners.
 */
package app.feed

import app.lambdas.MergedCallable
import android.content.Context
import android.util.Log
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.share.model.ShareEvent
import com.ss.android.ugc.aweme.share.model.SharePlatformModel
import java.util.Collections

/**
 * 分享面板助手
 * 管理快捷分享目标、平台过滤和分享面板显示
 */
object SharePanelHelper : ForegroundListener {

    /**
     * Volatile so that prefetchShareData sees the latest value from any thread. Only reset writes
     * it here, always to false.
     */
    @Volatile
    @JvmField
    var panelShown = false
    /**
     * Written through setPrimaryTarget and setSecondaryTarget. showSharePanel reads them
     * afterwards to decide whether to notify.
     */
    @JvmField
    var primaryTarget: DirectSharePlatform? = null
    @JvmField
    var secondaryTarget: DirectSharePlatform? = null

    /**
     * 过滤出已安装应用的平台（内置平台始终保留）
     */
    @JvmStatic
    fun filterAvailablePlatforms(
        platforms: List<SharePlatformModel?>?
    ): List<SharePlatformModel?>? {
        // Checks each model's package name against the package manager, position by position. An
        // empty input list skips the checks and returns an empty list. A null input returns null.
        val keys = platforms?.map { it?.packageName }
        val availableKeys = keys?.let { packageNameList ->
            if (packageNameList.isNotEmpty()) {
                // One PackageManager serves every lookup in this pass.
                val pm = PlayerKitAppContext.application.getPackageManager()
                ArrayList<Boolean>(packageNameList.size).apply {
                    packageNameList.forEachIndexed { index, pkg ->
                        add(index, false)
                        if (!pkg.isNullOrEmpty()) {
                            try {
                                // getPackageInfo throws when the package is not installed. The
                                // error is logged and that position stays false, as do null or
                                // empty package names.
                                pm?.getPackageInfo(pkg, 0)
                                set(index, true)
                            } catch (throwable: Throwable) {
                                ErrorLogger.capture(throwable)
                            }
                        }
                    }
                }
            } else {
                null
            }
        }
        // Keyed by platform key, so when two models share a key, the later model's result applies
        // to both.
        val availabilityByKey = linkedMapOf<SharePlatform?, Boolean>()
        availableKeys?.forEachIndexed { index, isAvailable ->
            val platformKey = platforms?.get(index)?.key
            availabilityByKey[platformKey] = isAvailable
        }
        // The null check comes after the map is built; with null platforms, availableKeys is
        // already null, so nothing above touched the list.
        if (platforms == null) return null

        val filteredPlatforms = ArrayList<SharePlatformModel?>()
        for (model in platforms) {
            val platformKey = model?.key
            // These five keys are kept without any install check, whatever their package name.
            val isKnownBuiltIn = platformKey == SharePlatform.SMS ||
                platformKey == SharePlatform.Message ||
                platformKey == SharePlatform.Copy ||
                platformKey == SharePlatform.Email ||
                platformKey == SharePlatform.More
            val isAvailable = if (isKnownBuiltIn) true else availabilityByKey[model?.key] ?: false
            if (isAvailable) {
                filteredPlatforms.add(model)
            }
        }
        return filteredPlatforms
    }

    /**
     * 从列表中找出出现频率最高的元素
     */
    @JvmStatic
    fun findMostFrequent(
        items: List<SharePlatformModel>?,
        predicate: (SharePlatformModel) -> Boolean
    ): SharePlatformModel? {
        // Null and empty both return null before any predicate runs.
        if (items == null || items.isEmpty()) {
            return null
        }

        // 策略 0：返回第一个匹配的
        if (ChannelSelectionStrategy.getChannelSelectionStrategy() == 0) {
            for (model in items) {
                if (predicate(model)) {
                    return model
                }
            }
            return null
        }

        // 其他策略：返回出现次数最频繁的
        var bestMatch: Pair<SharePlatformModel, Int>? = null
        // Each distinct item is counted against the full list with equals. For example, [A, B, A]
        // with both matching gives A=2 and B=1, so A is returned.
        val iterator = UrlListUtils.distinct(items).iterator()

        while (iterator.hasNext()) {
            val item = iterator.next()
            if (predicate(item)) {
                val frequency = Collections.frequency(items, item)
                val currentBest = bestMatch
                // The comparison is strict, so when counts tie, the earlier distinct item stays
                // the best match.
                if (currentBest == null || frequency > currentBest.second) {
                    bestMatch = Pair(item, frequency)
                }
            }
        }

        if (bestMatch != null) {
            return bestMatch.first
        }
        return null
    }

    /**
     * 过滤配置中隐藏的渠道（视频分享时额外过滤配置的渠道）
     */
    @JvmStatic
    fun filterConfiguredPlatforms(
        platforms: List<SharePlatformModel>?,
        isVideoShare: Boolean
    ): List<SharePlatformModel>? {
        if (platforms == null || platforms.isEmpty()) {
            return platforms
        }

        var filtered: List<SharePlatformModel> = platforms
        val shareConfig = AceShareChannelSettings.getSetting()

        // Without a config, or with aceEnable off, the list is returned unfiltered. Null and empty
        // inputs are returned as they came.
        if (shareConfig?.aceEnable == true) {
            // 过滤隐藏的渠道
            val hiddenChannels = AceShareChannelSettings.getSetting()?.hiddenChannels
            if (!hiddenChannels.isNullOrEmpty()) {
                val visibleItems = ArrayList<SharePlatformModel>()
                for (model in filtered) {
                    val channelKey = model.key?.key
                    // Models whose key string appears in hiddenChannels are dropped.
                    val isHidden = UrlListUtils.contains(hiddenChannels, channelKey)
                    if (!isHidden) {
                        visibleItems.add(model)
                    }
                }
                filtered = visibleItems
            }

            // 视频分享时，再过滤掉配置中的渠道
            if (isVideoShare) {
                // When isVideoShare is true, models listed in forceVideoShareChannels are removed
                // as well, on top of the hidden-channel filter.
                val videoAllowedChannels = AceShareChannelSettings.getSetting()?.forceVideoShareChannels
                if (!videoAllowedChannels.isNullOrEmpty()) {
                    val allowedItems = ArrayList<SharePlatformModel>()
                    for (model in filtered) {
                        val channelKey = model.key?.key
                        val isAllowed = UrlListUtils.contains(videoAllowedChannels, channelKey)
                        if (!isAllowed) {
                            allowedItems.add(model)
                        }
                    }
                    filtered = allowedItems
                }
            }
        }

        return filtered
    }

    /**
     * 设置主要快捷目标
     */
    @JvmStatic
    fun setPrimaryTarget(target: DirectSharePlatform?) {
        Log.getStackTraceString(Throwable())
        primaryTarget = target
    }

    /**
     * 刷新平台列表并选出主要和次要快捷目标
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showSharePanel(context: Context, scene: String, aweme: Aweme?, silent: Boolean) {
        // When the gate is disabled, nothing runs and the stored targets keep their previous
        // values.
        if (SharePanelGate.isDisabled()) {
            return
        }
        var platforms: List<SharePlatformModel?>? =
            SharePlatformStore.loadPlatforms(context, scene, "share_platforms", "")
        // 缓存无效时按配置重新生成平台列表
        if (!SharePlatformStore.hasSpecialPlatform(platforms as List<SharePlatformModel>?)) {
            // Runs only when the cached list lacks the special platform. With no config,
            // configuredPlatforms is null, and the filtered result saved back is null too.
            val panelConfig = ShareConfigManager.getInstance().config
            val configuredPlatforms = if (panelConfig != null) {
                // Without configured platforms, every platform PlatformMap knows is offered.
                val configItems: List<String>? = if (!panelConfig.sharePlatforms.isNullOrEmpty()) {
                    // Config ids that PlatformKeyParser cannot resolve, or that PlatformMap lacks,
                    // are dropped by mapNotNull.
                    panelConfig.sharePlatforms.mapNotNull { it.platformId }
                } else {
                    PlatformMap.getPlatformModels().keys.map { it.key }
                }
                configItems?.mapNotNull { name ->
                    PlatformKeyParser.findByValue(name)?.let { platformKey ->
                        PlatformMap.getPlatformModels()[platformKey]
                    }
                }
            } else {
                null
            }
            // The rebuilt list is filtered by installed apps before it is stored for this scene.
            platforms = filterAvailablePlatforms(configuredPlatforms)
            SharePlatformStore.savePlatforms(PlayerKitAppContext.application, scene, "share_platforms", "", platforms as List<SharePlatformModel>?)
        }

        // With no user, the uid is empty, and the per-user window below is skipped.
        val currentUid = AccountManager.getInstance().getCurUserId() ?: ""
        val shareEvents = SharePlatformStore.loadShareHistory()
        // 最近的分享记录（最多 9 条，不含私信），同时记录当前用户记录的范围
        val recentEvents = ArrayList<ShareEvent>()
        var firstOwnIndex = -1
        var lastOwnIndex = -1
        // One pass does two jobs. It collects up to nine non-Message events, and it records the
        // first and last index of the current user's events.
        for (index in 0 until shareEvents.size) {
            val event = shareEvents[index]
            if (recentEvents.size < 9 && event.key != SharePlatform.Message) {
                recentEvents.add(event)
            }
            if (currentUid != "" && shareEvents[index].uid == currentUid) {
                if (firstOwnIndex == -1) {
                    firstOwnIndex = index
                }
                lastOwnIndex = index
            }
        }
        // Example: the user's events are at indices 2 and 5 of 8. The window takes only the user's
        // events at 2..5, including Message ones, then non-Message events of any uid at 6..7,
        // stopping at nine entries.
        val orderedEvents = if (currentUid != "" && firstOwnIndex >= 0) {
            val ownEvents = ArrayList<ShareEvent>()
            var index = firstOwnIndex
            while (index < shareEvents.size && ownEvents.size < 9) {
                val event = shareEvents[index]
                if (index <= lastOwnIndex) {
                    if (event.uid == currentUid) {
                        ownEvents.add(event)
                    }
                } else if (event.key != SharePlatform.Message) {
                    ownEvents.add(event)
                }
                index++
            }
            // Both branches pass through CollectionReadUtils.ordered before the events are mapped
            // to platforms.
            CollectionReadUtils.ordered(ownEvents)
        } else {
            CollectionReadUtils.ordered(recentEvents)
        }

        val historyPlatforms = ArrayList<SharePlatformModel>()
        for (event in orderedEvents) {
            val model = PlatformMap.getPlatformModels()[event.key]
            if (model != null) {
                // 私信记录使用对方头像作为图标
                val useAvatar = event.key == SharePlatform.Message && !event.avatar.isNullOrEmpty()
                // Events whose key is missing from PlatformMap are skipped. Message events with an
                // avatar use it for both icon URLs, and every history entry is marked highlighted.
                historyPlatforms.add(
                    SharePlatformModel(
                        model.packageName,
                        model.key,
                        model.label,
                        (if (useAvatar) event.avatar else null) ?: model.iconUrl,
                        false,
                        HighlightState.HIGHTLIGHT,
                        (if (useAvatar) event.avatar else null) ?: model.grayUrl,
                        event.share_to_uid ?: ""
                    )
                )
            }
        }
        // Example: an empty history yields an empty list, so the cached platforms are used
        // instead. Either way, the chosen list is filtered for installs a second time.
        val availableHistory = filterAvailablePlatforms(historyPlatforms)
        val candidates = filterAvailablePlatforms(
            if (!availableHistory.isNullOrEmpty()) availableHistory else platforms
        )
        // More is always dropped. Message is kept only with a signed-in user, the direct-share
        // gate on and chat allowed with that uid. Every other platform is kept only in the Brazil
        // region.
        val visiblePlatforms = candidates?.let { models ->
            CollectionReadUtils.toList(models.filter { model ->
                when (model?.key) {
                    SharePlatform.More -> false
                    SharePlatform.Message -> AccountManager.getInstance().hasUser() &&
                        DirectShareGate.isEnabled() &&
                        MessagePermissionChecker.instance.canChatWithUid(model?.shareToUid)
                    else -> ShareHelper.isBrazilRegion()
                }
            })
        }
        // Channel config is applied with isVideoShare false, so only hidden channels are removed
        // here.
        val finalPlatforms = filterConfiguredPlatforms(visiblePlatforms as List<SharePlatformModel>?, false)
        if (!finalPlatforms.isNullOrEmpty()) {
            // Two cached predicates select the primary and secondary models from the same final
            // list. A null result clears that target.
            val primaryModel = findMostFrequent(
                finalPlatforms,
                LambdaHandler.getCached(155) as (SharePlatformModel) -> Boolean
            )
            val primaryConfig = if (primaryModel != null) {
                DirectSharePlatform(
                    primaryModel.iconUrl,
                    primaryModel.key?.key ?: "",
                    primaryModel.shareToUid,
                    0.toByte()
                )
            } else {
                null
            }
            setPrimaryTarget(primaryConfig)
            val secondaryModel = findMostFrequent(
                finalPlatforms,
                LambdaHandler.getCached(156) as (SharePlatformModel) -> Boolean
            )
            val secondaryConfig = if (secondaryModel != null) {
                DirectSharePlatform(
                    secondaryModel.iconUrl,
                    secondaryModel.key?.key ?: "",
                    secondaryModel.shareToUid,
                    0.toByte()
                )
            } else {
                null
            }
            setSecondaryTarget(secondaryConfig)
            // Listeners are notified only when at least one target exists. Silent calls skip the
            // ad share event.
            if (primaryTarget != null || secondaryTarget != null) {
                notifyPlatformUpdate()
                if (!silent) {
                    logAdShareEvent(aweme)
                }
            }
        }
    }

    /**
     * 面板未显示时在后台提交任务
     */
    @JvmStatic
    fun prefetchShareData(aweme: Aweme?) {
        // Once panelShown is true, nothing is submitted. Otherwise the work runs on the default
        // executor.
        if (panelShown) return
        TaskExecutor.call(MergedCallable(aweme, 128), TaskExecutor.defaultExecutor, null)
    }

    /**
     * 检查平台是否可用
     */
    @JvmStatic
    fun isPlatformEnabled(platform: SharePlatformModel?): Boolean {
        // Null is never enabled. Without a signed-in user, only Message is refused.
        if (platform == null) return false

        val currentUser = AccountManager.getInstance().hasUser()
        return if (currentUser) {
            true
        } else {
            platform.key != SharePlatform.Message
        }
    }

    /**
     * 设置次要快捷目标
     */
    @JvmStatic
    fun setSecondaryTarget(target: DirectSharePlatform?) {
        Log.getStackTraceString(Throwable())
        secondaryTarget = target
    }

    /**
     * 记录广告分享事件
     */
    @JvmStatic
    fun logAdShareEvent(aweme: Aweme?) {
        // Nothing is sent for null or non-ad Awemes.
        if (aweme != null && aweme.isAd) {
            val adRaw = aweme.awemeRawAd
            AdEventFactory.create("draw_ad", "share", adRaw)
                .send()
        }
    }

    /**
     * 发送直接分享平台更新消息
     */
    @JvmStatic
    fun notifyPlatformUpdate() {
        // Listeners on the app bus receive the key "direct_share_platform_update" with value true.
        AppEventCenter.getBus().dispatchEvent(
            KeyValuePair("direct_share_platform_update", true)
        )
    }

    /**
     * 重置面板状态
     */
    @JvmStatic
    fun reset() {
        // Clears the shown flag and both shortcut targets together.
        panelShown = false
        setPrimaryTarget(null)
        setSecondaryTarget(null)
    }

    /**
     * In the Brazil region, the targets are recomputed silently. Elsewhere they are cleared. In
     * both cases the update event is sent only while clear mode is CLOSE.
     */
    override fun onPanelShown() {
        if (ShareHelper.isBrazilRegion()) {
            val context = PlayerKitAppContext.application
            showSharePanel(context, "", null, true)
            if (ClearModeTracker.state == ClearModeState.CLOSE) {
                notifyPlatformUpdate()
            }
        } else {
            reset()
            if (ClearModeTracker.state == ClearModeState.CLOSE) {
                notifyPlatformUpdate()
            }
        }
    }

    /**
     * Same recompute-or-clear split as onPanelShown, but the update event is always sent.
     */
    override fun onPanelDismissed() {
        if (ShareHelper.isBrazilRegion()) {
            val context = PlayerKitAppContext.application
            showSharePanel(context, "", null, true)
            notifyPlatformUpdate()
        } else {
            reset()
            notifyPlatformUpdate()
        }
    }
}
