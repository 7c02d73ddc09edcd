/*
 * Builds an age-edit screen and its prompts, adjusting text and dates by the EditAgeConfig last
 * passed to handleAction. When dialogState is null, getConfig and createPrompt use their default
 * resource strings and the AgeGatePromptBase dates. Settings apply only to builds made after
 * handleAction stores them. getPopup returns getFeedback for a passing result and null otherwise.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;

import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PrimaryDialogPage extends AgeGatePromptBase implements PromptSource {
    public EditAgeConfig dialogState;
    public Context context;

    public PrimaryDialogPage(Context context) {
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final AgeGateUiModel getConfig() {
        // Type 2 selects the alternate title; description type 1 selects the alternate description
        // below.
        EditAgeConfig state = this.dialogState;
        String title;
        if (state != null && state.getType() == 2) {
            title = this.context.getString(R.string.cj5);
        } else {
            title = this.context.getString(R.string.cfg);
        }

        String actionText = this.context.getString(R.string.ct5);
        state = this.dialogState;
        String description;
        if (state != null && state.getDescType() == 1) {
            description = this.context.getString(R.string.ehz);
        } else {
            description = this.context.getString(R.string.cff);
        }

        String note = this.context.getString(R.string.cfd);
        Date defaultDate;
        Date upperBound;
        // Each labeled block takes the state's date when the state and date are non-null,
        // otherwise the AgeGatePromptBase default.
        pickDefaultDate: {
            state = this.dialogState;
            if (state != null) {
                defaultDate = state.getDefaultDate();
                if (defaultDate != null) {
                    break pickDefaultDate;
                }
            }

            defaultDate = AgeGatePromptBase.oneYearAgo();
        }

        pickUpperBound: {
            state = this.dialogState;
            if (state != null) {
                upperBound = state.getUpperBound();
                if (upperBound != null) {
                    break pickUpperBound;
                }
            }

            upperBound = AgeGatePromptBase.lastDayOfPreviousYear();
        }

        return new AgeGateUiModel(null, title, actionText, description, null, note, defaultDate, upperBound, null, AgeGateIndicatorVisibility.HIDE, Collections.singletonList(new NavButton(Side.LEFT, HeaderButtonType.BACK, "", "", null)), null, true, null);
    }

    @Override
    public final FeedbackModel2 getPopup(AgeGateResult pnsAgeGateResult) {
        switch (pnsAgeGateResult.ageGateMode) {
            case PASS:
                return this.getFeedback();
            default:
                return null;
        }
    }

    @Override
    public final FeedbackModel2 createPrompt(String dateText, int count) {
        // dateText fills this message, which goes into DialogModel2's second argument, where
        // ConfirmDialogPage passes its title; the count text goes first.
        String message = this.context.getString(R.string.cfb, dateText);
        Resources resources = this.context.getResources();
        EditAgeConfig state = this.dialogState;
        // The plural form follows count, from one of two plural resources chosen by description
        // type. Locale.ROOT makes the number formatting independent of the device locale.
        String countText = String.format(Locale.ROOT,
                resources.getQuantityString(state != null && state.getDescType() == 1 ? R.plurals.dr : R.plurals.d6, count),
                Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
        // Two newlines leave a blank line between the count line and the closing description
        // string.
        StringBuilder builder = new StringBuilder(countText).append("\n").append("\n");
        Resources moreResources = this.context.getResources();
        state = this.dialogState;
        String description = builder.append(moreResources.getString(state != null && state.getDescType() == 1 ? R.string.ehy : R.string.cfa)).toString();

        AgeConfirmOption2[] options = new AgeConfirmOption2[]{new AgeConfirmOption2(this.context.getString(R.string.ct5), null, PopupActionType.CONTINUE.code), new AgeConfirmOption2(this.context.getString(R.string.d4p), null, PopupActionType.DISMISS.code)};
        List buttons = MutableListUtils.asList(options);
        int buttonKind = ButtonKind.ACTION.code;
        // The count, as plain text, is also registered as a hyperlink with an empty target.
        List links = Collections.singletonList(new Hyperlink(String.valueOf(count), ""));
        return new FeedbackModel2(null, new DialogModel2(description, message, buttons, Integer.valueOf(buttonKind), -1, Orientation.VERTICAL.code, true, false, true, links), -1, null);
    }

    /**
     * Stores the config as given, replacing any earlier one; later getConfig and createPrompt
     * calls read it.
     */
    @Override
    public final void handleAction(EditAgeConfig dialogConfig) {
        this.dialogState = dialogConfig;
    }
}
