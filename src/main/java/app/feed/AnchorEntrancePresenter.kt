/*
 * Decides whether a feed item shows an anchor entry and draws it, using one anchor view and its
 * icon and text children. setAweme binds an item: it hides the entry, then scans the item's
 * anchors and acts on the first one that qualifies. A type 54 anchor is checked against an
 * optional show condition read from its extra JSON and is shown through showAnchor. A type 28
 * anchor with an id other than "0" is passed to EffectIdCache instead. showAnchor sets the view's
 * style, icon and text, then logs a show event. anchorHidden records whether the entry is meant to
 * be visible, so onHiddenChanged can re-show only an anchor that was actually shown.
 */
package app.feed

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.zhiliaoapp.musically.tg.R
import java.util.Collections
import org.json.JSONObject

/**
 * multi anchor 入口的实现者
 */
class AnchorEntrancePresenter(holder: BaseViewHolder) : BaseFeedViewHolder(holder) {
    /**
     * Assigned only by showAnchor, once its checks pass; hideAnchor leaves it unchanged.
     */
    var anchor: AnchorCommonStruct? = null
    /**
     * Starts true and is cleared only by showAnchor. While it is true, onHiddenChanged never makes
     * the view visible.
     */
    var anchorHidden = true
    var anchorView: View
    val anchorViews: List<View>
    val anchorIcon: CustomViewBase
    val anchorText: TuxTextView

    init {
        val view = holder.view
        anchorView = view.findViewById(R.id.bm4)
        anchorView.setOnClickListener(SharedViewClickDispatcher(this, 169))
        // A fixed one-element list that getVisibleViews returns on every call.
        anchorViews = Collections.singletonList(anchorView)
        anchorIcon = view.findViewById(R.id.c6x)
        anchorText = view.findViewById(R.id.cxu)
    }

    /**
     * Looks for an anchor of the current item whose id equals anchorId and returns the first
     * match. It returns null when there is no item, no anchors, no match, or when anchorId is null
     * or empty.
     */
    fun findAnchorById(anchorId: String?): AnchorCommonStruct? {
        val awemeData = aweme
        val anchors = awemeData?.anchors
        // A null or empty anchor list also hides the entry view before returning. The other null
        // returns leave the view as it is.
        if (anchors?.isEmpty() != false) {  // null or isEmpty
            anchorView.visibility = View.GONE
            return null
        }
        if (anchorId.isNullOrEmpty() || aweme?.anchors == null) {  //额外校验了aweme?.anchors非null
            return null
        }
        for (anchor in aweme!!.anchors) {
            if (TextUtils.equals(anchor?.id, anchorId)) {
                return anchor
            }
        }
        return null
    }

    fun hideAnchor() {
        anchorView.visibility = View.GONE
        anchorHidden = true
    }

    /**
     * Checks run in order: a type 28 anchor needs AddEffectFeatureConfig enabled, then a bound
     * item is required, then only types 28 and 54 are accepted. Any failed check returns before
     * the view or the anchor field changes.
     */
    fun showAnchor(anchor: AnchorCommonStruct) {
        val anchorType = anchor.type
        if (anchorType == 28 && !AddEffectFeatureConfig.isFeatureEnabled()) {
            return
        }
        if (aweme == null) {
            return
        }
        if (!MutableListUtils.toList(*arrayOf(28, 54)).contains(anchorType)) {
            return
        }
        anchorView.visibility = View.VISIBLE
        anchorHidden = false
        this.anchor = anchor
        when (anchorType) {
            28 -> {
                // With style 1, the text comes from a fixed string resource and the width from
                // EffectAnchorExperiment. Any other style uses the anchor keyword and passes 0 as
                // the width.
                if (EffectAnchorExperiment.getStyle() == 1) {
                    anchorText.text = anchorText.context.getString(R.string.ef7)
                    DeviceUtil.applyStyle(
                        anchorView,
                        null,
                        null,
                        (EffectAnchorExperiment.anchorWidth.value as Number).toInt(),
                        null,
                        true
                    )
                } else {
                    anchorText.text = anchor.keyword
                    DeviceUtil.applyStyle(anchorView, null, null, 0, null, true)
                }
                val iconViewBase = anchorIcon
                // With style 1, a drawable resource is posted first and then the thumbnail URL is
                // loaded. Otherwise only the anchor's icon URL is loaded.
                if (EffectAnchorExperiment.getStyle() == 1) {
                    ImageLoader.postResource(iconViewBase, R.drawable.a9b)
                    ImageLoader.loadUrlModelSized(iconViewBase, anchor.thumbnail, -1, -1)
                } else {
                    ImageLoader.loadUrlModelSized(iconViewBase, anchor.icon, -1, -1)
                }
            }

            54 -> {
                anchorText.text = anchor.keyword
                // Type 54 uses a fixed width of 100 dp, converted to pixels.
                DeviceUtil.applyStyle(
                    anchorView, null, null,
                    RoundedDpUtils.toPx(100.0), null, true
                )
                ImageLoader.postResource(anchorIcon, R.drawable.a9b)
                ImageLoader.loadUrlModel(anchorIcon, anchor.icon)
            }
        }
        val anchorId = anchor?.id  ?: ""
        val musicId  = aweme?.music?.id?.toString() ?: ""
        val anchorType2 = anchor?.type ?: ""
        val presenterFromProvider = getComponent(SceneTextProvider::class.java)
        // log_pb comes from the SceneTextProvider component, keyed by the item's aid. It falls
        // back to an empty string when there is no provider or it returns null.
        val logpb = if (presenterFromProvider != null) {
            val logPb = presenterFromProvider.getLogPb(aweme?.aid ?: "")
            logPb ?: ""
        } else {
            ""
        }
        val params = EventParams()
        params.put("sticker_id", anchorId)
        params.put("group_id", aweme?.aid ?: "")
        params.put("log_pb", ImprIdJson.buildImprIdJson(logpb))
        // Only type 28 is reported as "prop"; type 54 sends an empty value.
        params.put("anchor_type", if (anchorType2 == 28) "prop" else "")
        params.put("music_id", musicId)
        params.put("aab_cam", if (PostVideoUtils.isPostVideoDecoded()) 1 else 0)
        params.put("is_install_lv", if (InstallLvChecker.isInstalled())  "1" else "0")
        // Only type 54 adds the keys from its logExtra JSON to the event.
        if (anchorType2 == 54) {
            mergeJsonParams(params, anchor?.logExtra)
        }
        AppLogEventTracker.logMap("multi_anchor_entrance_show", params.params)
    }

