package app.feed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Dims a view while it is pressed: its alpha becomes visualMultiplier on touch down and
 * exitMultiplier when the touch ends or is cancelled. The touch is not consumed, so clicks still
 * reach the view.
 */
class AlphaTouchListener @JvmOverloads constructor(
    @JvmField val visualMultiplier: Float = 0.5f,
    @JvmField val exitMultiplier: Float = 1.0f
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = visualMultiplier
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = exitMultiplier
        }
        return false
    }
}
