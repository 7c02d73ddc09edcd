/*
 * Settings row made of an icon, a text label and a divider line, styled from XML attributes read
 * once during construction. After construction the content part (icon and label) is hidden and the
 * divider shows in dividerColor, if dividerVisible allows it. setLabel reveals the content and
 * recolours the divider with activeColor, while clearLabel empties the text and returns to the
 * divider-only style through applyDividerStyle.
 */
package app.feed

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zhiliaoapp.musically.tg.R

class SettingItemView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var activeColor: Int = 0
    var contentView: View
    var dividerColor: Int = 0
    var dividerHeight: Int = 0
    var dividerView: View
    var dividerVisible: Boolean = true
    var iconResId: Int = 0
    var iconView: ImageView
    var labelView: TextView
    var textColor: Int = 0
    /**
     * -1 means the attribute was absent and the label keeps its layout text size.
     */
    var textSizePx: Int = -1
    /**
     * -1 means the attribute was absent and the content view keeps its layout top margin.
     */
    var topMarginPx: Int = -1

    /**
     * Returns true only when the id names a resource of type "drawable". An unknown id makes the
     * lookup throw NotFoundException, which gives false.
     */
    private fun isDrawableResource(resId: Int): Boolean {
        try {
            return this.getResources().getResourceTypeName(resId) == "drawable"
        } catch (e: Resources.NotFoundException) {
            return false
        }
    }

    /**
     * Used by both init and clearLabel. It hides the content and puts dividerColor back on the
     * divider without changing the divider's visibility.
     */
    fun applyDividerStyle() {
        this.dividerView.setBackgroundColor(this.dividerColor)
        this.contentView.setVisibility(View.GONE)
    }

    /** Takes the label away again: the content view is hidden and the divider gets its own color back. */
    fun clearLabel() {
        this.labelView.setText("")
        applyDividerStyle()
    }

    fun setLabel(text: String?) {
        var z: Boolean = this.dividerVisible
        if (isDrawableResource(0)) {
            this.iconView.setImageResource(0)
        }
        // The divider is shown in activeColor only when dividerVisible is set, otherwise it is
        // hidden. The content view becomes visible in either case.
        if (z) {
            this.dividerView.setVisibility(View.VISIBLE)
            this.dividerView.setBackgroundColor(this.activeColor)
        } else {
            this.dividerView.setVisibility(View.GONE)
        }
        this.contentView.setVisibility(View.VISIBLE)
        this.labelView.setText(text)
    }

    init {
        val typedArray: TypedArray = context!!.obtainStyledAttributes(attrs, intArrayOf(16842901, R.attr.at1, R.attr.at2, R.attr.at4, R.attr.b1s, R.attr.b5g, R.attr.b5i, R.attr.b6x))
        // The indices are positions in the array on the line above: index 0 is its first entry, 1
        // is R.attr.at1, and so on up to 7 for R.attr.b6x. The default divider height is 0.5 dp
        // converted to pixels.
        this.dividerHeight = typedArray.getDimensionPixelSize(1, RoundedDpUtils.dpToPx(0.5))
        this.dividerColor = typedArray.getColor(2, ContextCompatUtils.getColor(context, R.color.o3))
        this.activeColor = typedArray.getColor(3, ContextCompatUtils.getColor(context, R.color.to))
        this.textColor = typedArray.getColor(6, ContextCompatUtils.getColor(context, R.color.to))
        this.iconResId = typedArray.getResourceId(5, R.drawable.a6k)
        this.dividerVisible = typedArray.getBoolean(7, true)
        this.topMarginPx = typedArray.getDimensionPixelSize(4, -1)
        this.textSizePx = typedArray.getDimensionPixelSize(0, -1)
        // All attribute values are copied into fields before the TypedArray is recycled, since it
        // must not be read afterwards.
        typedArray.recycle()
        View.inflate(context, R.layout.wh, this)
        this.dividerView = findViewById(R.id.clc)
        this.contentView = findViewById(R.id.cla)
        this.iconView = findViewById(R.id.clb)
        this.labelView = findViewById(R.id.cld)
        val i: Int = this.topMarginPx
        if (i != -1) {
            // Assumes the inflated content view has margin layout params, or the cast throws.
            val contentLayoutParams: ViewGroup.MarginLayoutParams = this.contentView.getLayoutParams() as ViewGroup.MarginLayoutParams
            contentLayoutParams.topMargin = i
        }
        val textSize = this.textSizePx
        if (textSize != -1) {
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        val dv = this.dividerView
        val dh = dividerHeight
        if (dv != null) {
            val lp = dv.layoutParams
            lp.height = dh
            dv.layoutParams = lp
        }
        // The icon is only set when iconResId names a drawable, so a non-drawable resource leaves
        // the layout's image in place.
        if (isDrawableResource(iconResId)) {
            this.iconView.setImageResource(iconResId)
        }
        this.labelView.setTextColor(this.textColor)
        // Divider visibility is set before applyDividerStyle, which only recolours the divider and
        // hides the content view.
        this.dividerView.setVisibility(if (this.dividerVisible) View.VISIBLE else View.GONE)
        applyDividerStyle()
    }
}
