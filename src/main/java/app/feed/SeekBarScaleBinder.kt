/*
 * Links a seek bar to a scale between minScale and maxScale by mapping progress linearly onto that
 * range and back. The bar's listener and a main-looper handler report changes back to this binder.
 * bindView attaches a slider controller to the chosen TextView, using the font-size variant for
 * FontSizeEditor, and sets pendingUpdate so that the next setProgressFromScale call moves the bar
 * only once.
 */
package app.feed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView

class SeekBarScaleBinder(bar: SeekBar) {
    var minScale: Float = 0.75f
    var maxScale: Float = 1.2f

    val seekBar: SeekBar
    @JvmField
    val handler: Handler
    @JvmField
    var binding: BaseSliderController<*>? = null
    @JvmField
    var onScaleChanged: (() -> Unit)? = null
    /**
     * Gate for setProgressFromScale: bindView sets it, and one progress write clears it.
     */
    var pendingUpdate: Boolean = false

    init {
        this.handler = Handler(Looper.getMainLooper(), ScaleHandlerCallback(this))
        this.seekBar = bar
        bar.setOnSeekBarChangeListener(ZoomSeekBarListener(this))
    }

    private fun getSeekBarMin(): Int {
        // SeekBar.min exists only from API 26; on older versions the bar starts at 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.min
        } else {
            0
        }
    }

    /**
     * Example: on a 0..100 bar with the default range, progress 50 gives (0.75*50 + 1.2*50) / 100
     * = 0.975.
     */
    fun progressToScale(progress: Int): Float {
        return lerp(
            progress.toFloat(),
            getSeekBarMin().toFloat(),
            seekBar.max.toFloat(),
            minScale,
            maxScale
        )
    }

    fun setProgressFromScale(scale: Float) {
        if (pendingUpdate) {
            // Inverse mapping: scale 0.975 on a 0..100 bar gives progress 50, and scales outside
            // the range clamp to the ends of the bar.
            seekBar.progress = BoxedDpConverter.round(
                lerp(
                    scale,
                    minScale,
                    maxScale,
                    getSeekBarMin().toFloat(),
                    seekBar.max.toFloat()
                )
            )
            pendingUpdate = false
        }
    }

    fun bindView(view: TextView?) {
        pendingUpdate = true
        var current = binding
        // Rebinding the same view only resyncs the bar from the current scale; a null view with no
        // existing binding also stops here.
        if (current?.view == view) {
            if (pendingUpdate) {
                if (current != null) {
                    setProgressFromScale(current.getScale())
                }
            }
            return
        }
        if (current != null) {
            // Removes the old controller's layout listener before replacing it, so the previous
            // view stops calling back into this binder.
            current.view.removeOnLayoutChangeListener(current.layoutListener)
        }
        val layoutListener = ScaleLayoutListener(this)
        var newBinding: BaseSliderController<*>? = null
        if (view != null) {
            if (view is FontSizeEditor) {
                newBinding = FontSizeController(view, layoutListener)
            } else {
                newBinding = BaseSliderController(view, layoutListener)
            }
            newBinding.view.addOnLayoutChangeListener(newBinding.layoutListener)
            // A view that is already laid out will not fire the listener until its next layout, so
            // the layout is applied right away.
            if (newBinding.view.isLaidOut) {
                newBinding.applyLayout()
            }
        }
        binding = newBinding
    }

    companion object {
        /**
         * Clamps before dividing, so when min1 equals max1 it returns a bound instead of dividing
         * by zero.
         */
        fun lerp(value: Float, min1: Float, max1: Float, min2: Float, max2: Float): Float {
            return when {
                value <= min1 -> min2
                value >= max1 -> max2
                else -> (min2 * (max1 - value) + max2 * (value - min1)) / (max1 - min1)
            }
        }
    }
}
