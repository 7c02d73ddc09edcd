/*
 * Builds router URLs for profile pages, the following list, the share panel, settings, field
 * editing and the recommendation page from user and account data, then opens them through
 * AppRouter. Most methods resolve a base URL through LynxUrlResolver, append query parameters and
 * either log failures with ErrorLogger or drop them. showMoreActions chooses between a bottom
 * sheet and calling openSettings directly. openShare also posts a share_update_profile event and
 * opens a half-screen panel before opening the IM chat.
 */
package app.feed

import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.ad.promote.CommercePromoteService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.service.IMServiceImpl
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R
import java.util.Arrays

object ProfileNavigator {
    /**
     * Read once, when the object is first accessed; a null result from the settings lookup also
     * falls back to DEFAULT, so openRecommendPage always has a settings object to read.
     */
    @JvmField
    val schemaSettings: ProfilePageUrls =
        SettingsManager.getInstance().getSettingOrDefault(
            "lite_profile_schema_settings",
            ProfilePageUrls::class.java,
            ProfileSchemaSettings.DEFAULT
        ) ?: ProfileSchemaSettings.DEFAULT

    /**
     * suggested is always sent as 0 here; any failure while building or opening the URL is logged
     * and nothing opens.
     */
    @JvmStatic
    fun openProfile(uid: String, secUid: String, enterFrom: String, enterMethod: String) {
        try {
            AppRouter.openUrl(
                Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.PROFILE)).buildUpon()
                    .appendQueryParameter("uid", uid)
                    .appendQueryParameter("sec_uid", secUid)
                    .appendQueryParameter("suggested", "0")
                    .appendQueryParameter("enter_from", enterFrom)
                    .appendQueryParameter("enter_method", enterMethod)
                    .build().toString()
            )
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
        }
    }

    @JvmStatic
    fun openFollowingList(user: User?, type: String, extraParams: Map<String, String>?) {
        // A null user opens nothing.
        if (user == null) {
            return
        }
        try {
            // username prefers uniqueId and falls back to shortId when uniqueId is null or empty;
            // both counts are sent as decimal strings.
            val uriBuilder = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.PROFILE_FOLLOWING_LIST)).buildUpon()
                .appendQueryParameter("type", type)
                .appendQueryParameter("uid", user.uid)
                .appendQueryParameter("sec_uid", user.secUid)
                .appendQueryParameter(
                    "username",
                    if (TextUtils.isEmpty(user.uniqueId)) user.shortId else user.uniqueId
                )
                .appendQueryParameter("following_count", user.followingCount.toString())
                .appendQueryParameter("follower_count", user.followerCount.toString())
            // The returned instance is discarded; the flag below is read through the static
            // getBoolean.
            ABTestManager.getInstance()
            // has_suggested is 1 when the enable_recommend_card_profile flag is on and 0
            // otherwise.
            uriBuilder.appendQueryParameter(
                "has_suggested",
                if (ABTestManager.getBoolean(
                        true,
                        "enable_recommend_card_profile",
                        false
                    )
                ) "1" else "0"
            ).appendQueryParameter("click_start_time", System.currentTimeMillis().toString())
            // Shared ExtraParams are added first, then the caller's map. Uri.Builder appends
            // rather than replaces, so a key present in both appears twice in the query.
            for ((key, value) in ExtraParams.params.entries) {
                uriBuilder.appendQueryParameter(key, value)
            }
            if (extraParams != null) {
                for ((key, value) in extraParams.entries) {
                    uriBuilder.appendQueryParameter(key, value)
                }
            }
            // is_blocked is added only for blocked users, and its value is the string true.
            if (user.isBlock) {
                uriBuilder.appendQueryParameter("is_blocked", java.lang.String.valueOf(user.isBlock))
            }
            // Any Exception while building or opening the URL ends the call without logging, so
            // nothing opens.
            AppRouter.openUrl(uriBuilder.build().toString())
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun openShare(user: User?, type: String, currentPage: String) {
        var shareUrl: String
        // A null user returns before the share URL, event, panel or chat.
        if (user == null) {
            return
        }
        val shareUriBuilder: Uri.Builder
        try {
            shareUriBuilder = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.SHARE)).buildUpon()
            // "1" only when the IM service is logged in and not in debug mode. It is sent as im_settings.
            val isLoggedIn = if (!IMServiceImpl.getInstance().isLoggedIn() || IMServiceImpl.getInstance().isDebugMode())
                "0"
            else
                "1"
            // The event map below repeats most of these fields but leaves out current_uid,
            // im_settings and click_start_time, so a shared field changed here also has to be
            // changed there.
            shareUriBuilder
                .appendQueryParameter("type", type)
                .appendQueryParameter(
                    "is_self",
                    if (UserHelper.isSelfUser(user)) "1" else "0"
                )
                .appendQueryParameter(
                    "current_uid",
                    AccountManager.getAccountService().getUid() ?: ""
                )
                .appendQueryParameter(
                    "user_id",
                    user.getUid()
                )
                .appendQueryParameter("nickname", user.nickname)
                .appendQueryParameter(
                    "unique_id",
                    user.uniqueId ?: ""
                )
                .appendQueryParameter(
                    "avatar_url",
                    UserHelper.getAvatarUrl(user)
                )
                .appendQueryParameter(
                    "share_url",
                    UserHelper.getShareUrl(user)
                )
                .appendQueryParameter(
                    "share_profile_toast",
                    user.mGeneralPermission?.mShareProfileToast
                        ?: ""
                )
                .appendQueryParameter(
                    "im_share_cover_url",
                    UserHelper.getAvatarUrl(user)
                )
                .appendQueryParameter(
                    "im_send_id",
                    user.getUid()
                )
                .appendQueryParameter("current_page", currentPage)
                .appendQueryParameter(
                    "follower_status",
                    user.followerStatus.toString()
                )
                .appendQueryParameter(
                    "block_status",
                    if (user.isBlock) "1" else "0"
                )
                .appendQueryParameter("im_settings", isLoggedIn)
                .appendQueryParameter("group", "im")
                .appendQueryParameter(
                    "click_start_time",
                    System.currentTimeMillis().toString()
                )
            LinkedHashMap<String, Any>().apply {
                put("type", type)
                put(
                    "is_self",
                    if (UserHelper.isSelfUser(user)) "1" else "0"
                )
                put(
                    "user_id",
                    user.getUid()
                )
                put("nickname", user.nickname)
                put(
                    "unique_id",
                    user.uniqueId ?: ""
                )
                put(
                    "avatar_url",
                    UserHelper.getAvatarUrl(user) ?: ""
                )
                put(
                    "share_url",
                    UserHelper.getShareUrl(user) ?: ""
                )
                put(
                    "share_profile_toast",
                    user.mGeneralPermission?.mShareProfileToast ?: ""
                )
                put(
                    "im_share_cover_url",
                    UserHelper.getAvatarUrl(user) ?: ""
                )
                put(
                    "im_send_id",
                    user.getUid()
                )
                // follower_status goes into the map unconverted, while the URL carries it as a
                // string.
                put("follower_status", user.followerStatus)
                put("current_page", currentPage)
                put(
                    "block_status",
                    if (user.isBlock) "1" else "0"
                )
                put("group", "im")
                // Posted from inside apply after every entry is added and before the panel opens;
                // an exception here skips the panel but not the chat call after the try.
                EventBus.post(EventFactory.newEvent("share_update_profile", this))
            }
            shareUrl = shareUriBuilder.build().toString()
            // profile_avatar maps to SHARE_PROFILE, profile to PROFILE, and any other type to
            // SHARE; for example, type qr gets SHARE.
            val panelType = when (type) {
                "profile_avatar" ->
                    HalfScreenPanelType.SHARE_PROFILE

                "profile" ->
                    HalfScreenPanelType.PROFILE

                else ->
                    HalfScreenPanelType.SHARE
            }
            val homePageService = HomePageServiceImpl.getHomePageService(false)
            val panelSize = homePageService.getPanelSize(panelType)
            // oneTimeType is fixed, so the first LoginRequestConfig argument, which compares it
            // with ONE_OFF, is the same on every call.
            val oneTimeType = PanelMode.ACTIVITY
            homePageService.showPanel(
                oneTimeType,
                panelType,
                shareUrl,
                LoginRequestConfig(
                    oneTimeType != PanelMode.ONE_OFF,
                    0,
                    panelSize,
                    false,
                    true,
                    panelType,
                    true
                ),
                null
            )
        } catch (_: Exception) {
        }
        // Runs after the try, so for a non-null user the chat opens even when the share URL or
        // panel failed.
        IMServiceImpl.getInstance().openUserChat(user, currentPage)
    }

    @JvmStatic
    fun showMoreActions() {
        val actions = ArrayList<ActionItem>()
        var hasCreatorTools = false
        // The user is looked up only when commerce is enabled; otherwise it stays null and no
        // promote item can be added.
        val commerceEnabled = ConfigCenter.isCommerceEnabled
        val user =
            if (commerceEnabled)
                ProfileRepository.state.user
            else
                null
        val commerceUserInfo = user?.commerceUserInfo
        // The promote item needs commerce enabled and hasPromote set; tapping it calls
        // canPromoteWithFlag with true and the creator_tools and myself arguments.
        if (commerceEnabled && commerceUserInfo != null && commerceUserInfo.hasPromote) {
            val item = ActionItem()
            item.text = PlayerKitAppContext.application.getString(R.string.can)
            item.icon = R.raw.icon_fire
            item.setAction { CommercePromoteService.getInstance().canPromoteWithFlag(true, null, "creator_tools", "myself", null, null) }
            actions.add(item)
            hasCreatorTools = true
        }
        // With no promote item, the sheet is skipped and settings open directly. When the sheet
        // does show, it holds exactly two entries: promote and settings.
        if (actions.size > 0) {
            // With no current activity the method returns, so neither the sheet nor settings
            // opens.
            val activity =
                ActivityTracker.instance.getCurrentSafeActivity() ?: return
            val item = ActionItem()
            item.text = PlayerKitAppContext.application.getString(R.string.cau)
            item.icon = R.raw.icon_gear
            // Opening settings from the sheet also marks the dialog badge as clicked.
            item.setAction { openSettings(); UpdateBadgeHelper.markDialogClicked() }
            // The badge icon view is attached only while shouldShowDialogBadge holds; its right
            // margin is 5 converted to pixels.
            if (UpdateBadgeHelper.shouldShowDialogBadge()) {
                val badgeView = ImageView(activity)
                badgeView.setImageDrawable(
                    ContextCompatUtils.getDrawable(activity, R.drawable.agx)
                )
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.rightMargin = PixelRoundingUtils.toPixels(DimenConverter.toValue(5))
                badgeView.layoutParams = layoutParams
                item.iconView = badgeView
            }
            actions.add(item)
            ButtonListSheetBuilder()
                .apply {
                    // The whole action list is added to params.items as one element.
                    params.items.add(actions)
                }.apply {
                    cancelable = true
                }.build().show(activity.supportFragmentManager, "MoreActionDialog")
            // Runs right after the sheet is shown, and only when the promote item was added.
            if (hasCreatorTools) {
                val commercePromoteService = CommercePromoteService.getInstance()
                commercePromoteService.canPromoteWithParams(null, "creator_tools", "myself", null, null)
            }
        } else {
            openSettings()
        }
    }

    @JvmStatic
    fun openSettings() {
        var baseUrl: String
        // There are two try levels. An inner failure is logged and sets baseUrl to an empty
        // string, which is still passed to AppRouter.openUrl. The outer catch logs anything thrown
        // while opening.
        try {
            var avatarUrl: String
            try {
                val accountService = AccountManager.getAccountService()
                // The repository's user is preferred; the account service's current user is used
                // only when that is null.
                var cachedUser: User? = ProfileRepository.state.user
                if (cachedUser == null) {
                    cachedUser = accountService.getCurrentUser()
                }
                val currentUser = cachedUser
                // The avatar is avatarUrl if non-empty, else the medium image, then the thumb,
                // picked through ImageUrlPicker, else empty. With no user, every user field is
                // sent empty.
                val avatarFromModel = currentUser?.avatarUrl?.takeIf {
                    it.isNotEmpty()
                } ?: if (currentUser != null) {
                    ImageUrlPicker.pickUrl(currentUser.avatarMedium)
                        ?: ImageUrlPicker.pickUrl(currentUser.avatarThumb)
                        ?: ""
                } else ""
                avatarUrl = avatarFromModel
                val homePageService = HomePageServiceImpl.getHomePageService(false)
                // has_logged_in and is_data_saver_open are either 1 or empty, while
                // relation_auth_type uses 1 or 0.
                val uriBuilder = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.SETTINGS)).buildUpon()
                    .appendQueryParameter(
                        "has_logged_in",
                        if (accountService.isLoggedIn()) "1" else ""
                    )
                    .appendQueryParameter("user_id", currentUser?.getUid() ?: "")
                    .appendQueryParameter("sec_uid", currentUser?.secUid ?: "")
                    .appendQueryParameter("nickname", currentUser?.nickname ?: "")
                    .appendQueryParameter("avatar", avatarUrl)
                    .appendQueryParameter(
                        "is_data_saver_open",
                        if (homePageService.isPlaybackEnabled()) "1" else ""
                    )
                    .appendQueryParameter("lite_auto_volume", homePageService.getFeedTabType().toString())
                    .appendQueryParameter(
                        "relation_auth_type",
                        if (RelationAuthCheck.isRelationAuthEnabled()) "1" else "0"
                    )
                    .appendQueryParameter("enableBindPhoneGuide", "1")
                    .appendQueryParameter(
                        "click_start_time",
                        System.currentTimeMillis().toString()
                    )
                    .appendQueryParameter(
                        "current_time",
                        System.currentTimeMillis().toString()
                    )
                // slide_to_update is added when either the profile badge or the dialog badge is
                // pending.
                if (UpdateBadgeHelper.shouldShowProfileBadge() || UpdateBadgeHelper.shouldShowDialogBadge()) {
                    uriBuilder.appendQueryParameter("slide_to_update", "1")
                }
                // Entrance items are appended to the same builder before it is built; a null
                // entrance list counts as empty.
                ProfileMenuBuilder.appendEntrances(
                    uriBuilder,
                    EntranceManager.getEntranceList() ?: emptyList()
                )
                baseUrl = uriBuilder.build().toString()
            } catch (throwable: Throwable) {
                ErrorLogger.log(throwable)
                baseUrl = ""
            }
            AppRouter.openUrl(baseUrl)
        } catch (throwable2: Throwable) {
            ErrorLogger.log(throwable2)
        }
    }

    @JvmStatic
    fun openProfileEdit(avatarInfo: AvatarInfo?, user: User, fieldTitle: String) {
        try {
            var fieldValue: String
            var editValue = ""
            // value is prefilled only for the username and name titles, and only from non-null
            // fields; any other title sends an empty value.
            when (fieldTitle) {
                "username" -> {
                    if (user.uniqueId != null) {
                        editValue = user.uniqueId
                    }
                }

                "name" -> {
                    if (user.nickname != null) {
                        editValue = user.nickname
                    }
                }
            }
            var avatarUrl: String? = null
            // avatarInfo.url is used when CoverSettings accepts it. Otherwise the first item of
            // the first non-null model among avatarInfo's model and the user's medium, larger and
            // thumb avatars is used, so avatarUrl stays null when none has a URL list.
            if (avatarInfo != null && avatarInfo.url != null && CoverSettings.isValidUrl(
                    avatarInfo.url
                )
            ) {
                avatarUrl = avatarInfo.url
            } else {
                var avatarModel: UrlModel? = avatarInfo?.avatarModel
                if (avatarModel == null) {
                    avatarModel = user.avatarMedium
                }
                if (avatarModel == null) {
                    avatarModel = user.avatarLarger
                }
                if (avatarModel == null) {
                    avatarModel = user.avatarThumb
                }
                if (avatarModel != null && avatarModel.urlList != null) {
                    avatarUrl = UrlListUtils.getItem(avatarModel.urlList, 0)
                }
            }
            // An enterprise reason gives business when commerceUserLevel is non-zero, else
            // institution. A custom verify gives musician for verificationType 2, empty for the
            // one excluded customVerify value, and personal otherwise. For example, customVerify x
            // with type 1 gives personal.
            val verifiedType = if (!TextUtils.isEmpty(user.enterpriseVerifyReason)) {
                if (user.commerceUserLevel != 0) "business" else "institution"
            } else if (!TextUtils.isEmpty(user.customVerify)) {
                if (user.verificationType == 2) "musician" else {
                    if (user.customVerify != "tiktokartist") "personal" else ""
                }
            } else {
                ""
            }
            // bold_fields is sent in Arrays.toString form, for example [a, b], or [] when
            // boldFields is null.
            fieldValue = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.PROFILE_EDIT_DETAIL)).buildUpon()
                .appendQueryParameter("title", fieldTitle)
                .appendQueryParameter("value", editValue)
                .appendQueryParameter("avatar", avatarUrl)
                .appendQueryParameter("nickname", user.nickname)
                .appendQueryParameter("unique_id", user.uniqueId)
                .appendQueryParameter("short_id", user.shortId)
                .appendQueryParameter("signature", user.signature)
                .appendQueryParameter("unique_id_modify_time", user.uniqueIdModifyTime.toString())
                .appendQueryParameter(
                    "nickname_modify_time",
                    user.nicknameModifyTime.toString()
                )
                .appendQueryParameter("verifiedType", verifiedType)
                .appendQueryParameter("isNeedVerifiedReview", "1")
                .appendQueryParameter("enableFrequencyControl", "1")
                .appendQueryParameter("profile_edit_opt", "4")
                .appendQueryParameter(
                    "bold_fields",
                    Arrays.toString(
                        if (user.boldFields != null) user.boldFields.toTypedArray() else arrayOfNulls<String>(
                            0
                        )
                    )
                )
                .appendQueryParameter(
                    "click_start_time",
                    System.currentTimeMillis().toString()
                )
                .build().toString()
            // Any failure while building or opening is logged and nothing opens.
            AppRouter.openUrl(fieldValue)
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
        }
    }

    @JvmStatic
    fun openRecommendPage() {
        try {
            // Signed-out users get no navigation.
            if (!AccountManager.getAccountService().isLoggedIn()) {
                return
            }
            // Unlike the other methods, the base URL is privacySettingUrl from schemaSettings
            // rather than a LynxUrlResolver key; enter_from and is_rec are fixed values.
            AppRouter.openUrl(Uri.parse(schemaSettings.privacySettingUrl).buildUpon()
                .appendQueryParameter("enter_from", "others_homepage")
                .appendQueryParameter("is_rec", "1")
                .appendQueryParameter("click_start_time", System.currentTimeMillis().toString())
                .build().toString())
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
        }
    }
}
