/*
 * Finishes the age-gate activity on any change of the observed value, but only when the view
 * model's interceptIfLoading() returns true. The emitted value itself is never read.
 */
package com.ss.android.ugc.aweme.pns.agegate.ui.view;

import app.feed.ChangeListener;

public final class FinishActivityObserver implements ChangeListener {
    public final PNSAgeGateActivity activity;

    public FinishActivityObserver(PNSAgeGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PNSAgeGateActivity pNSAgeGateActivity = this.activity;
        if (PNSAgeGateActivity.getViewModel(pNSAgeGateActivity).interceptIfLoading()) {
            pNSAgeGateActivity.finish();
        }
    }
}
