/*
 * Converts popup dispatch responses from the second popup API into the same UniversalPopupResponse
 * model, and reports user actions back. Each request goes to the api under basePath, and the
 * finished task is handed to a companion converter on a new cached thread pool. convertPopups maps
 * popup metadata and UI fields into popups, leaving every button and body link action to
 * PopupActionMapper, and copies mscConfig through. checkApproveResult only checks the status. Both
 * converters throw when the task failed, the result is missing or the status is not zero.
 */
package app.feed

import com.ss.android.ugc.aweme.pns.universalpopup.api.network.UniversalPopupApi2

import java.util.concurrent.Executors

class PopupRepositoryV2 : PopupRepository {
    /**
     * Must be assigned before any request; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: UniversalPopupApi2
    /**
     * Passed as the first argument of both API calls.
     */
    val basePath = "/tiktok"

    @Suppress("LongMethod")
    companion object {
        fun convertPopups(task: TaskExecutor<NetworkUniversalPopupDispatchResponse>): UniversalPopupResponse {
            // Failing here keeps the mapping below from ever running on a failed or empty task.
            if (!task.isSuccessful || task.result == null) {
                throw Exception("")
            }

            // Only status 0 yields popups; a null popup list gives an empty list, and mscConfig is
            // still copied.
            when (task.result.statusCode) {
                0 -> {
                    return UniversalPopupResponse(
                        popups = task.result.popupResponses?.map { popupResponse ->
                            val buttons = popupResponse.popupUi.buttons ?: emptyList()
                            // Null buttons become an empty list so body link indices can start
                            // after the buttons: with 2 buttons, body links are passed indices 2,
                            // 3 and so on. isSubPopUp is true when any button's action id equals
                            // the business value. Both isSubPopUp and firstButtonHighlight are
                            // null when the server sends no buttons.
                            UniversalPopup(
                                business = popupResponse.popupMeta.business, // in V2 this is the business
                                popupId = popupResponse.popupMeta.popupId,
                                policyVersion = popupResponse.popupMeta.version,
                                style = when (popupResponse.popupUi.style) {
                                    // Server style codes map to PopupStyle values; an unknown code
                                    // gives null and so an empty style string.
                                    PopupStyleType.POPUP_STYLE_ENUM_POP.code -> PopupStyle.DIALOG
                                    PopupStyleType.POPUP_STYLE_ENUM_BOTTOM.code -> PopupStyle.BOTTOM_SHEET
                                    PopupStyleType.POPUP_STYLE_ENUM_FULLSCREEN.code -> PopupStyle.FULLSCREEN
                                    PopupStyleType.POPUP_STYLE_ENUM_WEBVIEW.code -> PopupStyle.WEBVIEW
                                    else -> null
                                }?.value ?: "",
                                title = popupResponse.popupUi.title,
                                body = popupResponse.popupUi.body,
                                buttons = buttons.mapIndexed { index, button ->
                                    UniversalPopupButton(
                                        button.text,
                                        PopupActionMapper.toPopupAction(
                                            button.action, index
                                        ),
                                        button.highlight,
                                        index
                                    )
                                },
                                iconUrl = popupResponse.popupUi.iconUrl,
                                iconUrlDark = popupResponse.popupUi.iconUrlDark,
                                bodyLinkList = popupResponse.popupUi.bodyLinks?.mapIndexed { index, link ->
                                    UniversalPopupBodyLinkList(
                                        name = link.text,
                                        action = PopupActionMapper.toPopupAction(
                                            link.action, index + buttons.size
                                        )
                                    )
                                },
                                isSubPopUp = popupResponse.popupUi.buttons?.any { it.action.actionId == popupResponse.popupMeta.business },
                                firstButtonHighlight = popupResponse.popupUi.buttons?.firstOrNull()?.highlight,
                                webviewUrl = popupResponse.popupUi.webviewUrl
                            )
                        } ?: listOf(),
                        mscConfig = task.result.mscConfig
                    )
                }
                else -> throw Exception("")
            }
        }

        /**
         * Only validates the response: success yields Unit, and a failed task, a missing result or
         * a non-zero status throws.
         */
        fun checkApproveResult(task: TaskExecutor<NetworkUniversalPopupCallbackResponse>) {
            if (!task.isSuccessful || task.result == null) {
                throw Exception("")
            }
            if (task.result.statusCode != 0) {
                throw Exception("")
            }
        }
    }
    /**
     * Fetches under basePath and converts the finished task with convertPopups on a fresh cached
     * thread pool.
     */
    override fun fetchPopup(
        type: Int,
        params: Map<String, String>
    ): TaskExecutor<UniversalPopupResponse> {
        // fetch popup
        return api.getUniversalPopup(
            this.basePath,
            type
        ).continueWith(
            ::convertPopups,
            Executors.newCachedThreadPool(),
            null
        )
    }

    override fun reportEvent(
        action: String,
        popupId: Int,
        params: Map<String, String>
    ): TaskExecutor<Unit> {
        // Reads policy_version, style, extra, operation and callback_type from params. Missing
        // keys pass null, and the last two are parsed with NumberParser.parse only when present.
        return api.universalPopupApprove(
            this.basePath,
            action, // current event type
            params["policy_version"], // policy version
            params["style"],
            params["extra"],
            params["operation"]?.let { NumberParser.parse(it) },
            params["callback_type"]?.let { NumberParser.parse(it) } // callback type
        ).continueWith(
            ::checkApproveResult,
            Executors.newCachedThreadPool(),
            null
        )
    }
}
