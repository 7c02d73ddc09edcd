/*
 * Provides a basic age-gate screen from string resources read through the stored Context. getPopup
 * returns getFeedback for a passing result and null otherwise.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.Date;

public final class SimpleDialogPage extends AgeGatePromptBase {
    public Context context;

    public SimpleDialogPage(Context context) {
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final AgeGateUiModel getConfig() {
        String title = this.context.getString(R.string.cre);
        String actionText = this.context.getString(R.string.crd);
        String description = this.context.getString(R.string.cj4);
        String note = this.context.getString(R.string.dn4);
        // The starting date and the upper bound both come from lastDayOfPreviousYear, so the
        // picker opens at its limit.
        Date defaultDate = AgeGatePromptBase.lastDayOfPreviousYear();
        Date upperBound = AgeGatePromptBase.lastDayOfPreviousYear();
        // The header is an empty string, and the argument the other pages pass as true is null
        // here.
        return new AgeGateUiModel("", title, actionText, description, null, note, defaultDate, upperBound, null, AgeGateIndicatorVisibility.HIDE, Collections.singletonList(new NavButton(Side.LEFT, HeaderButtonType.BACK, "", "", null)), null, null, null);
    }

    @Override
    public final FeedbackModel2 getPopup(AgeGateResult pnsAgeGateResult) {
        // Any mode other than PASS gets no popup.
        switch (pnsAgeGateResult.ageGateMode) {
            case PASS:
                return this.getFeedback();
            default:
                return null;
        }
    }
}
