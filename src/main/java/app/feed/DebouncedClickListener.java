/*
 * Wraps a click listener so it runs only when the stored view was not clicked within the last 1200
 * ms and the fragment's canHandleClick allows it. Before delegating, it records the fragment's
 * activity in ActivityTracker if no current activity is set.
 */
package app.feed;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {

    // Original view and delegate.
    public View view;
    public View.OnClickListener delegate;
    public BaseAccountFlowFragment fragment;

    public DebouncedClickListener(BaseAccountFlowFragment fragment, View view, View.OnClickListener delegate) {
        this.view = view;
        this.delegate = delegate;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        // The throttle is keyed on the view given at construction, not on clickedView.
        if (ViewClickThrottle.isRapidClick(this.view, 1200L)) {
            return;
        }
        if (this.fragment.canHandleClick()) {
            // Only fills an empty slot; an activity already recorded is left in place.
            if (ActivityTracker.instance.getCurrentActivity() == null) {
                ActivityTracker.setCurrentActivity(this.fragment.getActivity());
            }
            this.delegate.onClick(clickedView);
        }
    }
}
