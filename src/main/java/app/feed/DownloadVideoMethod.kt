/*
 * Serves the x.downloadMedia bridge call. A share-panel request that DownloadLimiter refuses is
 * held behind a login, and DownloadLoginCallback sends it on to downloadVideo once login succeeds;
 * every other request goes straight to downloadVideo. downloadVideo reads the bridge params, looks
 * up the aweme among the current feed presenters, hands the download to ShareRouter, reports the
 * download event and answers the callback with an empty map. The flow writes shared static state
 * in EnterFromConstants, DownloadLimiter.isLimitDialogShown and DownloadContext.enterFrom.
 */
package app.feed

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

class DownloadVideoMethod : BaseBridgeMethod() {

    /**
     * Entry method that marks a share-panel request; only such requests are checked against
     * DownloadLimiter.
     */
    private val enterMethod = "share_panel"

    override fun handle(params: MapReader, callback: ResultCallback, context: BridgeScope) {
        val awemeId = ParamUtils.getString(params, "aweme_id", "")
        val enterMethod = ParamUtils.getString(params, "enter_method", "")
        val isSharePanel = this.enterMethod == enterMethod

        // Over the limit, the callback is not answered here. It goes to DownloadLoginCallback,
        // which answers it only after login succeeds, and the enter-from marker is set before
        // login is requested.
        if (isSharePanel && !DownloadLimiter.canDownload(awemeId)) {
            EnterFromConstants.enterFrom = "unlogin_download"
            AccountManager.getAccountService()?.login(
                DownloadLoginCallback(params, callback),
                false,
                null,
                null
            )
            return
        }

        // Set on every request that passes the limit check, and true only for share-panel
        // requests.
        DownloadLimiter.isLimitDialogShown = isSharePanel
        downloadVideo(params, callback)
    }

    override fun getName(): String = "x.downloadMedia"

    companion object {
        @JvmStatic
        fun downloadVideo(params: MapReader, callback: ResultCallback) {
            val url = ParamUtils.getString(params, "url", "")
            val name = ParamUtils.getString(params, "name", "")
            val uri = ParamUtils.getString(params, "uri", "")
            val backupUrlArray = ParamUtils.getArray(params, "backup_url_list")
            val enterFrom = ParamUtils.getString(params, "enter_from", "")
            val requestId = ParamUtils.getString(params, "request_id", "")
            val isPrivate = ParamUtils.getBoolean(params, "is_private", false)

            // A missing backup_url_list gives an empty list, and null entries in it are skipped.
            val backupUrlList = buildList<String> {
                if (backupUrlArray != null) {
                    for (i in 0 until backupUrlArray.size()) {
                        val value = backupUrlArray.getString(i)
                        if (value != null) {
                            add(value)
                        }
                    }
                }
            }

            val logPb = linkedMapOf<String, String>()
            logPb["enter_from"] = enterFrom
            logPb["request_id"] = requestId
            logPb["download_enter_method"] = "XDownloadVideoMethod"

            val awemeId = ParamUtils.getString(params, "aweme_id", "")
            // The first feed presenter that knows awemeId supplies the aweme. If none does, aweme
            // stays null and is still passed on to tracking, download and reporting.
            val aweme = CurrentFeedPageHelper.getFeedPresenters()
                .asSequence()
                .mapNotNull { it.findAweme(awemeId) }
                .firstOrNull()

            logPb["enter_from"]
            DownloadContext.enterFrom = "enter_from_download"

            // An empty enter_from is only logged as a missing parameter; the download still runs
            // with the empty value.
            val resolvedEnterFrom = logPb["enter_from"].orEmpty()
            if (resolvedEnterFrom.isEmpty()) {
                AbilityLogger.log(
                    "ability_refactor",
                    "downloadVideoThenShare(aweme: Aweme?" + logPb["download_enter_method"].orEmpty(),
                    "missing_mob_param",
                    "enterFrom Id is empty"
                )
            }

            // Private downloads get no listener instead of ShareRouter's default one.
            val listener = if (isPrivate) null else ShareRouter.defaultListener
            val downloadExtra = DownloadExtra()
            downloadExtra.userAgent = "click_download_icon"
            downloadExtra.cookie = "download"

            UserActionTracker.logAction(
                aweme?.aid,
                null,
                UserActionType.DOWNLOAD,
                TriStateFlag.TRUE
            )

            ShareRouter.downloadVideo(
                aweme,
                resolvedEnterFrom,
                url,
                backupUrlList,
                name,
                uri,
                false,
                listener,
                downloadExtra
            )

            // request_id is checked only after the download call, so an empty one is logged but
            // stops neither the download nor the event report.
            val resolvedRequestId = logPb["request_id"].orEmpty()
            if (resolvedRequestId.isEmpty()) {
                AbilityLogger.log(
                    "ability_refactor",
                    "downloadVideoThenShare(aweme: Aweme?" + logPb["download_enter_method"].orEmpty(),
                    "missing_mob_param",
                    "request Id is empty"
                )
            }

            ShareRouter.reportDownloadEvent(
                aweme,
                "click_download_icon",
                "direct_download",
                resolvedRequestId,
                resolvedEnterFrom
            )

            // The callback gets an empty data map and an empty message once the download call and
            // the report have returned.
            BaseBridgeMethod.sendResult(callback, linkedMapOf<String, Any?>(), "")
        }
    }
}

/**
 * Waits on the login asked for by a share-panel download over the limit: once the user has
 * logged in, the download runs with the bridge call's original params and answers its callback.
 */
private class DownloadLoginCallback(val params: MapReader, val callback: ResultCallback) : ActionListener {
    override fun onSuccess() {
        DownloadVideoMethod.downloadVideo(params, callback)
    }
}