    /**
     * 校验锚点是否可以满足展示条件，是否可以展示
     */
    override fun setAweme(aweme: Aweme) {
        this.aweme = aweme
        // Hiding first means an anchor from a previously bound item does not stay visible when the
        // new item has no anchor that qualifies.
        hideAnchor()
        val anchorList = aweme.anchors ?: return
        // Only the first qualifying anchor is acted on, since both the type 54 branch and the type
        // 28 branch return.
        for (anchor in anchorList) {
            if (anchor.type == 54) {
                // A missing extra, or one whose anchor_show_condition cannot be parsed, gives a
                // null condition. A null condition skips the checks below, so the anchor is shown.
                val showCondition = if (anchor.extra != null) {
                    try {
                        val showJson = JSONObject(anchor.extra).optString("anchor_show_condition")
                        Gson().fromJson(showJson, AnchorShowCondition::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                // The strategy is consulted only when the overall device score is below
                // deviceScoreThreshold and InstallLvChecker reports nothing installed. Otherwise
                // the anchor is shown.
                if (showCondition != null
                    && !(ScoreReader.getOverallScore() >= showCondition.deviceScoreThreshold)
                    && !InstallLvChecker.isInstalled()
                ) {
                    // A null strategy skips this anchor and moves on to the next one, as does any
                    // strategy other than "force" or "depend".
                    val strategy = showCondition.lowDevUninstallStrategy ?: continue
                    val strategySkip: Boolean = when (strategy) {
                        "force"  -> false
                        "depend" -> {
                            // For example, with available 2,000,000,000, apkSize 100 (104,857,600
                            // after scaling), storageThreshold 0.1 and total 16,000,000,000, the
                            // result is 1,895,142,400 > 1,600,000,000. Storage passes, so only the
                            // Wi-Fi check can still skip the anchor.
                            val isNoStorage = showCondition.storageCheck != 0
                                    && !(MemoryUtil.getAvailable() - showCondition.apkSize * 1024.0f * 1024.0f >
                                        showCondition.storageThreshold * MemoryUtil.getTotal())
                            isNoStorage || (showCondition.wifiCheck != 0
                                    && !NetworkTypeResolver.isWifi(AppEnvironmentHolder.application))
                        }
                        else -> true
                    }
                    if (strategySkip) {
                       continue
                    }
                }
                showAnchor(anchor)
                return
            }

            if (anchor.type == 28 && anchor.id != "0") {
                // The anchor is handed to EffectIdCache with a callback, and scanning stops. This
                // method does not show it, so the view stays hidden from hideAnchor.
                EffectIdCache.fetchEffectId(anchor.id, 0, AnchorEffectCallback(anchor, this, 49))
                return
            }
        }
    }

    override fun getVisibleViews(): List<View> {
        return anchorViews
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!anchorHidden) {
            // This runs only for an anchor that showAnchor displayed, and then follows the page's
            // hidden state.
            anchorView.visibility = if (hidden) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * Copies each key of the logExtra JSON into params and returns the same params instance.
         * Null logExtra returns params unchanged.
         */
        @JvmStatic
        fun mergeJsonParams(params: EventParams, logExtra: String?): EventParams {
            if (logExtra == null) {
                return params
            }
            try {
                val obj = JSONObject(logExtra)
                val iter = obj.keys()
                while (iter.hasNext()) {
                    val str = iter.next()
                    val str2 = obj.optString(str, "")
                    // A value is added only when the validator accepts it. Missing keys read as
                    // "".
                    if (CharSequenceSearchUtils.validator.isValid(str2) && str2 != null) {
                        params.put(str, str2)
                    }
                }
            } catch (ignore: Exception) {
            }
            return params
        }
    }

}
