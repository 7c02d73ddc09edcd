package app.feed;

import android.content.Context;

/** The age gate's page model and popups: the one for a gate result, by id (and version), and the default feedback. */
public interface PopupHost3 {
    /** The context the popups' texts are read from. */
    Context getContext();

    /** What the age gate page shows: texts, dates, header buttons and whether it can be left. */
    AgeGateUiModel getConfig();

    FeedbackModel2 getFeedback();

    FeedbackModel2 getPopup(PnsAgeGateResult pnsAgeGateResult);

    FeedbackModel2 getPopupById(String id);

    FeedbackModel2 getPopupByIdAndVersion(String id, Integer version);
}
