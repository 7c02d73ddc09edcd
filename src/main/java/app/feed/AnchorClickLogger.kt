/*
 * Handles a tap on a feed anchor entrance. Invoking the object first opens a landing page chosen
 * by the anchor's type, then logs three analytics events. Type 28 builds an aggregation-effect URL
 * stamped with the click time and opens it through AppRouter. Type 54 builds a Spark URL from the
 * anchor's schema and launches it, and any other type opens nothing. The presenter supplies the
 * anchor, params and holder, while the Aweme and requestId fill the event fields. The first
 * EventParams object is reused, so the second event is built on top of the first event's fields.
 */
package app.feed

import android.net.Uri
import android.text.TextUtils
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONException
import org.json.JSONObject

/**
 * anchor 点击埋点 lambda
 */
class AnchorClickLogger(
    val mPresenter: AnchorEntrancePresenter,
    val aweme: Aweme,
    val requestId: String?
) : () -> Unit {
    override operator fun invoke() {
        // A missing anchor or id yields an empty string, and that value goes to effect_id,
        // sticker_id and prop_id alike.
        val anchorId = mPresenter.anchor?.id.let { it }?:""
        // Stays nullable, so a null type matches neither 28 nor 54 below and skips the prop label
        // and the first logExtra merge.
        val anchorType = mPresenter.anchor?.type.let { it }
        var musicId: String? = null
        // The music id goes into the type-28 URL only when this check passes, while the events
        // below read the music id regardless.
        if (LoginChecker.isFeatureThree()) {
            musicId = aweme.music?.id?.toString()
        }
        // Read once and reused by the second and third events.
        val enterFrom = mPresenter.getParam("enter_from")

        mPresenter.anchor?.let {
            when (it.type) {
                28 -> {
                    val groupId = aweme.aid
                    // The same timestamp is handed to appendClickStartTime before any query
                    // parameters are appended.
                    val ts = System.currentTimeMillis()
                    val builder = Uri.parse(UrlFactory.appendClickStartTime(LynxUrlResolver.resolveUrl(
                        UrlKey.AGGREGATION_EFFECT),ts))
                        .buildUpon()
                    // group_id is left out when aid is null or empty, but effect_id is always
                    // appended, even as an empty string.
                    if (!TextUtils.isEmpty(groupId)) {
                        builder.appendQueryParameter("group_id", groupId)
                    }
                    builder.appendQueryParameter("effect_id", anchorId)
                    if (musicId != null)
                        builder.appendQueryParameter("music_id", musicId)
                    val url = builder.build().toString()
                    AppRouter.open(url)
                }
                54 -> {
                    // 通过 Spark 打开 anchor 的落地页
                    val presenter = mPresenter
                    // Any exception thrown while building or launching is swallowed here, so the
                    // logging below still runs.
                    runCatching {
                        val context = SparkContext()
                        val schema = presenter.anchor?.schema
                        if (schema != null) {
                            // An unparseable schema yields null and skips the launch, and missing
                            // ids become empty values; enter_from is sent under both entrance_from
                            // and enter_from.
                            val sparkUrl = runCatching {
                                Uri.parse(schema).buildUpon()
                                    .appendQueryParameter("entrance_from", presenter.getParam("enter_from"))
                                    .appendQueryParameter("enter_from", presenter.getParam("enter_from"))
                                    .appendQueryParameter("author_id", presenter.aweme?.getAuthorUid() ?: "")
                                    .appendQueryParameter("group_id", presenter.aweme?.aid ?: "")
                                    .appendQueryParameter("anchor_id", presenter.anchor?.id ?: "")
                                    .appendQueryParameter("from_group_id", presenter.aweme?.aid ?: "")
                                    .build().toString()
                            }.getOrNull()
                            if (sparkUrl != null) {
                                context.L(sparkUrl)
                                val anchor = presenter.anchor
                                if (anchor != null) {
                                    // If extra fails to parse as JSON, the result is null; in that
                                    // case, or when the value is empty, no landing page is added.
                                    val landingPage = runCatching {
                                        JSONObject(anchor.extra).optString("cc_landing_page")
                                    }.getOrNull()
                                    if (landingPage != null && landingPage.length > 0) {
                                        context.L("cc_landing_page", landingPage)
                                    }
                                }
                                SparkLauncher.of(presenter.holder.getContext(), context).open()
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // Shared by the first two events, so every field put before the first log call is also
        // present when enter_prop_detail is logged.
        val params = EventParams()
        params.put("sticker_id", anchorId)
        params.put("group_id", aweme.aid ?: "")
        params.put("log_pb", LogPbEncoder.buildImprIdJson(requestId))
        // Only type 28 is labelled prop, and every other type sends an empty string.
        params.put("anchor_type", if (anchorType == 28) "prop" else "")
        // A null music id becomes the text "null" through toString.
        params.put("music_id", (aweme.music?.id).toString())
        params.put("aab_cam", if (AabCamChecker.isPostVideoDecoded()) 1 else 0)
        params.put("is_install_lv", if (InstallLvChecker.isInstalled()) "1" else "0")
        // In this event logExtra is merged only for type 54, while anchor_entrance_click merges it
        // for every type.
        if (anchorType == 54) {
            AnchorEntrancePresenter.mergeJsonParams(params, mPresenter.anchor?.logExtra)
        }
        AppEventLogger.logMap("enter_multi_anchor_detail", params.params)

        // These come after the first logMap call and are added to the same params for
        // enter_prop_detail.
        params.put("enter_from", enterFrom)
        params.put("author_id", aweme.authorUid ?: "")
        params.put("prop_id", anchorId)
        params.put("request_id", requestId)
        // play_mode is added only when the entry point is homepage_hot.
        if ("homepage_hot" == enterFrom) {
            params.put("play_mode", AutoScrollManager.currentModeName())
        }
        AppEventLogger.logMap("enter_prop_detail", params.params)

        val y = EventParams()
        y.put("author_id", aweme.authorUid ?: "")
        y.put("group_id", aweme.aid ?: "")
        y.put("enter_from", enterFrom)
        // Defaults to "0" and stays there when there is no anchor, when extra throws JSONException
        // while parsing, or when the key is absent or false.
        var mobileEffectType = "0"
        val anchor = mPresenter.anchor
        if (anchor != null) {
            var isMobileEffect: Boolean = false
            try {
                isMobileEffect = JSONObject(anchor.extra).optBoolean("mobile_effect_type")
            } catch (e : JSONException) {
            }
            mobileEffectType = if (isMobileEffect) "1" else "0"
        }
        y.put("is_mobile_effect", mobileEffectType)
        y.put("music_id", (aweme.music?.id).toString())
        // Sends null when there is no anchor, an empty string when extra is null or parsing
        // throws, and otherwise the effect_source value.
        y.put("effect_source", mPresenter.anchor?.let {
            var effectSource : String? = ""
            if (it.extra != null) {
                try {
                    effectSource = JSONObject(it.extra).optString("effect_source")
                } catch (e : Exception) {
                }
            }
            effectSource
        })
        y.put("is_install_lv", if(InstallLvChecker.isInstalled()) "1" else "0")
        AnchorEntrancePresenter.mergeJsonParams(y, mPresenter.anchor?.logExtra)
        y.put("log_pb", LogPbEncoder.buildImprIdJson(requestId))
        AppEventLogger.logMap("anchor_entrance_click", y.params)
    }
}
