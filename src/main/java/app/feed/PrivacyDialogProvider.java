/*
 * Configures an age gate prompt: a UI model with two string resources, a cutoff date one year
 * back, the result of lastDayOfPreviousYear(), a hidden indicator and one back button, plus an
 * error popup for EU/EEA results.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class PrivacyDialogProvider extends AgeGatePromptBase {

    public Context context;
    public final Date cutoffDate;

    public PrivacyDialogProvider(Context ctx) {
        context = ctx;
        // 365 days × 86,400,000 ms per day = 31,536,000,000 ms, so the cutoff does not account for
        // leap days.
        long twelveMonthsMs = 31536000000L;
        long cutoff = System.currentTimeMillis() - twelveMonthsMs;
        cutoffDate = new Date(cutoff);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public AgeGateUiModel getConfig() {
        return new AgeGateUiModel(
                null,
                context.getString(R.string.cre),
                null,
                context.getString(R.string.dn5),
                null,
                null,
                cutoffDate,
                lastDayOfPreviousYear(),
                null,
                AgeGateIndicatorVisibility.HIDE,
                Collections.singletonList(
                        new NavButton(Side.LEFT, HeaderButtonType.BACK, null, null, null)),
                null,
                true,
                null);
    }

    @Override
    public FeedbackModel2 getPopup(AgeGateResult result) {
        AgeGatePassLevel level = result.ageGateMode;
        // Only EU_EEA yields a popup, with code -1 and the result's status message; every other
        // mode gives null, and a null mode throws NullPointerException at the switch.
        switch (level) {
            case EU_EEA:
                return new FeedbackModel2(
                        new ErrorModel(-1, result.statusMsg, null),
                        null, -1, null);
            default:
                return null;
        }
    }
}
