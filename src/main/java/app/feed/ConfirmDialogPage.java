/*
 * Supplies an age-gate screen and its popups from Android string resources, read through the
 * stored Context on every call. getConfig builds the date-picker model with a header, one back
 * button on the left and a hidden indicator. getPopup picks a popup from the result's mode.
 * createPromptWithText and createDefaultPrompt build one- and two-button dialogs.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class ConfirmDialogPage extends AgeGatePromptBase implements PromptProvider {
    public Context context;

    public ConfirmDialogPage(Context context) {
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final AgeGateUiModel getConfig() {
        String header = this.context.getString(R.string.cqq);
        String title = this.context.getString(R.string.cj5);
        String actionText = this.context.getString(R.string.cks);
        String description = this.context.getString(R.string.dn5);
        String note = this.context.getString(R.string.dn4);
        // The picker starts at AgeGatePromptBase.oneYearAgo and is bounded by
        // lastDayOfPreviousYear.
        Date defaultDate = AgeGatePromptBase.oneYearAgo();
        Date upperBound = AgeGatePromptBase.lastDayOfPreviousYear();
        return new AgeGateUiModel(header, title, actionText, description, null, note, defaultDate, upperBound, null, AgeGateIndicatorVisibility.HIDE, Collections.singletonList(new NavButton(Side.LEFT, HeaderButtonType.BACK, "", "", null)), null, true, null);
    }

    @Override
    public final FeedbackModel2 getPopup(AgeGateResult pnsAgeGateResult) {
        DialogModel2 dialogModel2;
        // This switches on the mode's ordinal, so reordering the enum constants changes which
        // popup each mode gets. Ordinal 0 shows nothing, 1 shows the dialog built here, and any
        // other ordinal looks the popup up by statusMsg.
        switch (pnsAgeGateResult.ageGateMode.ordinal()) {
            case 0:
                return null;
            case 1:
                // The message is two resource strings joined by a blank line, with a single
                // CONTINUE option of the plain BUTTON kind.
                dialogModel2 = new DialogModel2(String.format("%s\n\n%s", Arrays.copyOf(new Object[]{this.context.getString(R.string.cj7), this.context.getString(R.string.cj8)}, 2)), null, Collections.singletonList(new AgeConfirmOption2(this.context.getString(R.string.cj6), null, PopupActionType.CONTINUE.code)), ButtonKind.BUTTON.code, -1, Orientation.VERTICAL.code, false, false, true, null);
                return new FeedbackModel2(null, dialogModel2, -1, null);
            default:
                return this.getPopupById(pnsAgeGateResult.statusMsg);
        }
    }

    @Override
    public final FeedbackModel2 createPromptWithText(String linkText) {
        // linkText appears inside the formatted message and again as the text of a hyperlink with
        // an empty target; one CONTINUE button follows.
        String title = this.context.getString(R.string.e4e);
        String message = this.context.getString(R.string.e4d, linkText);
        String buttonText = this.context.getString(R.string.ctb);
        List buttons = Collections.singletonList(new AgeConfirmOption2(buttonText, null, PopupActionType.CONTINUE.code));
        List links = Collections.singletonList(new Hyperlink(linkText, ""));
        return new FeedbackModel2(null, new DialogModel2(message, title, buttons, ButtonKind.ACTION.code, -1, Orientation.VERTICAL.code, false, false, true, links), -1, null);
    }

    @Override
    public final FeedbackModel2 createDefaultPrompt() {
        String title = this.context.getString(R.string.cf_);
        String message = this.context.getString(R.string.cf9);
        // Option order is CONTINUE then DISMISS, and the dialog receives them as a list built from
        // this array.
        AgeConfirmOption2[] options = new AgeConfirmOption2[]{new AgeConfirmOption2(this.context.getString(R.string.cf7), null, PopupActionType.CONTINUE.code), new AgeConfirmOption2(this.context.getString(R.string.cf8), null, PopupActionType.DISMISS.code)};
        List buttons = MutableListUtils.asList(options);
        int buttonKind = ButtonKind.ACTION.code;
        // Destructive, with the two buttons side by side.
        DialogModel2 dialog = new DialogModel2(message, title, buttons, Integer.valueOf(buttonKind), -1, Orientation.VERTICAL.code, true, false, false, null);
        return new FeedbackModel2(null, dialog, -1, null);
    }
}
