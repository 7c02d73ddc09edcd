package app.feed

import Y.ACallableS0S1100000_1
import Y.ACallableS0S3100000_1
import Y.ACallableS0S3300000_1
import Y.ACallableS2S0200000_1
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.ACLCommonShare
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.share.ShortenApi
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.share.model.SharePlatformModel
import com.zhiliaoapp.musically.tg.R
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

object ShareHelper {

    val defaultCallback: (String, String) -> Unit = CallbackFactory.getCached(17) as (String, String) -> Unit
    val fallbackCallback: (String, String) -> Unit = CallbackFactory.getCached(18) as (String, String) -> Unit

    fun findPlatformShare(platform: SharePlatform?, item: Aweme): ACLCommonShare? {
        if (platform == SharePlatform.Message) return null

        return if (!isSupportedPlatform(platform) || platform == SharePlatform.More) {
            item.awemeACLShareInfo?.shareThirdPlatform
        } else {
            item.awemeACLShareInfo?.let { info ->
                info.shareThirdPlatform
                    ?: info.platformList?.find { it.platformId == platform?.key }
                    ?: info.shareGeneral
            }
        }
    }

    /**
     * Append tracking parameters to a share URL and shorten it via the backend shortener,
     * falling back to the long URL if shortening fails.
     */
    @JvmStatic
    fun shortenShareUrl(url: String, platform: SharePlatform?): String {
        val startedAt = System.currentTimeMillis()
        val uri = Uri.parse(url)
        uri?.getQueryParameter("share_item_id")
        val invitationScene = uri.getQueryParameter("invitation_scene")

        val trackingParams = listOf(
            "utm_source" to (platform?.key ?: ""),
            "utm_campaign" to "client_share",
            "share_link_id" to UUID.randomUUID(),
            "share_app_id" to 1340,
            "ugbiz_name" to "Main"
        ).toMutableList().apply {
            AccountManager.getAccountService()?.getCurrentUser()?.let { user ->
                add("user_id" to (user.getUid() ?: ""))
                add("sec_user_id" to (user.secUid ?: ""))
            }
            add("enable_checksum" to 1)
            if (CharSequenceSearchUtils.isChecksumScene(invitationScene)) {
                add("checksum_invitation_scene" to (invitationScene ?: ""))
            }
        }.joinToString("&") { (k, v) -> "$k=$v" }

        val originalUrl = if (url.indexOf("?") == -1) "$url?$trackingParams" else "$url&$trackingParams"

        val apiStartedAt = System.currentTimeMillis()
        var shortenedUrl = originalUrl
        var shortenerSucceeded = false

        try {
            val service = RetrofitFactory.getInstance().createBuilder(ApiConfig.shortenUrl)
                .build().create(ShortenApi::class.java)
            val task = service.getShortLinkRequest(originalUrl, platform?.key ?: "", 2.0)
            task.waitForCompletion()
            if (task.isFaulted) {
                task.error?.printStackTrace()
                return originalUrl
            }
            shortenerSucceeded = task.result?.status_code == 0
            task.result?.let { shortenedUrl = it.shortUrl ?: originalUrl }
            return shortenedUrl
        } catch (e: Exception) {
            shortenerSucceeded = false
            return originalUrl
        } finally {
            val endedAt = System.currentTimeMillis()
            val event = EventParams()
            event.put("platform", platform?.key)
            event.put("duration", endedAt - apiStartedAt)
            event.put("sign_duration", 0)
            event.put("total_duration", endedAt - startedAt)
            event.put("item_type", 2)
            event.put("link_form", if (shortenerSucceeded) 0 else 1)
            event.put("reason", if (shortenerSucceeded) 0 else 1)
            AppLogEventTracker.logMap("share_convert_loading_duration", event.params)
        }
    }

    /**
     * Prepare the image at [url] on background threads and hand the result to [callback]
     * on the UI thread; an empty [url] yields an empty string right away.
     */
    fun saveImageToGallery(
        context: Context,
        url: String,
        width: Int,
        height: Int,
        callback: (String) -> Unit
    ) {
        if (url.isEmpty()) {
            callback.invoke("")
            return
        }
        TaskExecutor.submit(ACallableS0S1100000_1(context, url, 33), ThreadPools.getExecutor(), null)
            .continueWith(ImageTask(url, width, height, context), ThreadPools.getExecutor(), null)
            .continueWith(TaskContinuationDispatcher(callback, 68), TaskExecutor.UI_THREAD_EXECUTOR, null)
    }

    fun shareWithUrl(item: Aweme, platform: SharePlatform?, onDone: () -> Unit) {
        val shareText = ShareTextBuilder.buildCaption(item, platform)
        val watermarkText = ShareTextBuilder.buildPromoText()
        val fallbackUrl = item.shareUrl ?: ""
        enqueueUrlShare(fallbackUrl, shareText, watermarkText, platform, this.fallbackCallback, onDone)
    }

