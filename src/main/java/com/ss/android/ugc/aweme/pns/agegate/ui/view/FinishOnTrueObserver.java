/*
 * Finishes the age-gate activity when the observed Boolean is true and does nothing when it is
 * false.
 */
package com.ss.android.ugc.aweme.pns.agegate.ui.view;

import app.feed.ChangeListener;

import android.app.Activity;

public final class FinishOnTrueObserver implements ChangeListener {
    public final PNSAgeGateActivity activity;

    public FinishOnTrueObserver(PNSAgeGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        // Expects a non-null Boolean, because unboxing a null value throws NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            activity.finish();
        }
    }
}
