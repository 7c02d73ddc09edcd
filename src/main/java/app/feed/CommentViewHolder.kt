/*
 * Binds one comment row in an ad comment list. The constructor inflates a themed layout, looks up
 * its views and fixes the content text size. bind then fills each view from a CommentItem: avatar
 * size and indent by reply level, click handlers by comment kind, avatar and nickname from
 * commerce info or the author, an optional label, and a content line built from a reply prefix,
 * body text and a relative time. It also sets the badges, the cover image and the like state.
 * Holders are reused, so bind sets or clears the same properties in each branch to keep state from
 * the previous item. The onRecycle field is replaced on every bind and invoked when the holder is
 * recycled.
 */
package app.feed

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ss.android.ugc.aweme.comment.list.util.CreateTimeSpan
import com.ss.android.ugc.aweme.comment.list.util.MentionStyleSpan
import com.zhiliaoapp.musically.tg.R
import java.util.Calendar

class CommentViewHolder(group: ViewGroup) : AdCommentViewHolder<Any>(ThemedInflater.inflateWithTheme(group, R.layout.a1i)) {
    /**
     * Captured once from the inflated layout at construction; bind never changes it.
     */
    val itemBackground: Drawable? = itemView.background
    /**
     * Created lazily, only the first time a pending digg needs the highlight background.
     */
    val gradientDrawable: LazyFactoryValue<GradientDrawable> = LazyFactory.create(LazyDrawableFactory(this, 102)) as LazyFactoryValue<GradientDrawable>
    val avatarView: DraweeImageView? = itemView.findViewById(R.id.bn6)
    val nicknameView: TuxTextView? = itemView.findViewById(R.id.cd2)
    val labelView: TuxTextView? = itemView.findViewById(R.id.buc)
    val contentView: TuxTextView? = itemView.findViewById(R.id.btv)
    val highlightView: TuxTextView? = itemView.findViewById(R.id.c8h)
    val actionView: TuxTextView? = itemView.findViewById(R.id.cle)
    val likeArea: View? = itemView.findViewById(R.id.bvr)
    val likeIcon: TuxIconView? = itemView.findViewById(R.id.bvq)
    val likeCountView: TuxTextView? = itemView.findViewById(R.id.bvs)
    val pinnedBadge: View? = itemView.findViewById(R.id.bte)
    val coverImageView: CustomViewBase? = itemView.findViewById(R.id.d1_)
    /**
     * Bound to the item view's context. It supplies the mention spans and the optional highlight
     * renderer, and its context is used for string and color lookups in bind.
     */
    val spannableHelper: MentionSpanBuilder = MentionSpanBuilder(itemView.context)
    /**
     * Starts as a default taken from ConstantArrayLookup and is replaced on every bind with one
     * built from that item's sub-items.
     */
    var onRecycle: Function0<*> = ConstantArrayLookup.getArray<Unit>(207)

    init {
        // The content text size is set only here, since bind never touches it. The size 15 goes
        // through font scaling before it is converted to pixels.
        contentView!!.setTextSizePx(UnitConverter.toPx(FontScaleHelper.scale(SpSize.of(15))).toFloat())
    }

    override fun onRecycle() {
        // Runs the callback stored by the latest bind, or the initial one if the holder was never
        // bound.
        onRecycle.invoke()
    }

    fun bindLikeState(digg: CommentDiggInfo) {
        val icon = likeIcon!!
        // The icon's tag caches the last digged flag that was drawn, so icon and tint change only
        // when that flag changes. The count below is rewritten on every call.
        if (icon.tag != digg.digged) {
            if (digg.digged) {
                icon.setIconRes(R.raw.icon_heart_fill)
                icon.setTintColorRes(R.attr.a66)
            } else {
                icon.setIconRes(R.raw.icon_heart)
                icon.setTintColorRes(R.attr.a5f)
            }
            icon.tag = digg.digged
        }
        likeCountView!!.text = CountFormatter.format(digg.diggCount)
    }

