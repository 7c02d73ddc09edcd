/*
 * Calls the age-gate view model's onAttach() when the observed Boolean is true, and does nothing
 * on false.
 */
package com.ss.android.ugc.aweme.pns.agegate.ui.view;

import app.feed.ChangeListener;

public final class TriggerRefreshObserver implements ChangeListener {
    public final PNSAgeGateActivity activity;

    public TriggerRefreshObserver(PNSAgeGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PNSAgeGateActivity pNSAgeGateActivity = this.activity;
        // Expects a non-null Boolean, because unboxing null throws.
        if (((Boolean) obj).booleanValue()) {
            PNSAgeGateActivity.getViewModel(pNSAgeGateActivity).onAttach();
        }
    }
}
