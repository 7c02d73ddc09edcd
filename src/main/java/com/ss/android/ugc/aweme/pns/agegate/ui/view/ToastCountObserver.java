/*
 * Turns an observed count into a localized plural string and sets that string as the popup view
 * model's status.
 */
package com.ss.android.ugc.aweme.pns.agegate.ui.view;

import app.feed.ChangeListener;
import app.feed.PopupViewModel;

import android.content.ContextWrapper;

import com.zhiliaoapp.musically.tg.R;

public final class ToastCountObserver implements ChangeListener {
    public final PopupViewModel viewModel;
    public final PNSAgeGateActivity activity;

    public ToastCountObserver(PopupViewModel viewModel, PNSAgeGateActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PopupViewModel viewModel = this.viewModel;
        ContextWrapper wrapper = this.activity;
        Number count = (Integer) obj;
        // A null count is ignored, so the previous status stays in place.
        if (count != null) {
            int intValue = count.intValue();
            // The count both selects the plural form and fills the format argument. Resources are
            // read through the application context rather than the activity.
            String string = wrapper.getApplicationContext().getResources().getQuantityString(R.plurals.d5, intValue, Integer.valueOf(intValue));
            viewModel.setStatus(string);
        }
    }
}
