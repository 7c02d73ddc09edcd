/*
 * Converts policy-notice responses from the first popup API into the shared UniversalPopupResponse
 * model, and sends user decisions back as approve calls. fetchPopup and reportEvent call the
 * injected api, then hand each finished task to a companion converter on a new cached thread pool.
 * convertPopups maps every notice and its actions into popups and buttons, while
 * checkApproveResult only checks the status. Both converters throw when the task failed, the
 * result is missing or the status code is not zero, so callers see a single failure path. The api
 * field must be set before either call.
 */
package app.feed

import com.ss.android.ugc.aweme.pns.universalpopup.api.network.UniversalPopupApi

import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

@Suppress("TooManyFunctions")
class PopupRepositoryV1 : PopupRepository {
    /**
     * Must be assigned from outside before fetchPopup or reportEvent runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var api: UniversalPopupApi

    /**
     * The converters are companion functions so that they can be passed as plain function
     * references to continueWith.
     */
    @Suppress("LongMethod", "NestedBlockDepth", "ThrowsCount")
    companion object {

        fun convertPopups(task: TaskExecutor<PolicyNoticeResponse>): UniversalPopupResponse {

            // Failing here keeps the mapping below from ever running on a failed or empty task.
            if (!task.isSuccessful || task.result == null) {
                throw Exception("")
            }

            // Only status 0 yields popups; a null notice list then gives an empty popup list
            // rather than an error.
            when (task.result.statusCode) {
                0 -> {
                    return UniversalPopupResponse(
                        task.result.policyNotices?.map {
                            // Body link actions are numbered after the buttons: with 3 actions,
                            // the first body link gets action id "3" and the second "4". Every
                            // body link is typed as internal, and iconUrlDark is always empty
                            // here.
                            UniversalPopup(
                                business = it.business,
                                policyVersion = it.policyVersion,
                                style = it.style,
                                title = it.title,
                                body = it.body,
                                buttons = it.actions.mapIndexed { index, action ->
                                    // h5 links that are not Play Store pages are opened in the in-app webview
                                    var link = action.link
                                    // Normalises the server link type to a LinkTarget value; a
                                    // blank type counts as internal, and any type not listed
                                    // becomes an empty string.
                                    val linkType = when {
                                        action.linkType == "external" -> LinkTarget
                                            .LINK_TYPE_EXTERNAL.value
                                        action.linkType == "h5" -> {
                                            // URL throws MalformedURLException when an h5 link
                                            // cannot be parsed, which escapes convertPopups and
                                            // fails the whole conversion.
                                            val url = URL(link)

                                            // Only Play Store app detail pages stay external, so
                                            // they open outside the app; both the host and the
                                            // path must match exactly.
                                            if (url.host == "play.google.com" && url.path ==
                                                "/store/apps/details"
                                            ) {
                                                LinkTarget.LINK_TYPE_EXTERNAL.value
                                            } else {
                                                // The whole original link is percent-encoded into
                                                // the url query parameter, so ':' becomes %3A and
                                                // '/' becomes %2F and cannot clash with the outer
                                                // webview link.
                                                link = "aweme://webview?url=" +
                                                    URLEncoder.encode(
                                                        link,
                                                        "UTF-8"
                                                    )

                                                LinkTarget.LINK_TYPE_INTERNAL.value
                                            }
                                        }

                                        action.linkType == "native" || action.linkType ==
                                            LinkTarget.LINK_TYPE_INTERNAL.value
                                        -> LinkTarget.LINK_TYPE_INTERNAL.value
                                        action.linkType == "pop" || action.linkType ==
                                            LinkTarget.LINK_TYPE_POP.value
                                        -> LinkTarget.LINK_TYPE_POP.value
                                        action.linkType ==
                                            LinkTarget.LINK_TYPE_UPGRADE.value
                                        -> LinkTarget.LINK_TYPE_UPGRADE.value
                                        // An empty type string is treated like a native link
                                        // rather than falling to the empty-string case below.
                                        action.linkType == "" -> LinkTarget.LINK_TYPE_INTERNAL.value
                                        else -> ""
                                    }.let { if (action.upgrade == true) LinkTarget.LINK_TYPE_UPGRADE.value else it }

                                    // An upgrade flag overrides whichever type was chosen above,
                                    // but an h5 link has already been rewritten by then. The
                                    // action id is the button's index. Dismiss is true when the
                                    // dismiss flag is set, the action approves, or the type is
                                    // "callback". A missing operation becomes -1.
                                    UniversalPopupButton(
                                        action.text,
                                        UniversalPopupAction(
                                            actionId = index.toString(),
                                            link,
                                            linkType,
                                            extra = action.extra,
                                            operation = action.operation ?: -1,
                                            dismiss = action.dismiss ?: false || action.approve ||
                                                action.linkType == "callback",
                                            action.dismissAll,
                                            approve = action.approve || action.linkType == "callback",
                                            customizedActions = if (action.reGetSettings == true) {
                                                // A button flagged for settings reload carries this
                                                // one customized action; every other button carries
                                                // none.
                                                listOf("reload_settings")
                                            } else emptyList(),
                                            action.nextPopUp
                                        ),
                                        action.isBold,
                                        index
                                    )
                                },
                                iconUrl = it.iconUrl,
                                iconUrlDark = "",
                                bodyLinkList = it.bodyLinkList?.mapIndexed { index, bodyLink ->
                                    UniversalPopupBodyLinkList(
                                        name = bodyLink.name,
                                        action = UniversalPopupAction(
                                            actionId = (index + it.actions.size).toString(),
                                            link = bodyLink.link ?: "",
                                            linkType = LinkTarget.LINK_TYPE_INTERNAL.value,
                                            extra = bodyLink.extra,
                                            operation = bodyLink.operation ?: -1,
                                            dismiss = bodyLink.dismiss,
                                            approve = bodyLink.approve ?: false
                                        )
                                    )
                                },
                                isSubPopUp = it.subPopUp,
                                firstButtonHighlight = it.firstButtonHighlight,
                                webviewUrl = it.webviewUrl
                            )
                        } ?: listOf()
                    )
                }
                else -> throw Exception("")
            }
        }

        /**
         * Only validates the response: success yields Unit, and a failed task, a missing result or
         * a non-zero status throws.
         */
        fun checkApproveResult(task: TaskExecutor<PolicyNoticeApproveResponse>) {
            if (!task.isSuccessful || task.result == null) {
                throw Exception("")
            }
            if (task.result.statusCode != 0) {
                throw Exception("")
            }
        }
    }

    /**
     * Sends type and the params map, rendered by toString as one argument, under the fixed base
     * path. The result is converted on a fresh cached thread pool.
     */
    override fun fetchPopup(
        type: Int,
        params: Map<String, String>
    ): TaskExecutor<UniversalPopupResponse> {
        return api.getUniversalPopup(
            "/aweme/v1",
            type, // popup type
            params.toString() // biz params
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
        // Reads just four keys from params: policy_version, style, extra and operation. A missing
        // key passes null, and operation is parsed with NumberParser.parse only when present.
        return api.universalPopupApprove(
            "/aweme/v1",
            action, // current event type
            popupId, // popup ID
            params["policy_version"], // policy version
            params["style"],
            params["extra"],
            params["operation"]?.let { NumberParser.parse(it) }
        ).continueWith(
            ::checkApproveResult,
            Executors.newCachedThreadPool(),
            null
        )
    }
}
