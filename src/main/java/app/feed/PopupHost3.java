package app.feed;

/** The age gate's popups: the one for a gate result, by id (and version), and the default feedback. */
public interface PopupHost3 {
    FeedbackModel2 getFeedback();

    FeedbackModel2 getPopup(PnsAgeGateResult pnsAgeGateResult);

    FeedbackModel2 getPopupById(String id);

    FeedbackModel2 getPopupByIdAndVersion(String id, Integer version);
}