    /**
     * Share a photo-mode post as an image together with its caption text.
     */
    fun sharePhotoMode(
        item: Aweme,
        platform: SharePlatform?,
        canDirectShare: Boolean,
        forceShare: Boolean,
        onDone: () -> Unit
    ) {
        if (!canDirectShare) {
            ToastBuilder.showToast(AppEnvironmentHolder.application, R.string.egd)
            SharedFlag.reset()
            return
        }

        val platformKey = platform?.key ?: ""
        val caption = if (forceShare) AppEnvironmentHolder.application.getString(R.string.cav) + " " + shortenShareUrl(item.shareUrl!!, platform) else ""
        val title = item.photoModeImageInfo?.title ?: item.title ?: ""
        val fileContent =
            ShareUtils.createFileContent(item.desc ?: "", title, caption)
        val platformHandler = ShareUtils.getShareIntent(platformKey)
        val logoType = findPlatformShare(platform, item)?.transcode
        val thumbnailUrl: UrlModel? = when (logoType) {
            1 -> item.photoModeImageInfo?.cover?.displayImage
            3 -> if (AccountManager.getAccountService().getCurrentUserId() == item.author?.getUid()) {
                item.photoModeImageInfo?.cover?.ownerWatermark
            } else {
                item.photoModeImageInfo?.cover?.userWatermark
            }
            else -> null
        }
        val imageUrl = thumbnailUrl?.urlList?.get(0) ?: ""
        saveImageToGallery(
            AppEnvironmentHolder.application,
            imageUrl,
            thumbnailUrl?.width ?: 0,
            thumbnailUrl?.height ?: 0,
            ShareCallback(fileContent, platformHandler, platformKey, onDone)::invoke
        )
    }

    private fun shareMediaWithoutLink(
        item: Aweme,
        rawInputMap: Map<String, String>,
        platform: SharePlatform?,
        canDirectShare: Boolean,
        onDone: () -> Unit
    ) {
        shareMedia(item, rawInputMap, platform, canDirectShare, false, onDone)
    }

    fun enqueueUrlShare(
        url: String,
        shareText: String,
        promoText: String,
        platform: SharePlatform?,
        callback: (String, String) -> Unit,
        onDone: () -> Unit
    ) {
        TaskExecutor.callInBackground(ACallableS0S3300000_1(url, platform, callback, shareText, promoText, onDone, 1))
    }

    fun shareWithThumbnail(
        rawInputMap: Map<String, String>,
        item: Aweme,
        videoUrl: String?,
        videoUri: String?,
        extraTrackUrls: List<String>?,
        authorUniqueId: String?,
        sharePlatform: SharePlatform?,
        shareUrl: String?,
        onDone: () -> Unit
    ) {
        val outputPath = FileUtils.buildFilePath(AppEnvironmentHolder.application, videoUri ?: "")
        val message = AppEnvironmentHolder.application.getString(R.string.cav) + " "

        if (EmptyChecker.isEmpty(outputPath)) {
            TaskExecutor.callInBackground(
                ACallableS0S3100000_1(sharePlatform, outputPath, message, shareUrl ?: "", 0)
            )
            return
        }

        val shareContent = ObjectRef4<String>().apply { element = "" }
        val shareMarker = ObjectRef4<String>().apply { element = "" }
        val guard = AtomicInteger(0)
        TaskExecutor.callInBackground(
            ShareTextTask<Unit>(shareContent, message, shareUrl, sharePlatform, guard, shareMarker)
        )

        ShareRouter.downloadVideoForShare(
            item, rawInputMap, videoUrl ?: "", extraTrackUrls,
            sharePlatform?.key ?: "", authorUniqueId, videoUri ?: "",
            ShareResultCallback(shareMarker, guard, sharePlatform, shareContent, onDone, videoUrl, authorUniqueId)
        )
    }

    fun shareVideoFile(
        rawInputMap: Map<String, String>,
        item: Aweme,
        videoUrl: String?,
        videoUri: String?,
        extraTrackUrls: List<String>?,
        authorUniqueId: String?,
        sharePlatform: SharePlatform?,
        onDone: () -> Unit
    ) {
        val outputPath = FileUtils.buildFilePath(AppEnvironmentHolder.application, videoUri ?: "")
        if (EmptyChecker.isEmpty(outputPath)) {
            ShareRouter.openShareTarget(sharePlatform?.key ?: "", outputPath)
            SharedFlag.reset()
            return
        }

        ShareRouter.downloadVideoForShare(
            item, rawInputMap, videoUrl ?: "", extraTrackUrls,
            sharePlatform?.key ?: "", authorUniqueId, videoUri ?: "",
            ShareFallbackCallback(sharePlatform, outputPath, onDone, videoUrl, authorUniqueId)
        )
    }

