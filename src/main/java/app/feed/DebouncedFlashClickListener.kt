/*
 * Click handler debounced with an interval of 1000 passed to its base class; it stops
 * recordInitializer and clears titleText's drawables, then shows a toast when
 * recordState.stateFlag isn't true (false or null), otherwise runs LazyInitializer.
 */
package app.feed

import android.view.View
import app.feed.ToastBuilder.create
import com.zhiliaoapp.musically.tg.R

internal class DebouncedFlashClickListener(private val recordFragment: RecordLogicFragment) :
    IntervalDebouncedClickListener(1000) {

    override fun doClick(view: View?) {
        recordFragment.recordInitializer.stop()
        recordFragment.titleText.setCompoundDrawables(null, null, null, null)

        if (recordFragment.recordState.stateFlag.value != true) {
            create(recordFragment.context, R.string.d47).bindLifecycle()
        } else {
            LazyInitializer(recordFragment, 321).invoke()
        }
    }
}
