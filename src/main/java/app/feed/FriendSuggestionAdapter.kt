/*
 * Adapter for a one-type list whose rows are built in code rather than inflated. Each row is an
 * 88-unit-tall RelativeLayout holding a square avatar, a single-line name placed after it and a
 * second text below the name. Each row is wrapped in a ProfileTabViewHolder that shares the
 * adapter's ProfileStateViewModel. The identity and content checks recognise only Album. getItemId
 * also gives FooterState its own id, and stable ids rely on those values.
 */
package app.feed

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zhiliaoapp.musically.tg.R

class FriendSuggestionAdapter(var listener: ProfileStateViewModel) : PageAdapter() {
    init {
        // Stable ids depend on getItemId giving each item the same id across updates. Album and
        // FooterState supply their own, and anything else falls back to the base id.
        setHasStableIds(true)
    }

    /**
     * Rows are never sticky or full-span, and all of them use view type 0, so onCreateViewHolder
     * ignores viewType.
     */
    override fun isSticky() = false
    override fun isFullSpan() = false
    override fun getItemViewType(obj: Any?) = 0
    override fun onDataChanged() {
    }

    override fun getItemId(position: Int): Long {
        val item = CollectionReadUtils.getItem(items, position)
        if (item is Album) return item.id
        if (item is FooterState) return item.id
        return super.getItemId(position)
    }

    /**
     * Two Albums count as unchanged when their name, count and cover id agree, and two null covers
     * compare equal. Any other pair returns false, so that item is always rebound.
     */
    override fun areContentsSame(oldItem: Any?, newItem: Any?): Boolean {
        if (oldItem is Album && newItem is Album) {
            return oldItem.name == newItem.name
                    && oldItem.count == newItem.count
                    && oldItem.cover?.id == newItem.cover?.id
        }
        return false
    }

    /**
     * Only Labels are matched by id. Non-Album items never match, so a diff treats them as removed
     * and re-inserted.
     */
    override fun isSameItem(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem is Album && newItem is Album && oldItem.id == newItem.id
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Any> {
        val context = parent.context
        val listener: ProfileStateViewModel = listener
        // The dimensions below come from BoxedDpConverter.toPx. The row height of 88 equals the 72
        // avatar plus its 8 top margin and 8 bottom margin.
        val defaultAvatarSize = BoxedDpConverter.toPx(ValueWrapper.of(72))
        val nickNameTopMargin = BoxedDpConverter.toPx(ValueWrapper.of(24))
        val avatarEndMargin = BoxedDpConverter.toPx(ValueWrapper.of(16))
        val avatarTopMargin = BoxedDpConverter.toPx(ValueWrapper.of(8))
        val recommendReasonTopMargin = BoxedDpConverter.toPx(ValueWrapper.of(4))
        val relativeLayout = RelativeLayout(context)
        // -1 is MATCH_PARENT, so the row spans the parent's width.
        relativeLayout.setLayoutParams(
            FrameLayout.LayoutParams(
                -1,
                BoxedDpConverter.toPx(ValueWrapper.of(88))
            )
        )
        val addItemContainer = relativeLayout
        val imageView = ImageButtonView(context)
        // The ids c63, c64 and c62 are what the RelativeLayout rules below anchor to. Changing one
        // of them means updating every rule that refers to it.
        imageView.setId(R.id.c63)
        val layoutParams = RelativeLayout.LayoutParams(defaultAvatarSize, defaultAvatarSize)
        layoutParams.setMarginStart(avatarEndMargin)
        layoutParams.topMargin = avatarTopMargin
        layoutParams.bottomMargin = avatarTopMargin
        imageView.setLayoutParams(layoutParams)
        imageView.setBackgroundResource(R.color.n3)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        addItemContainer.addView(imageView)
        val textView = TuxTextView(context, null, 0, 6)
        textView.setId(R.id.c64)
        textView.setMaxLines(1)
        textView.setEllipsize(TextUtils.TruncateAt.END)
        val layoutParams2 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams2.setMarginStart(avatarEndMargin)
        layoutParams2.topMargin = nickNameTopMargin
        // Rule 17 is RelativeLayout.END_OF, so the name sits after the avatar, 24 down from the
        // top.
        layoutParams2.addRule(17, R.id.c63)
        textView.setLayoutParams(layoutParams2)
        textView.setTextColor(ContextCompatUtils.getColor(context, R.color.p1))
        textView.setTuxFont(42)
        addItemContainer.addView(textView)
        val textView2 = TuxTextView(context, null, 0, 6)
        textView2.setId(R.id.c62)
        val layoutParams3 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams3.setMarginStart(avatarEndMargin)
        layoutParams3.topMargin = recommendReasonTopMargin
        // Rule 3 is BELOW, so this text follows the name vertically while still staying after the
        // avatar.
        layoutParams3.addRule(3, R.id.c64)
        layoutParams3.addRule(17, R.id.c63)
        textView2.setLayoutParams(layoutParams3)
        textView2.setTextColor(ContextCompatUtils.getColor(context, R.color.p7))
        textView2.setTuxFont(62)
        addItemContainer.addView(textView2)
        return ProfileTabViewHolder(addItemContainer, listener) as BaseItemViewHolder<Any>
    }
}
