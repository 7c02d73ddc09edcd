/*
 * Lays out children like a LinearLayout, but when the layout is vertical and every child counts as
 * centered, it pushes the whole stack down to start 40% of the way into the free height. onLayout
 * decides whether that case applies and stores the answer in cachedAllCentered, and addView and
 * removeView clear it so the next layout checks again. In the centered case it sets the first
 * child's top margin, switches every child's gravity to horizontal centering and records those
 * children in centeredChildren, so later checks still accept them.
 */
package app.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import java.util.Collections
import java.util.WeakHashMap

class CenteredLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Null means unknown, so the next onLayout scans the children again.
     */
    var cachedAllCentered: Boolean? = null

    /**
     * Weak-keyed set, so recording a child here does not keep a removed view alive.
     */
    private val centeredChildren: MutableSet<View> = Collections.newSetFromMap(WeakHashMap<View, Boolean>())

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        cachedAllCentered = null
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var allCentered = cachedAllCentered
        if (allCentered == null) {
            // Orientation 1 is LinearLayout.VERTICAL, so horizontal or empty layouts never get the
            // offset.
            if (orientation == 1 && childCount > 0) {
                val childCount = childCount
                var index = 0
                var isAllCentered = true

                while (index < childCount) {
                    val child = getChildAt(index)!!
                    val layoutParams = child.layoutParams as? LayoutParams
                    // A child passes if its gravity is Gravity.CENTER (17), or
                    // Gravity.CENTER_HORIZONTAL (1) that this class set itself. A child without
                    // LinearLayout.LayoutParams, or with CENTER_HORIZONTAL set elsewhere, fails
                    // the check.
                    if (layoutParams?.gravity != 17 && !(layoutParams?.gravity == 1 && child in centeredChildren)) {
                        isAllCentered = false
                        break
                    }
                    ++index
                }
                allCentered = isAllCentered
            } else {
                allCentered = false
            }
        }

        // The cached true survives the gravity rewrite below. After an add or remove, the
        // rewritten children still count as centered.
        cachedAllCentered = allCentered

        if (allCentered) {
            // Children sit 40% down the free space instead of in the middle
            val firstChild = getChildAt(0)
            var totalChildrenHeight = 0

            val childCount = childCount
            for (i in 0 until childCount) {
                val height = getChildAt(i)!!.measuredHeight
                totalChildrenHeight += height
            }

            val availableHeight = measuredHeight - totalChildrenHeight
            val headerLayout = getParent() as? ScrollHeaderLayout
            // When the parent is a ScrollHeaderLayout, the part of the header that collapses is
            // taken from the free space first. Example: measuredHeight 1000, children total 400,
            // header 300, collapsed 100 gives (600 - 200) * 0.4 = 160. If the children overflow,
            // the offset comes out negative.
            val topOffset =
                ((availableHeight - (headerLayout?.let { it.headerHeight - it.collapsedHeight }
                    ?: 0)) * 0.4f).toInt()

            val layoutParams = firstChild!!.layoutParams as? LayoutParams
            // Only the first child gets the margin; LinearLayout stacks the rest below it.
            layoutParams?.topMargin = topOffset

            for (i in 0 until childCount) {
                val child = getChildAt(i)!!
                val gravity = child.layoutParams as? LayoutParams
                gravity?.gravity = 1
                // The set only grows here, so a child stays accepted as centered for as long as it
                // exists.
                if (gravity != null) centeredChildren.add(child)
            }

            super.onLayout(changed, l, t, r, b)
        } else {
            super.onLayout(changed, l, t, r, b)
        }
    }

    override fun removeView(child: View) {
        super.removeView(child)
        cachedAllCentered = null
    }
}
