package app.feed;

import kotlin.jvm.functions.Function1;

/** One button of a ButtonListSheetBuilder sheet: its text and what a tap does (given the button). */
public final class ButtonListSheetButton {
    public int textRes;
    public Function1<Object, ?> onClick;

    public final void setText(int textRes) {
        this.textRes = textRes;
    }

    public final void setOnClick(Function1<Object, ?> onClick) {
        this.onClick = onClick;
    }
}
