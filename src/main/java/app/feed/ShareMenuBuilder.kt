/*
 * Builds the option list for an Aweme's share sheet or long-press sheet. Each call rebuilds the
 * list in a fixed order: save, favorites, clear display, transfer, auto scroll, report, not
 * interested, server entrances, data saver, repost. Each entry pairs a string id, an OptionDescVO
 * and an action object. Every action object receives this holder, so it can read aweme, pageType
 * and sourceTag, look up services through getService, and close the sheet with dismissMenu. The
 * list may hold null entries where a save or repost item could not be built.
 */
package app.feed


import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R

class ShareMenuBuilder(
    dialog: DismissibleDialog,
    @JvmField var aweme: Aweme?,
    var platformKey: String?,
    var source: String?,
    val dataProvider: PageArgs
) : SheetDialogHolder(dialog) {

    /** The page the panel was opened on and its request id, under the names the panel's actions read. */
    @JvmField var pageType: String? = platformKey
    /**
     * Both fields are copied once, at construction. Assigning platformKey or source later does not
     * change pageType or sourceTag.
     */
    @JvmField var sourceTag: String? = source

    fun dismissMenu() = dismissDialog()

    /** Runs on the holder before an option action handles its click; the menu needs no setup, so it does nothing. */
    fun prepare() {}

    /** Called when the repost guide panel shows; the menu's items are built on each open, so there is nothing to redo. */
    fun refresh() {}

    /**
     * Reads current global state (clear mode, auto scroll, download and data-saver flags) on every
     * call, so icons and titles reflect the moment the sheet opens. Callers must tolerate null
     * entries.
     */
    fun getMenuItems(): List<TaggedPopupItemConfig?> {
        val items = mutableListOf<TaggedPopupItemConfig?>()

        // Save video
        val hasPermission = aweme?.let {
            // A null aweme gives false. With no ACL info, or when download is allowed, the item is
            // offered. Otherwise it shows only if the mask panel's showType is non-zero and it is
            // not muted. Example: download disallowed, showType 2, mute false gives true.
            val aclInfo = it.awemeACLShareInfo
            if (aclInfo == null) {
                true
            } else {
                if (!AwemeDownloadUtils.isDownloadAllowed(it)) {
                    val downloadPanel = it.awemeACLShareInfo.downloadMaskPanel
                    if (downloadPanel.showType != 0) {
                        !downloadPanel.mute
                    } else {
                        false
                    }
                } else true
            }
        } ?: false

        if (hasPermission) {
            val downloadPanel = aweme?.awemeACLShareInfo?.downloadMaskPanel
            // A missing mask panel or showType 1 builds the item with true as the third descriptor
            // flag, and showType 2 builds it with false. Any other showType adds null to the list.
            val saveItem = if (downloadPanel == null) {
                saveItemFor(aweme, true)
            } else {
                when (downloadPanel.showType) {
                    1 -> saveItemFor(aweme, true)
                    2 -> saveItemFor(aweme, false)
                    else -> null
                }
            }
            items.add(saveItem)
        }

        // Favorites
        val isCollected = aweme?.isCollected ?: false
        // A collected Aweme gets the alternate title plus a theme colour attribute. Otherwise no
        // colour is passed.
        val title = if (isCollected) R.string.dhc else R.string.dhf
        val color = if (isCollected) R.attr.a1s else null

        items.add(
            ActionOptionItem(
                "add_to_favorites",
                OptionDescVO(R.raw.icon_bookmark_fill, title, false, 0, color, 12),
                FavoriteAction(this)
            )
        )

        // Clear display
        if (ClearModeConfig.isClearModeEnabled() && !AwemeOwnerChecker.isAdAweme(aweme)) {
            // When the tracker is in CLOSE, this icon and title pair is used, and the listener
            // receives false. In any other state, the listener receives true.
            val isCurrentlyActive = ClearModeTracker.state == ClearModeState.CLOSE
            val drawableId = if (isCurrentlyActive) R.raw.icon_slash_rectangle_fill else R.raw.icon_doc_text_fill_ltr
            val textId = if (isCurrentlyActive) R.string.cnm else R.string.cnn

            items.add(
                EventWithSyTask(
                    "clear_display",
                    OptionDescVO(drawableId, textId, false, R.string.cns, null, 20),
                    LongPressClickListener(this, !isCurrentlyActive)
                )
            )
        }

        // Transfer
        NearbyTransferUtils.getTransferHelper()?.let {
            // The entry appears only when a transfer helper is returned. The helper itself is not
            // passed to the action.
            items.add(
                PlainOptionItem(
                    "nearby_transfer",
                    OptionDescVO(R.raw.icon_video_transfer, R.string.dof, false, 0, null, 28),
                    FeatureTipAction(this)
                )
            )
        }

        // The auto-scroll entry exists only on the "homepage_hot" page with the flag on. For ads,
        // it is hidden while auto scroll is stopped.
        if (platformKey == "homepage_hot" && FlagHolderZ.isEnabled()) {
            if (aweme?.isAd == true) {
                // Hide auto-scroll for ads while it is stopped
                if (AutoScrollManager.state != AutoScrollState.AUTO_SCROLL_STATE_STOP) {
                    items.add(createAutoScrollItem())
                }
            } else {
                items.add(createAutoScrollItem())
            }
        }

        // Report
        val canReport = !AwemeOwnerChecker.isOwnAweme(aweme) && aweme?.isDelete == false &&
            aweme?.let { it != AwemePlayUtils.INVALID_AWEME } == true
        // Reporting needs an Aweme that is not the user's own, whose isDelete is false (a null
        // aweme fails this), and that is not the INVALID_AWEME placeholder.
        if (canReport) {
            items.add(
                if (AwemeOwnerChecker.isOwnAweme(aweme)) {
                    null
                } else {
                    ActionOptionItem(
                        "report",
                        OptionDescVO(R.raw.icon_flag_fill, R.string.e34, false, 0, null, 28),
                        ReportAction(this)
                    )
                }
            )
        }

        // Not interested
        val isFollowing = aweme?.author?.followStatus == 1
        val isMutuallyFollowing = aweme?.author?.followStatus == 2

        // The own-Aweme case is checked first, so it excludes the item on every page. Otherwise
        // the item appears on the recommend feed, or on others_homepage only for ads.
        val showNotInterested = when {
            AwemeOwnerChecker.isOwnAweme(aweme) -> false
            TextUtils.equals(platformKey, FeedType.RECOMMEND_FEED.key) -> true
            TextUtils.equals(platformKey, "others_homepage") && aweme?.isAd == true -> true
            else -> false
        }

        // A followStatus of 1 or 2 on the author suppresses the item even when the page rules
        // allow it.
        if (showNotInterested && !isFollowing && !isMutuallyFollowing) {
            items.add(
                ActionOptionItem(
                    "not_interested",
                    OptionDescVO(R.raw.icon_heart_broken_fill, R.string.dq3, false, 0, null, 28),
                    DislikeAction(this)
                )
            )
        }

        // Dynamic items
        if (EntranceManager.INSTANCE.getEntrancesByType(EntranceType.ENTRANCE_TYPE_LONG_PRESS_PANEL)?.isNotEmpty() == true) {
            // One item per long-press entrance. A missing name falls back to "free_mode", and a
            // missing image URL or description becomes an empty string. The manager is queried
            // once for the check and again for the items.
            items.addAll(
                EntranceManager.INSTANCE.getEntrancesByType(EntranceType.ENTRANCE_TYPE_LONG_PRESS_PANEL)?.map { entry ->
                    UrlEventTaskA(
                        entry.entranceName ?: "free_mode",
                        OptionDescV2(
                            entry.imageUrl ?: "",
                            entry.description ?: ""
                        ),
                        ShareAction(this, entry)
                    )
                }.orEmpty()
            )
        }

        // Data Saver
        if (DataSaverContainerGate.isContainerEnabled()) {
            // The icon and title flip with the current data-saver mode and are both read at build
            // time.
            val iconId = if (DataSaverManager.isDataSaverMode()) R.raw.icon_drop_bolt_fill_slash else R.raw.icon_drop_bolt_fill
            val title = if (DataSaverManager.isDataSaverMode()) R.string.dhe else R.string.dhd

            items.add(
                EventWithUbTask(
                    "data_saver",
                    OptionDescVO(iconId, title, false, 0, null, 28),
                    DataSaverItemPresenter(this)
                )
            )
        }

        // Repost
        val repostAweme = aweme
        // The repost item is shown only for an Aweme the service already reports as reposted, with
        // a logged-in user and the upvote group active.
        if (repostAweme != null &&
            TtUpvoteExperiment.isUpvoteGroupTwo() &&
            AccountServiceDelegate.instance.isLoggedIn() &&
            RepostServiceDelegate.INSTANCE.isReposted(repostAweme)) {

            val repostItem = aweme?.let {
                val repostState = RepostServiceDelegate.INSTANCE.getRepostStatus(it.aid, "createRepostItem")
                // Repost status 1 or 2 selects the ticked icon and its title. Any other status
                // uses the plain pair.
                val iconId = if (repostState == 1 || repostState == 2) R.raw.icon_repost_tick_fill else R.raw.icon_repost_fill
                val title = if (repostState == 1 || repostState == 2) R.string.efp else R.string.efr

                ActionOptionItem(
                    "repost",
                    OptionDescVO(iconId, title, false, 0, null, 28),
                    RecommendAction(this)
                )
            }
            items.add(repostItem)
        }

        return items
    }

    /**
     * Retrieves a service of the specified type from the data provider.
     */
    fun <K : BaseApi> getService(c: Class<K>): K? {
        return dataProvider.get(c)
    }

    /**
     * Creates a "save video" menu item based on the aweme.
     */
    private fun saveItemFor(aweme: Aweme?, syncStatus: Boolean): ActionOptionItem {
        // The legacy check decides whether the item's click goes to DownloadAction or to
        // SaveVideoAction. syncStatus passes through unchanged.
        return if (!AwemeChecks.needsLegacyDownload(aweme)) {
            createSaveVideoItem(syncStatus)
        } else {
            createSaveVideoLegacyItem(syncStatus)
        }
    }

    /**
     * Creates the "save video" menu item; its title depends on whether downloading is available.
     */
    private fun createSaveVideoItem(syncStatus: Boolean): ActionOptionItem {
        // Which "downloading" flag is consulted depends on the secondary feature flag.
        val isDownloadEnabled = if (FeatureFlags.isSecondaryFlagEnabled()) {
            !ShareRouter.downloading
        } else {
            !VideoDownloader.isDownloading
        }

        // The item is always built and always uses the same action. Only the title switches to the
        // alternate string while a download is in progress by either check.
        return if (!DownloadContext.isDownloading() && isDownloadEnabled) {
            ActionOptionItem(
                "save_video",
                OptionDescVO(
                    R.raw.icon_download_fill,
                    R.string.d3g,
                    syncStatus, 0, null, 24
                ),
                SaveVideoAction(this)
            )
        } else {
            ActionOptionItem(
                "save_video",
                OptionDescVO(
                    R.raw.icon_download_fill,
                    R.string.e44,
                    syncStatus, 0, null, 24
                ),
                SaveVideoAction(this)
            )
        }
    }

    /**
     * Same decision as createSaveVideoItem, but the busy case uses a different alternate title and
     * the click goes to DownloadAction.
     */
    private fun createSaveVideoLegacyItem(syncStatus: Boolean): ActionOptionItem {
        val isDownloadEnabled = if (FeatureFlags.isSecondaryFlagEnabled()) {
            !ShareRouter.downloading
        } else {
            !VideoDownloader.isDownloading
        }

        return if (!DownloadContext.isDownloading() && isDownloadEnabled) {
            ActionOptionItem(
                "save_video",
                OptionDescVO(
                    R.raw.icon_download_fill,
                    R.string.d3g,
                    syncStatus, 0, null, 24
                ),
                DownloadAction(this)
            )
        } else {
            ActionOptionItem(
                "save_video",
                OptionDescVO(
                    R.raw.icon_download_fill,
                    R.string.du2,
                    syncStatus, 0, null, 24
                ),
                DownloadAction(this)
            )
        }
    }

    /**
     * Creates the auto-scroll menu item with dynamic icon and title based on current scroll state.
     */
    private fun createAutoScrollItem(): UrlEventTaskB {
        // The icon and title show the stopped state or the running state, read from the manager
        // when the item is built.
        val isStopped = AutoScrollManager.state == AutoScrollState.AUTO_SCROLL_STATE_STOP
        return UrlEventTaskB(
            "auto_scroll",
            OptionDescVO(
                if (isStopped) R.raw.icon_auto_scroll_fill else R.raw.icon_auto_scroll_off_fill,
                if (isStopped) R.string.chj else R.string.chk,
                false, 0, null, 28
            ),
            AutoScrollAction(this)
        )
    }
}
