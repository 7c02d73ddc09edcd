package app.feed

import android.graphics.drawable.Drawable

/**
 * Drawable callback of a switch's loading spinner: each spin frame redraws the switch, and the
 * spin's scheduling goes through the switch's view.
 */
class LoadingCallback(@JvmField val view: TuxSwitch) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        TuxSwitch.invalidateSafely(view)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        view.scheduleDrawable(who, what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        view.unscheduleDrawable(who, what)
    }
}
