/*
 * Autofill callback that, when event code 1 arrives for the target fragment's nameInput, submits
 * an AutofillEventTask with the fragment's title2, platform and the action "show" to the event
 * tracker's executor.
 */
package app.feed

import android.view.View
import android.view.autofill.AutofillManager

class AutofillEventListener(var target: SetProfileNameFragment) : AutofillManager.AutofillCallback() {
    override fun onAutofillEvent(view: View?, event: Int) {
        super.onAutofillEvent(view, event)
        // Events for any other view, or with any other event code, are ignored after the
        // superclass call.
        if (view == target.nameInput && event == 1) {
            val mTitle = target.title2
            val mSubTitle = target.platform
            FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), AutofillEventTask(mTitle, mSubTitle, "show", ""))
        }
    }
}