    @JvmStatic
    fun isBrazilRegion(): Boolean {
        return RegionConfig.overrideEnabled || "BR".equals(RegionProvider.getRegion(), ignoreCase = true)
    }

    fun isSupportedPlatform(platform: SharePlatform?): Boolean {
        return platform != null && (when (platform) {
            SharePlatform.Facebook, SharePlatform.Email, SharePlatform.Instagram,
            SharePlatform.InstagramStory, SharePlatform.KakaoTalk, SharePlatform.Snapchat,
            SharePlatform.WhatsappStatus, SharePlatform.Zalo, SharePlatform.More -> true
            SharePlatform.WhatsApp -> {
                val exp = IntExpHolder.getIntExp()
                exp == 0 || exp == 2 || (exp != 1 && exp != 3)
            }
            else -> false
        })
    }

    /**
     * Share the post's media (photos or a watermarked video) when the platform and the
     * download settings allow it, otherwise fall back to sharing a link.
     */
    fun shareMedia(
        item: Aweme,
        rawInputMap: Map<String, String>,
        platform: SharePlatform?,
        canDirectShare: Boolean,
        forceShare: Boolean,
        onDone: () -> Unit
    ) {
        if (!isSupportedPlatform(platform) || item.awemeACLShareInfo?.downloadGeneral?.code != 0) {
            shareWithUrl(item, platform, onDone)
            return
        }

        if (item.isPhotoMode()) {
            TaskExecutor.callInBackground(Callable { sharePhotoMode(item, platform, canDirectShare, forceShare, onDone) })
            return
        }

        val iphoneAddr = item.video?.playAddr
        val ipadAddr = item.video?.downloadAddr
        val ipadChinaAddr = item.video?.miscDownloadAddrs?.takeIf { it.isNotEmpty() }?.let { raw ->
            runCatching {
                AppGsonConverter.fromJson(raw, MiscDownloadModel::class.java).suffixScene?.urlList
            }.getOrNull()
        }
        val downloadAddress = DownloadAddressModel(
            iphoneAddr?.urlList,
            ipadAddr?.urlList,
            ipadChinaAddr,
            item.video?.downloadAddr?.uri
        )

        val logoType: Int? = findPlatformShare(platform, item)?.transcode
        val itemId = item.aid
        var watermarkSourceUrls = if (logoType == 1) {
            downloadAddress.backupUrlList
        } else {
            downloadAddress.ipList
        }
        val isMarketItem = item.isMarketplace()
        if (logoType != null && platform != null && watermarkSourceUrls != null) {
            val reportParams = Bundle().apply {
                putString("action_type", "share")
                putString("group_id", itemId)
                putString("enter_from", FeedPageHolder.getCurrentFeed()?.feedTypeEnum?.key ?: "")
                putString("watermark_type", logoType.toString())
                putString("share_platform", platform.key)
            }
            // extract the first url's `logo_name` query parameter, or "" if none.
            var logoName = ""
            for (url in watermarkSourceUrls) {
                val parts = url.split("?")
                if (parts.size > 1) {
                    val hit = parts[1].split("&")
                        .firstNotNullOfOrNull { param ->
                            val kv = param.split("=")
                            if (kv.size >= 2 && kv[0] == "logo_name") kv[1] else null
                        }
                    if (hit != null) {
                        logoName = hit
                        break
                    }
                }
            }
            reportParams.putString("logo_name", logoName)
            reportParams.putString("is_marketplace", if (isMarketItem) "1" else "0")
            AppLogNewUtils.logEvent("watermark_share_download", reportParams)
        }
        if (!canDirectShare) {
            ToastBuilder.showToast(AppEnvironmentHolder.application, R.string.egd)
            SharedFlag.reset()
            return
        }

        if (forceShare) {
            val videoUrl = when (logoType) {
                1 -> downloadAddress.urlList?.takeIf { it.isNotEmpty() }?.get(0)
                else -> downloadAddress.backupUrlList?.takeIf { it.isNotEmpty() }?.get(0)
            }
            shareWithThumbnail(
                rawInputMap, item, videoUrl,
                downloadAddress.host, downloadAddress.ipList,
                item.author.uniqueId, platform, item.shareUrl ?: "",
                onDone
            )
        } else {
            val videoUrl = when (logoType) {
                1 -> downloadAddress.urlList?.takeIf { it.isNotEmpty() }?.get(0)
                else -> downloadAddress.backupUrlList?.takeIf { it.isNotEmpty() }?.get(0)
            }
            shareVideoFile(
                rawInputMap, item, videoUrl,
                downloadAddress.host, downloadAddress.ipList,
                item.author.uniqueId, platform, onDone
            )
        }
    }

