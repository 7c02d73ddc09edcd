/*
 * Shows a contact-sync or Facebook card in the shared user-card views and turns taps into listener
 * calls. Clicks go through ClickDebouncer.dispatchDebouncedClick, which calls back into
 * onDebouncedClick: the card view maps to onAdd and the menu view maps to onError. onBind picks
 * the name text, the action title and the fallback avatar from the item's source, and it accepts
 * only CONTACT and FACEBOOK.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import com.zhiliaoapp.musically.tg.R
import java.util.Arrays

class ContactSyncViewHolder(v: View?, callback: RecUserActionListener?) :
    BaseUserViewHolder(v, callback), ClickDebouncerListener {
    init {
        // Margins are set only when the name view's params support them; any other kind of layout
        // params is left unchanged.
        val layoutParams: ViewGroup.LayoutParams? = nameView.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMarginStart(BoxedDpConverter.toPx(ValueWrapper.of(4)))
            layoutParams.setMarginEnd(BoxedDpConverter.toPx(ValueWrapper.of(4)))
        }
    }

    override fun onDebouncedClick(v: View?) {
        // Taps that arrive before an item is bound are ignored.
        val item = this.item as ContactsCardItem?
        if (item == null) return
        if (v == cardView) {
            callback.onAdd(item)
        } else if (v == menuView) {
            callback.onError(item)
        }
    }

    override fun onBind(obj: Any?, payloads: List<Any?>?) {
        val item = obj as ContactsCardItem?
        val o = if (payloads != null) payloads.toTypedArray() else arrayOfNulls<Any>(0)
        Arrays.toString(o)
        // Scale is reset to 1 on each bind, so a reused view starts at normal size.
        itemView.setScaleX(1f)
        itemView.setScaleY(1f)
        // Each of the three source switches throws IllegalFeedTypeException for any source other
        // than CONTACT or FACEBOOK, so the bind fails instead of showing a partly filled card.
        nameView.setText(
            when (item!!.source) {
                ContactSource.CONTACT -> context.getString(R.string.def)
                ContactSource.FACEBOOK -> context.getString(R.string.deh)
                else -> throw IllegalFeedTypeException()
            }
        )
        val title = when (item!!.source) {
            ContactSource.CONTACT -> context.getString(R.string.cc1)
            ContactSource.FACEBOOK -> context.getString(R.string.dz2)
            else -> throw IllegalFeedTypeException()
        }
        menuView.setText(context.getString(R.string.dei))
        val statusLayout = actionView
        statusLayout.subtitleView.setVisibility(View.GONE)
        statusLayout.titleView.setVisibility(View.VISIBLE)
        statusLayout.titleView.setText(title)
        ImageLoader.postFallbackResource(
            avatarView,
            when (item!!.source) {
                ContactSource.CONTACT -> R.drawable.ad9
                ContactSource.FACEBOOK -> R.drawable.ada
                else -> throw IllegalFeedTypeException()
            })
    }

    override fun onClick(v: View?) {
        ClickDebouncer.dispatchDebouncedClick(this, v)
    }
}
