/*
 * Immutable description of a dialog button: its title, visual style and a listener that takes the
 * dialog and an integer. As in the other state classes, equals, hashCode and toString all derive
 * from fieldValues.
 */
package app.feed;

import android.content.DialogInterface;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppealDialogButtonState {
    public final String title;
    public final PopButtonStyle style;

    public final Function2<DialogInterface, Integer, Unit> listener;

    /**
     * Defaults the style to PRIMARY.
     */
    public AppealDialogButtonState(String str, Function2 function2) {
        this(str, PopButtonStyle.PRIMARY, function2);
    }

    public AppealDialogButtonState(String title, PopButtonStyle style, Function2<? super DialogInterface, ? super Integer, Unit> listener) {
        this.title = title;
        this.style = style;
        // The unchecked cast only changes the static type: a function accepting supertypes of
        // DialogInterface and Integer also accepts those exact types.
        this.listener = (Function2<DialogInterface, Integer, Unit>) listener;
    }

    private Object[] fieldValues() {
        return new Object[]{this.title, this.style, this.listener};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppealDialogButtonState)) {
            return false;
        }
        return FormatUtils.arrayEquals(((AppealDialogButtonState) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("AppealDialogButtonState:%s,%s,%s", fieldValues());
    }
}
