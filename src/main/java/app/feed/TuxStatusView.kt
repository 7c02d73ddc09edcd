/*
 * Shows a status panel with an icon, a title, a description and an optional action button,
 * inflated from a layout into this frame. setStatus fills the views. When the button text is not
 * empty, it moves the single ActionButton into the frame itself for style 0 or into
 * buttonContainer for other styles, then shows it. For style 0, onMeasure sets the button
 * container's and the button's top margins from fractions of the height it is given.
 */
package app.feed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zhiliaoapp.musically.tg.R

class TuxStatusView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {

    val container: FrameLayout
    val buttonContainer: LinearLayout
    val iconView: TuxIconView
    val titleView: TuxTextView
    val descriptionView: TuxTextView
    /**
     * Built in code rather than inflated, so it has no parent and no layout params until
     * setButtonPosition adds it.
     */
    @JvmField val actionButton: ActionButton
    /**
     * Replaced by setStatus; onMeasure reads its style to decide whether to reposition.
     */
    @JvmField var status: StatusViewState

    init {
        View.inflate(context, R.layout.a39, this)
        container = this
        buttonContainer = findViewById(R.id.btt)
        iconView = findViewById(R.id.c3u)
        titleView = findViewById(R.id.cup)
        descriptionView = findViewById(R.id.cs7)
        actionButton = ActionButton(context).apply {
            View.generateViewId()
            setTuxFont(42)
        }
        status = StatusViewState()
    }

    private fun setButtonPosition(position: Int) {
        val widthPx = RoundedDpUtils.dpToPx(240.0)
        val heightPx = RoundedDpUtils.dpToPx(44.0)

        // position is the status style. For 0 the button goes straight into the frame, centered
        // horizontally. For any other value it is appended to buttonContainer with a 20dp top
        // margin. Each branch returns early if the button is already there; otherwise it detaches
        // it from its old parent before adding it.
        if (position == 0) {
            if (actionButton.parent == container) return
            (actionButton.parent as? ViewGroup)?.removeView(actionButton)
            val params = FrameLayout.LayoutParams(widthPx, heightPx).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            container.addView(actionButton, params)
        } else {
            if (actionButton.parent == buttonContainer) return
            (actionButton.parent as? ViewGroup)?.removeView(actionButton)
            val params = LinearLayout.LayoutParams(widthPx, heightPx).apply {
                topMargin = RoundedDpUtils.dpToPx(20.0)
            }
            buttonContainer.addView(actionButton, params)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The margins are recomputed only when the height from the spec differs from the current
        // height. Example: 2000 px gives the container a top margin of 800 minus dpToPx(114) and
        // the button a top margin of 1400 plus dpToPx(42).
        if (measuredHeight != 0 && measuredHeight != height && status.style == 0) {
            val buttonParams = buttonContainer.layoutParams as MarginLayoutParams
            buttonParams.topMargin = (measuredHeight * 0.4f).toInt() - RoundedDpUtils.dpToPx(114.0)

            // The button has no layout params until setStatus places it.
            if (actionButton.visibility == View.VISIBLE) {
                (actionButton.layoutParams as? MarginLayoutParams)?.topMargin = (measuredHeight * 0.7f).toInt() + RoundedDpUtils.dpToPx(42.0)
            }
        }
    }

    fun setStatus(status: StatusViewState) {
        this.status = status
        val style = status.style
        val icon = status.icon
        val title = status.title
        val description = status.subtitle
        val buttonText = status.buttonText
        val buttonStyle = status.actionStyle
        val onClickListener = status.onAction

        iconView.setImageDrawable(icon)
        titleView.text = title
        descriptionView.text = description

        // Empty text only hides the button; its parent, text and listener from an earlier status
        // stay as they were.
        if (buttonText.isNotEmpty()) {
            setButtonPosition(style)
            actionButton.visibility = View.VISIBLE
            actionButton.text = buttonText
            actionButton.setButtonVariant(buttonStyle)
            actionButton.setOnClickListener(SharedViewClickDispatcher(onClickListener, 52))
        } else {
            actionButton.visibility = View.GONE
        }
    }
}