    fun share(
        item: Aweme,
        rawInputMap: Map<String, String>,
        platform: SharePlatform?,
        isFromMore: Boolean,
        useUrlOnly: Boolean,
        onDone: () -> Unit
    ) {
        if (item.status.inReviewing) {
            val application = AppEnvironmentHolder.application
            ToastBuilder(application, "This video is under review and can't be shared right now.").show()
            return
        }

        val canDirectShare = NetworkTypeResolver.isWifi(AppEnvironmentHolder.application)
        if (canDirectShare && item.aid != null) {
            TaskExecutor.submit(ACallableS2S0200000_1(platform, item, 46))
        }

        if (!SharedFlag.flag.compareAndSet(false, true)) return

        UserActionTracker.logAction(item.aid, null, UserActionType.SHARE, TriStateFlag.TRUE)

        val shareForm = ObjectRef4<ShareForm>().apply { element = ShareForm.URL }
        var transcodeId: Any? = ""

        when {
            platform == SharePlatform.Copy -> {
                val copyUrl = item.shareInfo?.shareUrl ?: item.shareUrl ?: ""
                val disclaimer = ShareTextBuilder.buildPromoText()
                NetworkTypeResolver.isWifi(AppEnvironmentHolder.application)
                enqueueUrlShare(copyUrl, "", disclaimer, SharePlatform.Copy, this.defaultCallback, onDone)
                shareForm.element = ShareForm.URL
            }
            platform == SharePlatform.Message -> {
                SharedFlag.reset()
            }
            platform == SharePlatform.WhatsApp &&
                AceShareChannelSettings.getSetting()?.aceEnable == true &&
                AceShareChannelSettings.getSetting()?.forceVideoShareChannels?.contains(platform?.key) == true -> {
                shareMediaWithoutLink(item, rawInputMap, platform, canDirectShare, onDone)
                shareForm.element = ShareForm.VIDEO
            }
            useUrlOnly -> {
                shareWithUrl(item, platform, onDone)
                shareForm.element = ShareForm.URL
            }
            platform == SharePlatform.WhatsApp && isFromMore ->
                when (IntExpHolder.getIntExp()) {
                    1 -> {
                        shareWithUrl(item, platform, onDone)
                        shareForm.element = ShareForm.URL
                    }
                    2 -> {
                        shareMedia(item, rawInputMap, platform, canDirectShare, true, onDone)
                        shareForm.element = ShareForm.URL_VIDEO
                    }
                    3 -> {
                        shareWithUrl(item, platform, onDone)
                        shareForm.element = ShareForm.URL
                    }
                    else -> {
                        shareMediaWithoutLink(item, rawInputMap, platform, canDirectShare, onDone)
                        shareForm.element = ShareForm.VIDEO
                    }
                }
            else -> {
                shareMediaWithoutLink(item, rawInputMap, platform, canDirectShare, onDone)
                shareForm.element = ShareForm.VIDEO
            }
        }

        val platformModel = PlatformMap.getPlatformModels()[platform] as SharePlatformModel?
        platformModel?.let {
            TaskExecutor.submit(ACallableS2S0200000_1(it, shareForm, 45), TaskExecutor.BACKGROUND_EXECUTOR, null)
        }

        if (isFromMore) {
            val form = shareForm.element
            val groupId = rawInputMap["from_group_id"]
            val eventData = Bundle().apply {
                putString("author_id", item.author?.getUid() ?: "")
                putString("group_id", item.aid ?: "")
                val enterFromTag = FeedPageHolder.getCurrentFeed()?.source ?: ""
                val tag = if (enterFromTag != "offline_mode") {
                    FeedPageHolder.getCurrentFeed()?.feedTypeEnum?.key ?: ""
                } else {
                    enterFromTag
                }
                putString("enter_from", tag)
                if ("homepage_hot".equals(FeedPageHolder.getCurrentFeed()?.feedTypeEnum?.key)) {
                    putString("play_mode", AutoScrollManager.currentModeName())
                }
                putString("enter_method", "highlight_icon")
                putString("is_highlighted", "1")
                putString("icon_position", "outside")
                putString("platform", platform?.key ?: "")
                putString("share_form", form.formName)
                if (form == ShareForm.URL) {
                    putString("has_activation_text", if (ActivationFlag.enabled) "1" else "0")
                }
                putString("log_pb", AppGsonConverter.get().toJson(item.logPb ?: transcodeId))
                if (groupId != null) {
                    putString("from_group_id", groupId)
                }
                if (item.isMarketplace()) {
                    putString("is_marketplace", "1")
                }
                putString("aweme_type", item.awemeType.toString())
            }
            AppLogNewUtils.logEvent("share_video", eventData)
        }
    }
}