    override fun bind(item: ItemComparable) {
        val data = item as CommentItem
        // Any panel delegate registered for this context is told to hide each time a row is bound.
        CommentPanelRegistry.getPanelDelegate(itemView.context)?.onHide()
        val comment = data.comment
        val dig = data.digg
        val textContent = data.textContent
        val extra = data.extra
        val subItems = data.subItems
        val author = comment.user
        // Replies are indented by the adapted 64 width plus 12 dp and use a 40-wide avatar.
        // Top-level comments reset the margin to 0 and use 64, so a reused holder never keeps a
        // reply's layout.
        if (comment.isReply) {
            val layoutParams = avatarView!!.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = ScreenAdapter.adaptWidth(itemView.context, 64f).toInt() + 12.dp.toInt()
            layoutParams.width = ScreenAdapter.adaptWidth(itemView.context, 40f).toInt()
            layoutParams.height = ScreenAdapter.adaptWidth(itemView.context, 40f).toInt()
        } else {
            val layoutParams = avatarView!!.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = 0
            layoutParams.width = ScreenAdapter.adaptWidth(itemView.context, 64f).toInt()
            layoutParams.height = ScreenAdapter.adaptWidth(itemView.context, 64f).toInt()
        }
        itemView.apply {
            // Temporary comments get the shared dispatcher and a panel long-click, marketplace
            // comments get no handlers, and all others open through the comment and get a
            // long-click with the whole item. Every branch sets or clears both listeners because
            // the view is reused.
            if (comment.isTemp) {
                setOnClickListener(SharedViewClickDispatcher(this@CommentViewHolder, 48))
                setOnLongClickListener(PanelLongClickListener(this@CommentViewHolder))
            } else if (comment.isMarketPlace) {
                setOnClickListener(null)
                setOnLongClickListener(null)
            } else {
                setOnClickListener(SharedTwoTargetClickListener(this@CommentViewHolder, comment, 10))
                setOnLongClickListener(CommentLongClickListener(this@CommentViewHolder, data))
            }
        }
        // A single author listener, shared by the avatar and the nickname when there is no
        // commerce info.
        val authorClick = SharedTwoTargetClickListener(this, author, 13)
        avatarView!!.apply {
            // Commerce comments take their avatar from commerceInfo and set the tag to null, so
            // the next non-commerce bind always reloads.
            if (comment.commerceInfo != null) {
                val avatarUrl = comment.commerceInfo?.avatarUrl
                if (comment.commerceInfo == null || avatarUrl == null || avatarUrl.length == 0) {
                    ImageLoader.postFallbackResource(this, R.color.n8)
                }
                tag = null
                ImageLoader.loadUrlDefault(this, avatarUrl)
                setOnClickListener(SharedViewClickDispatcher(this, 49))
            } else {
                // The avatar source is chosen in this order: avatarUrl, then avatarMedium, then
                // avatarThumb, then a drawable fallback. The tag records the last source loaded,
                // so rebinding the same author skips the reload. The fallback clears the tag so
                // that a later real source loads.
                if (author.avatarUrl == null || author.avatarUrl.length == 0) {
                    val medium = author.avatarMedium
                    if (medium != null && medium.urlList != null && !medium.urlList.isEmpty()) {
                        if (tag != author.avatarMedium) {
                            tag = author.avatarMedium
                            ImageLoader.loadUrlModel(this, author.avatarMedium)
                        }
                    } else {
                        val thumb = author.avatarThumb
                        if (thumb != null && thumb.urlList != null && !thumb.urlList.isEmpty()) {
                            if (tag != author.avatarThumb) {
                                tag = author.avatarThumb
                                ImageLoader.loadUrlModel(this, author.avatarThumb)
                            }
                        } else {
                            tag = null
                            ImageLoader.postFallbackResource(this, R.drawable.abw)
                        }
                    }
                } else if (tag != author.avatarUrl) {
                    tag = author.avatarUrl
                    ImageLoader.loadUrlDefault(this, author.avatarUrl)
                }
                setOnClickListener(authorClick)
            }
        }
        nicknameView!!.apply {
            if (comment.commerceInfo != null) {
                text = TextCache.convert(comment.commerceInfo?.nickName)
                setOnClickListener(SharedViewClickDispatcher(this, 50))
            } else {
                text = TextCache.convert(UserDisplayNameHelper.getDisplayName(author, true))
                setOnClickListener(authorClick)
            }
            // The verification drawable always comes from the author, even when the commerce
            // nickname is shown.
            TextDrawableHelper.setupTextDrawable(context, author.customVerify, author.enterpriseVerifyReason, this)
        }
        labelView!!.apply {
            val labelText = comment.labelText
            val labelBuilder: SpannableStringBuilder?
            if (labelText != null && labelText.length != 0 && comment.labelType == 1) {
                labelBuilder = SpannableStringBuilder()
                labelBuilder.append(" \u00b7 " + comment.labelText)
                // Only the leading separator is tinted
                val separatorColor = ColorResolver.getColor(spannableHelper.context, R.color.p1)
                labelBuilder.setSpan(ForegroundColorSpan(separatorColor), 0, 3, 33)
            } else {
                labelBuilder = null
            }
            if (labelBuilder != null) {
                isVisible = true
                text = labelBuilder
            } else {
                // The view is hidden but its old text is left in place.
                isVisible = false
            }
        }
        contentView!!.apply {
            // The clickable mention spans in the reply prefix need this movement method to receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            val helper = spannableHelper
            val contentText: SpannableStringBuilder
            // Marketplace text arrives already built with its own mention data. The reply prefix,
            // translation choice and time label below apply only to other comments.
            if (comment.isMarketPlace) {
                val pair = MarketplaceCommentText.build(comment)
                contentText = SpannableStringBuilder(pair.first)
                helper.applyMentionSpans(contentText, pair.second)
            } else {
                contentText = SpannableStringBuilder()
                // Display-name mode 2 addresses the reply by nickname; any other mode uses the
                // username.
                val replyToName = if (DisplayNameSettings.getMode() == 2) {
                    comment.replyToNickname
                } else {
                    comment.replyToUsername
                }
                if (replyToName != null && replyToName.length != 0) {
                    val replyName = TextCache.convert(replyToName)
                    if (replyName != null) {
                        // Builds "<edy string> <name>:". Only the name carries the clickable span
                        // for replyToUserId and the mention style. Flag 33 is
                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge is not
                        // covered by the span.
                        val replyPrefix = SpannableStringBuilder()
                        replyPrefix.append(helper.context.getString(R.string.edy))
                        replyPrefix.append(" ")
                        val mention = SpannableStringBuilder(replyName)
                        mention.setSpan(MentionClickableSpan(comment.replyToUserId), 0, replyName.length, 33)
                        mention.setSpan(MentionStyleSpan(null), 0, replyName.length, 33)
                        replyPrefix.append(mention)
                        replyPrefix.append(":")
                        contentText.append(replyPrefix)
                    }
                }
                // With the ReusableFlagTwo translator the body is textContent.text, shown without
                // spans. Otherwise textContent.language is shown with mention spans from
                // textExtra. The highlight span is added too when a renderer, a feed controller
                // and its aweme all exist.
                val showTranslation = textContent.translator == ReusableFlagTwo.INSTANCE
                val bodyText = if (showTranslation) textContent.text else textContent.language
                if (bodyText != null && bodyText.length != 0) {
                    val body = SpannableStringBuilder(TextCache.convert(bodyText))
                    if (!showTranslation) {
                        helper.applyMentionSpans(body, comment.textExtra)
                        val decorator = helper.renderer
                        if (decorator != null) {
                            val panelHost = CommentPanelRegistry.getFeedController(helper.context)
                            if (panelHost != null) {
                                val aweme = panelHost.getAweme()
                                if (aweme != null) {
                                    val enterFrom = panelHost.getCommentState()?.title
                                    decorator.applySpan(body, CommentHighlightInfo(aweme, comment, enterFrom))
                                }
                            }
                        }
                    }
                    contentText.append(body)
                }
                val helperContext = helper.context
                val createTime = comment.createTime
                val currentTimeMillis = System.currentTimeMillis()
                // createTime is in seconds and is scaled to milliseconds to match the clock.
                val createMillis = createTime * 1000L
                val elapsed = currentTimeMillis - createMillis
                var timeText = ""
                // Times more than ten minutes in the future get no label
                if (elapsed >= -600000L) {
                    // Worked cases: 30 s elapsed gives the dfe string. 45 min gives ecx with 45.
                    // 5,400,000 ms gives ecw with 1, by integer division. 3 days gives ecu with 3.
                    // Future times within ten minutes have negative elapsed values and also take
                    // the dfe case.
                    if (elapsed < 60000L) {
                        timeText = helperContext.getString(R.string.dfe)
                    } else if (elapsed < 3600000L) {
                        timeText = helperContext.getString(R.string.ecx, elapsed / 60000L)
                    } else if (elapsed < 86400000L) {
                        timeText = helperContext.getString(R.string.ecw, elapsed / 3600000L)
                    } else if (elapsed < 604800000L) {
                        timeText = helperContext.getString(R.string.ecu, elapsed / 86400000L)
                    } else {
                        // Only ages over 7 days and up to 8 days get ecz with 1. Exactly 7 days
                        // gives overWeek 0 and falls through to a date.
                        val overWeek = elapsed - 604800000L
                        if (overWeek > 0L && overWeek <= 86400000L) {
                            timeText = helperContext.getString(R.string.ecz, 1)
                        } else {
                            val created = Calendar.getInstance()
                            created.timeInMillis = createMillis
                            val yearStart = Calendar.getInstance()
                            // Calendar is lenient, so day 0 rolls back to the last day of the
                            // previous year, here at midnight. Adding one day below gives about
                            // the start of the current year.
                            yearStart.set(Calendar.DAY_OF_YEAR, 0)
                            yearStart.set(Calendar.HOUR_OF_DAY, 0)
                            yearStart.set(Calendar.MINUTE, 0)
                            yearStart.set(Calendar.SECOND, 0)
                            // Dates within the current year use the shorter format
                            timeText = if (created.timeInMillis >= yearStart.timeInMillis + 86400000L) {
                                CommentDateFormats.SAME_YEAR.format(created.time)
                            } else {
                                CommentDateFormats.FULL.format(created.time)
                            }
                        }
                    }
                }
                // Times more than ten minutes in the future leave the string empty, so nothing is
                // appended.
                if (timeText.length != 0) {
                    val timePart = SpannableStringBuilder()
                    timePart.append(" ")
                    timePart.append(timeText)
                    // The span starts at 1 so the leading space is not styled. For a two-character
                    // label it covers indices 1 to 3.
                    timePart.setSpan(CreateTimeSpan(helper.context), 1, timeText.length + 1, 33)
                    contentText.append(timePart)
                }
            }
            text = contentText
        }
        // Shown only when the translator is ReusableFlagThree.
        pinnedBadge!!.isVisible = textContent.translator == ReusableFlagThree.INSTANCE
        highlightView!!.apply {
            // Pending diggs show this view, with the lazily built gradient as its background.
            if (dig.pending) {
                background = gradientDrawable.value
                isVisible = true
            } else {
                isVisible = false
            }
        }
        actionView!!.apply {
            // Shown and clickable only when the item has extra data; otherwise hidden with no
            // listener.
            if (extra == null) {
                isVisible = false
                setOnClickListener(null)
            } else {
                isVisible = true
                setOnClickListener(SharedTwoTargetClickListener(this, extra, 11))
            }
        }
        coverImageView!!.apply {
            val aweme = comment.aliasAweme
            val video = aweme?.video
            val cover = if (aweme != null && video != null) video.cover else null
            // A cover shows only when the alias aweme's video cover has a non-empty URL list;
            // otherwise the view is GONE.
            val hasCover = cover?.urlList != null && !cover.urlList.isEmpty()
            if (hasCover) {
                if (cover?.urlList == null || cover.urlList!!.isEmpty()) {
                    ImageLoader.postFallbackResource(this, R.color.n8)
                }
                ImageLoader.loadUrlModel(this, cover)
            }
            visibility = if (hasCover) View.VISIBLE else View.GONE
        }
        // When enabled is true, the like icon, count and click handler are all removed. Otherwise
        // they are shown and the like state is refreshed.
        if (dig.enabled) {
            likeIcon!!.setVisibility(View.GONE)
            likeCountView!!.setVisibility(View.GONE)
            likeArea!!.setOnClickListener(null as View.OnClickListener?)
        } else {
            likeIcon!!.setVisibility(View.VISIBLE)
            likeCountView!!.setVisibility(View.VISIBLE)
            likeArea!!.setOnClickListener(SharedTwoTargetClickListener(this, data, 12))
            bindLikeState(dig)
        }
        // Replaced on each bind so that onRecycle acts on the sub-items of the item bound last.
        onRecycle = ViewModelLazyFactory(this, subItems, 9)
    }

    /**
     * Shows an anchored popup toast with the ceq string when the context resolves to an activity.
     * Returns true either way.
     */
    fun showReportDialog(): Boolean {
        val activity = ContextUtils.getActivity(itemView.context)
        if (activity == null) {
            return true
        }
        val text = itemView.context.getString(R.string.ceq)
        val toastBuilder = AnchoredPopupToastBuilder(activity).apply {
            setText(text)
        }
        toastBuilder.show()
        return true
    }
}
