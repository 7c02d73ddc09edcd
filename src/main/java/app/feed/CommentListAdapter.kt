/*
 * Builds the rows of a sign-in channel list in a RecyclerView. getItemViewType sorts each item of
 * mData into a header, a footer, a one-tap row for the key "tiktok", or an ordinary channel row.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it in.
 * isUpdateHeaderState switches the header texts and gates row highlighting. Clicks on channel and
 * one-tap rows hand the item's key to onItemClick. Ordinary rows find the first ordinary channel
 * by re-running getItemViewType over the whole list, so both methods must keep the same type
 * rules.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.comment.service.CommentServiceImpl
import com.ss.android.ugc.aweme.mini_lobby.tiktok.TikTokLoginServiceImpl
import com.ss.android.ugc.aweme.mini_lobby_api.ITikTokOneTapService
import com.zhiliaoapp.musically.tg.R

/**
 * mData is read directly on every call. After replacing it or changing isUpdateHeaderState, the
 * RecyclerView must be notified, or rows already bound keep their old content.
 */
class CommentListAdapter(var isUpdateHeaderState: Boolean, var mData: List<LoginPanelBase>,
                         val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Items of any other class fall to ITEM_CHANNEL and get a ChannelHolder, but the binder sets
     * nothing on them because it only fills FeedCacheKey items.
     */
    override fun getItemViewType(position: Int) : Int {
        val item = mData[position]
        return when (item) {
            is HalfPanelShownState -> {
                ITEM_CHANNEL_HEADER
            }
            is HalfPanelHiddenState -> {
                ITEM_CHANNEL_FOOTER
            }
            is FeedCacheKey -> {
                // Only the exact key "tiktok" gets the one-tap row; every other key is an ordinary
                // channel.
                when (item.key) {
                    "tiktok" -> ITEM_CHANNEL_TIKTOK
                    else -> ITEM_CHANNEL
                }
            }
            else -> {
                ITEM_CHANNEL
            }
        }
    }

    override fun getItemCount() = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_CHANNEL_HEADER -> HeaderHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.w5, parent, false))
            ITEM_CHANNEL_FOOTER -> FooterHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.w7, parent, false))
            ITEM_CHANNEL_TIKTOK -> TapLoginHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.w8, parent, false))
            else -> ChannelHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.w4, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder){
            mData[position]
            val context = holder.itemView.context
            // Each branch sets both text views, so a recycled header never keeps text from the
            // other state; the title also varies with isCommentClickSource().
            if (isUpdateHeaderState) {
                holder.itemView.findViewById<TextView>(R.id.cxm).text = if (isCommentClickSource()) context?.resources?.getString(R.string.dil) else context?.resources?.getString(R.string.crt)
                holder.itemView.findViewById<TextView>(R.id.cxj).text = context?.resources?.getString(R.string.crp)
            } else {
                holder.itemView.findViewById<TextView>(R.id.cxm).text = if (isCommentClickSource()) context?.resources?.getString(R.string.dik) else context?.resources?.getString(R.string.cqr)
                holder.itemView.findViewById<TextView>(R.id.cxj).text = context?.resources?.getString(R.string.cqo)
            }
        }
        else if (holder is ChannelHolder) {
            val item = mData[position]
            // 当前位置是否为第一个普通渠道项
            var isFirstChannel = false
            // Example: for [header, "tiktok" key, key A, key B, footer], the first ITEM_CHANNEL is
            // at index 2, so binding index 2 gives true and index 3 gives false. The loop runs on
            // every bind.
            for (i in 0 until itemCount) {
                val viewType = getItemViewType(i)
                if (viewType == ITEM_CHANNEL) {
                    isFirstChannel = position == i
                    break
                }
            }
            if (item is FeedCacheKey) {
                val context = holder.itemView.context
                // queryType and pullType are used as resource ids for the icon and the label;
                // extra is the replacement icon used when the row is highlighted.
                holder.itemView.findViewById<ImageView>(R.id.c6b).setImageResource(item.queryType)
                holder.itemView.findViewById<TextView>(R.id.cwx).text = context?.resources?.getString(item.pullType)
                holder.itemView.setOnClickListener {
                    onItemClick.invoke(item.key)
                }
                if (FontConfig.getInstance().enabled) {
                    holder.itemView.findViewById<TextView>(R.id.cwx).paint.typeface = FontConfig.getInstance().getTypeface(FontWeightConfig.medium)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.cwx).paint.isFakeBoldText = true
                }

                if (isUpdateHeaderState) {
                    // When BooleanFeatureFlag is on, only the first ordinary channel is
                    // highlighted. Otherwise a row is highlighted only on first launch, and only
                    // when HighlightChannelSettings marks its key.
                    val isFeatureEnabled = if (BooleanFeatureFlag.isFeatureEnabled()) {
                        isFirstChannel
                    } else {
                        LoginFeatureGate.isFirstLaunch()
                                && HighlightChannelSettings.isHighlighted(item.key)
                    }
                    if (isFeatureEnabled) {
                        holder.itemView.findViewById<View>(R.id.btm).setBackgroundResource(R.drawable.a5u)
                        holder.itemView.findViewById<TuxTextView>(R.id.cwx).setTextColorRes(R.attr.a3g)
                        holder.itemView.findViewById<ImageView>(R.id.c6b).setImageResource(item.extra)
                    }
                }
            }


        }
        else if (holder is FooterHolder) {
            // Footer clicks log a page click with PageEventParam.closeH5 and "full", then clear
            // the stored enter-click params, in that order.
            holder.itemView.findViewById<View>(R.id.cba).setOnClickListener{
                PageEventController.recordPageClick(PageEventParam.closeH5,"full")
                PageEventController.clearEnterClickParams()
            }
            holder.itemView.findViewById<View>(R.id.cba).setOnTouchListener(AlphaTouchListener(0.2f))

        }
        else if (holder is TapLoginHolder) {
            val item = mData[position]
            if (item is FeedCacheKey){
                val context = holder.itemView.context
                // The avatar and the name placed into the formatted string come from the one-tap
                // config's avatarUrl and uniqueId.
                val oneTapConfig = TikTokLoginServiceImpl.getInstance().getOneTapConfig()
                val avatarUrl = oneTapConfig.avatarUrl
                val displayName = oneTapConfig.uniqueId

                ImageLoader.loadUrlDefault(holder.itemView.findViewById<CustomViewBase>(R.id.cwj), avatarUrl)
                holder.itemView.findViewById<TextView>(R.id.cwk).text = context.getString(R.string.efb, displayName)
                holder.itemView.setOnClickListener {
                    onItemClick.invoke(item.key)
                }
                if (FontConfig.getInstance().enabled) {
                    holder.itemView.findViewById<TextView>(R.id.cwk).paint.typeface = FontConfig.getInstance().getTypeface(FontWeightConfig.medium)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.cwk).paint.isFakeBoldText = true
                }

                val service: ITikTokOneTapService? = TikTokLoginServiceImpl.getInstance()
                if (service == null) return

                // The one-tap row is highlighted only when all three conditions hold: the header
                // update state, its key marked as highlighted, and one-tap enabled on the service.
                // Unlike ordinary rows, its icon is not swapped.
                val isUseOneTapEnabled = isUpdateHeaderState
                        && HighlightChannelSettings.isHighlighted(item.key)
                        && service.isOneTapEnabled()

                if (isUseOneTapEnabled) {
                    holder.itemView.findViewById<View>(R.id.btm).setBackgroundResource(R.drawable.a5u)
                    holder.itemView.findViewById<TuxTextView>(R.id.cwk).setTextColorRes(R.attr.a3g)
                }
            }

        }
    }

    companion object {
        const val ITEM_CHANNEL = 0
        const val ITEM_CHANNEL_HEADER = 1
        const val ITEM_CHANNEL_FOOTER = 2
        const val ITEM_CHANNEL_TIKTOK = 3

        /**
         * True only when the screen was entered from one of the three comment sources and the
         * comment service reports that it is enabled; the header then uses its comment-specific
         * title.
         */
        fun isCommentClickSource() : Boolean {
            return (EnterFromConstants.enterFrom == "click_comment"
                    || EnterFromConstants.enterFrom == "click_quick_comment"
                    || EnterFromConstants.enterFrom == "click_comment_publish")
                    && CommentServiceImpl.getInstance().isEnabled()
        }
    }
}
