/*
 * Immutable value holding a button title and a no-argument click callback. equals, hashCode and
 * toString all work from the same fieldValues array, so a field added later must be listed there
 * to take part in equality, hashing and the text form.
 */
package app.feed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppealAccessoryButtonState {
    public final String title;
    public final Function0<Unit> onClick;

    public AppealAccessoryButtonState(String titleStr, Function0<Unit> function0) {
        this.title = titleStr;
        this.onClick = function0;
    }

    private Object[] fieldValues() {
        return new Object[]{this.title, this.onClick};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppealAccessoryButtonState)) {
            return false;
        }
        // Reached only for another instance of this class; the two title-then-callback arrays are
        // compared.
        return FormatUtils.arrayEquals(((AppealAccessoryButtonState) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("AppealAccessoryButtonState:%s,%s", fieldValues());
    }
}
