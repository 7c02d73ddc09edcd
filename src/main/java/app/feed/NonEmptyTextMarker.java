/*
 * Pass-through visitor over markup elements that sets a shared flag once any OpenTagElement holds
 * non-whitespace text. It never resets the flag.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyTextMarker extends Lambda implements Function1 {
    public BooleanRef flag;

    public NonEmptyTextMarker(BooleanRef booleanRef) {
        super(1);
        this.flag = booleanRef;
    }

    @Override
    public final Object invoke(Object tag) {
        MarkupElement element = (MarkupElement) tag;
        // Trims the escaped text from getText; text that is only spaces or newlines leaves the
        // flag false.
        if ((element instanceof OpenTagElement) && kotlin.text.StringsKt.trim((CharSequence) element.getText()).toString().length() > 0) {
            flag.element = true;
        }
        return element;
    }
}
