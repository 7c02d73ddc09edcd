/*
 * On a true Boolean, this calls PNSAgeGateActivity.getFragment and does not use the returned
 * value. On false it does nothing.
 */
package com.ss.android.ugc.aweme.pns.agegate.ui.view;

import app.feed.ChangeListener;

public final class ShowDialogObserver implements ChangeListener {
    public final PNSAgeGateActivity activity;

    public ShowDialogObserver(PNSAgeGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PNSAgeGateActivity pNSAgeGateActivity = this.activity;
        // Expects a non-null Boolean, because unboxing null throws.
        if (((Boolean) obj).booleanValue()) {
            PNSAgeGateActivity.getFragment(pNSAgeGateActivity);
        }
    }
}
