/*
 * Shows feedback on the activity's popup fragment whenever a non-null view state arrives. It
 * passes along the state's feedback model and its action callback.
 */
package com.ss.android.ugc.aweme.pns.agegate.ui.view;

import app.feed.ChangeListener;
import app.feed.FeedbackModel2;
import app.feed.FeedbackModelViewState;
import app.feed.PopupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupDisplayObserver implements ChangeListener {
    public final PNSAgeGateActivity activity;

    public PopupDisplayObserver(PNSAgeGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PNSAgeGateActivity activity = this.activity;
        FeedbackModelViewState state = (FeedbackModelViewState) obj;
        if (state != null) {
            FeedbackModel2 feedbackModel = state.getFeedbackModel();
            Function0<Unit> action = state.getAction();
            PopupViewModel fragment = PNSAgeGateActivity.getFragment(activity);
            // getFragment may return null. The state is then dropped: nothing stores it to show
            // later.
            if (fragment != null) {
                fragment.showFeedback(feedbackModel, action);
            }
        }
    }
}
