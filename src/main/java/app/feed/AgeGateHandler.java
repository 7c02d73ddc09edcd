/*
 * Contract that supplies feedback and popup models, looked up by result, by id, or by id and
 * version, plus a Context and a UI config.
 */
package app.feed;

import android.content.Context;

public interface AgeGateHandler {
    FeedbackModel2 getFeedback();

    FeedbackModel2 getPopup(AgeGateResult ageGateResult);

    FeedbackModel2 getPopupById(String id);

    FeedbackModel2 getPopupByIdAndVersion(String id, Integer version);

    Context getContext();

    AgeGateUiModel getConfig();
}
