/*
 * Feed component that opens the share panel for the bound video. setAweme must run before
 * shareAweme, which returns early while no Aweme is stored. shareAweme schedules a task carrying
 * the Aweme, this component and the impression request id. It then builds a share URL from search
 * params, status flags, a computed duet display state, author, ACL, commerce, platform and repost
 * data. It reads two of those query values back to choose the panel height, opens the half-screen
 * share panel with a ShareEventReporter, and for ads sends an otherclick event with playback
 * extras.
 */
package app.feed

import Y.ACallableS0S1200000_1
import android.net.Uri
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.service.IMServiceImpl
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

abstract class AwemeShareBase(itemView: BaseViewHolder) : AbsFeedComponent(itemView) {

    companion object {
        @JvmField
        var enabled = true
    }
    /**
     * Holds the last Aweme passed to setAweme and is null until then.
     */
    @JvmField
    var aweme : Aweme? = null

    override fun onFirstAttach() {

    }

    override fun setAweme(aweme: Aweme) {
        super.setAweme(aweme)
        this.aweme = aweme
    }

    fun shareAweme(sharePage: String) {
        val aweme = this.aweme ?: return
        // Request id from the impression tracker keyed by aid, or an empty string when the tracker
        // or the key is missing.
        val requestId = (getComponent(ImpressionTracker::class.java))?.getKey(aweme.aid)
            .let {if (it != null) it else ""}
        // Runs on the event logger's executor, apart from the URL building below.
        TaskExecutor.execute(ACallableS0S1200000_1(aweme, this, requestId, 12),
            AppEventLogger.getExecutor(), null)
        val baseUrl = LynxUrlResolver.resolveUrl(UrlKey.SHARE)
        val fromTag = getParam("from_tag")
        val searchId = getParam("search_id")
        val searchKeyword = getParam("search_keyword")
        val enterFrom = getParam("enter_from")
        // Each pair is appended later only when both key and value are non-empty.
        val searchParams = MapUtils.toMap(arrayOf(Pair("search_id", searchId), Pair(
            "search_keyword",searchKeyword), Pair("enter_from", enterFrom)))
        val builder = Uri.parse(baseUrl).buildUpon()
        val groupId = aweme.aid
        val shareUrl = aweme.shareUrl
        val collectStatus = aweme.collectStatus
        //检查状态
        val status = aweme.status
        // Active means neither prohibited nor deleted, and only privateStatus 1 counts as private.
        val isActive = !status.isProhibited && !status.isDelete
        val isPrivate = status.privateStatus == 1
        val currentUid = AccountManager.getService()?.currentUser?.uid ?: ""

        val isCopyRight = run {
            if (!isActive) {
                return@run "none"
            }
            val duetSetting = aweme.duetSetting
            val status = aweme.status
            val music = aweme.music
            if (music != null && music.musicStatus != 0 && music.playUrl != null) {
                if (music.playUrl?.urlList?.isEmpty() == true) {
                    return@run "none"
                } else if (status?.videoMuteInfo?.let {
                        it.isMute && it.isCopyrightViolation
                    } == true) {
                    return@run "none"
                } else if (duetSetting == 0 || duetSetting == 1) {
                    val current = aweme.video
                    val duration = current?.videoLength
                    // A null video or length counts as short, and exactly 60500 still passes.
                    if (current == null || duration == null || duration <= 60500) {
                        // The author always gets highlight for a short video, whatever duetSetting
                        // is.
                        if (currentUid == aweme.authorUid) {
                            return@run "highlight"
                        } else {
                            if (duetSetting == 1) {
                                return@run "gray"
                            } else {
                                val urlList = music.playUrl?.urlList
                                return@run if (urlList != null && urlList.isEmpty()) {
                                    "gray"
                                } else "highlight"
                            }
                        }
                    }
                } else {
                    return@run "none"
                }
                return@run "gray"
            } else {
                return@run "none"
            }
        }

        for (entry in searchParams) {
            val key = entry.key
            val value = entry.value
            if (key.isNotEmpty() && value.isNotEmpty()) {
                builder.appendQueryParameter(key, value)
            }
        }

        builder.appendQueryParameter("type", "video")
        builder.appendQueryParameter("aweme_id", groupId)
        builder.appendQueryParameter("is_aweme_active", if (isActive) "1" else "0")
        builder.appendQueryParameter("is_aweme_private", if (isPrivate) "1" else "0")
        builder.appendQueryParameter("duet_show_type", isCopyRight)
        builder.appendQueryParameter("share_url", shareUrl)
        builder.appendQueryParameter("collect_stat", collectStatus.toString())
        builder.appendQueryParameter("current_uid", currentUid)
        builder.appendQueryParameter("user_id", aweme.getAuthorUid())
        builder.appendQueryParameter("allow_comment", if (aweme.status.allowComment) "1" else "0")
        builder.appendQueryParameter("install_id", AppLog.getInstallId())
        // Sends "1" only when IM is logged in and not in debug mode.
        builder.appendQueryParameter("im_settings", if(IMServiceImpl.getInstance().isLoggedIn() && !IMServiceImpl.getInstance().isDebugMode()) "1" else "0")
        builder.appendQueryParameter("share_button_flip", ShareStateHelper.getShareVersion())
        builder.appendQueryParameter("channel_selection_strategy", ShareStateHelper.getSecondaryVersion())
        if (fromTag != null && fromTag.isNotEmpty()) {
            builder.appendQueryParameter("from_tag", fromTag)
        }

        // Falls back to an empty string when there is no page state or no current_page entry.
        val state = EventBusPoster.getPageState("current_page")
        val currentPage = if (state != null && state["current_page"] != null) state["current_page"] else ""
        builder.appendQueryParameter("current_page", currentPage as String?)

        val author = aweme.author
        // Nickname, secret flag and follow status are added only when author data is present.
        if (author != null) {
            builder.appendQueryParameter("nickname", author.nickname)
            builder.appendQueryParameter("secret", if (author.isSecret) "1" else "0")
            builder.appendQueryParameter("follow_status", author.followStatus.toString())
        }

        val acl = aweme.awemeACLShareInfo
        if (acl != null) {
            // If serialization throws, aweme_acl is dropped and the share continues.
            try {
                builder.appendQueryParameter("aweme_acl", JsonParser.get().toJson(acl))
            } catch (ignored: Exception) {
            }
        }

        val commerceInfo = aweme.commerceInfo

        if (commerceInfo != null) {
            val reason = commerceInfo.preventPrivacyReason
            if (reason != null) {
                builder.appendQueryParameter(
                    "commerce_prevent_privacy_reason",
                    reason
                )
            }
        }

        val preventSelfSee = aweme.commerceInfo
        // Sends "1" only when preventSelfSee is true, so missing commerce info or a false or null
        // flag gives "0".
        builder.appendQueryParameter(
            "commerce_prevent_self_see", if (preventSelfSee?.preventSelfSee != true) "0" else "1"
        )

        builder.appendQueryParameter("platforms", ShareUrlBuilder.getSharePlatformsJson(currentUid))

        // Repost parameters are appended last, after every other query field.
        RepostServiceDelegate.INSTANCE.appendRepostParams(builder, PanelType.SharePanel,aweme)

        //开始弹起分享面板
        val url = builder.toString()

        // Parses the finished URL back to read two flags. The result is false for an active
        // non-private video, and also false when parsing throws. For example, active=1 with
        // private=0 gives false, while private=1 or active=0 gives true.
        val isValid = try {
            val uri = Uri.parse(url)
            val isActiveQuery = uri.getQueryParameter("is_aweme_active").equals("1")
            val isPrivateQuery = try {
                uri.getQueryParameter("is_aweme_private").equals("1")
            } catch (ignored: Exception) {
                false
            }
            ! (isActiveQuery && !isPrivateQuery)
        } catch (e : Exception) {
            false
        }

        // The height depends on isValid, and a null height opens the panel with default
        // SharePanelParams.
        val panelHeight = PanelDimens.getHeightFor(isValid)
        // The listener reports share panel events tagged with sharePage.
        val listener = ShareEventReporter(this,sharePage)

        ShareManager.holder.get().openPanel(PanelMode.ACTIVITY,
            HalfScreenPanelType.SHARE, url ,
            if (panelHeight == null) SharePanelParams() else SharePanelParams(panelHeight), listener)

        // For ads, play_order is one more than the tracker's progressState, and duration is the
        // current playback position.
        if (AwemeAdChecker.isAd(this.aweme)) {
            val event = AdEventFactory.create("draw_ad", "otherclick", this.aweme?.awemeRawAd)
            event.addParam("refer", "share_sign")
            event.addAdExtra("play_order", VideoProgressTracker.getInstance().progressState + 1)
            VideoProgressTracker.getInstance()
            event.addAdExtra("duration", CurrentPositionProvider.INSTANCE.getCurrentPosition())
            event.send()
        }
    }
}
