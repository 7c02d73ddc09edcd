package app.feed.record

import android.view.View
import app.feed.IntervalDebouncedClickListener
import app.feed.RecordLogicFragment

/**
 * The record page's close button (R.id.bpw), which ends the recording: RecordToolbarUpdater shows
 * it only once a segment exists and selects it when the minimum duration is reached. A click arms
 * the navigation request that RecordLogicFragment.goToEdit consumes: edit (or the caller, in
 * callback mode) when long enough, else goToEdit's too-short toast. Clicks within 1000 ms of the
 * last are dropped, as for the page's other debounced button. It stands in its own package so that
 * the page's import of it wins over app.feed.CloseClickListener, the friends intro's close button.
 */
fun CloseClickListener(fragment: RecordLogicFragment): View.OnClickListener =
    object : IntervalDebouncedClickListener(1000) {
        override fun doClick(view: View?) {
            fragment.pendingNavigate = true
            fragment.goToEdit()
        }
    }
