/*
 * Draws a 32dp header above the first child of each group in a RecyclerView, where a group is a
 * run of adjacent items with the same inviteId. getItemOffsets compares each item with the
 * previous one in `items`, reserves the header space, and tags the view with key -100. onDraw
 * later reads that tag. It fills the header area with dividerPaint and draws the holder's
 * inviteState as the title. Paints, text x and baseline offset are created lazily on first use.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.State

class SectionHeaderDecoration(context: Context) : ItemDecoration() {
    @JvmField val textSizeDp = LazyFactory.create(PopupEventTask(this, context, 26))
    @JvmField val dividerPaint = LazyFactory.create(IndexedFunction<Any?>(context, 107))
    @JvmField val textPaint = LazyFactory.create(IndexedFunction<Any?>(context, 108))
    @JvmField val textBaseline = LazyFactory.create(IndexedFunction<Any?>(this, 109))
    @JvmField val headerRect = Rect()

    /**
     * While this is null, both lookups return null ids that compare equal, so no header space is
     * reserved.
     */
    @JvmField var items: List<ItemComparable>? = null

    /**
     * The byte argument is ignored.
     */
    constructor(context: Context, b: Byte) : this(context)

    fun getTextPaint(): TextPaint = textPaint.value as TextPaint

    override fun onDraw(canvas: Canvas, view: RecyclerView, state: State) {
        super.onDraw(canvas, view, state)

        val childCount = view.childCount
        if (childCount == 0) return

        for (i in RangeUtils.range(0, childCount)) {
            val child = view.getChildAt(i)
            val headerName = child?.let {
                val holder = view.getChildViewHolder(it) as? ContactInviteViewHolder
                holder?.inviteState
            }
            // 仅在 getItemOffsets 标记为分组首项的 child 上绘制头部
            if (child!!.getTag(-100) != true || headerName == null) continue
            // The rectangle runs from 32dp above the child's top to its bottom, inside the
            // horizontal padding, so it covers the header and the child.
            headerRect.set(
                view.paddingLeft,
                child.top - BoxedDpConverter.toPx(ValueWrapper.wrap(32)),
                view.width - view.paddingRight,
                child.bottom
            )
            canvas.drawRect(headerRect, dividerPaint.value as Paint)
            // Text y is the header top plus 8dp plus the lazily computed baseline offset.
            canvas.drawText(
                headerName,
                (textSizeDp.value as Number).toFloat(),
                headerRect.top + BoxedDpConverter.toPx(ValueWrapper.wrap(8)) + (textBaseline.value as Number).toFloat(),
                getTextPaint()
            )
        }
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: State) {
        super.getItemOffsets(rect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val current = items?.let { CollectionReadUtils.get(it, position) } as? ContactInviteItem
        val currentUid = current?.inviteId
        val prev = items?.let { CollectionReadUtils.get(it, position - 1) } as? ContactInviteItem
        // Example: inviteIds A, A, B at positions 0–2 give position 1 no offset and position 2 a
        // 32dp top offset.
        if (currentUid != prev?.inviteId) {
            rect.top = BoxedDpConverter.toPx(ValueWrapper.wrap(32))
            view.setTag(-100, true)
        } else {
            rect.top = 0
            view.setTag(-100, false)
        }
    }
}
