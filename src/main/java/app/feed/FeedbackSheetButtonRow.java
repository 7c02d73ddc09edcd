package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Fills the button row of a feedback sheet with its one button: the label is a text or a string
 * resource id, and pressing it runs the caller's callback. Index 3 is the age-gate feedback sheet
 * of DateOfBirthFragment.
 */
public final class FeedbackSheetButtonRow implements Function1<ButtonRowSection, Unit> {
    public final Function0<Unit> onClick;
    public final Object label;
    public final int index;

    public FeedbackSheetButtonRow(Function0<Unit> onClick, Object label, int index) {
        this.onClick = onClick;
        this.label = label;
        this.index = index;
    }

    @Override
    public Unit invoke(ButtonRowSection row) {
        if (index == 3) {
            CharSequence text = label instanceof Integer
                    ? row.context.getText((Integer) label)
                    : String.valueOf(label);
            row.addOption(1, text, option -> {
                onClick.invoke();
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
