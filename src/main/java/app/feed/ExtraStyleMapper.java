/*
 * Styles a MetadataCard that holds a TextExtraRange according to the extra's type, passing the
 * span work to DescriptionUtils.fillSpans with the captured function. It returns the same card.
 * Cards with a null or invalid range, or with any other type, come back unchanged.
 */
package app.feed;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExtraStyleMapper extends Lambda implements Function1 {
    public Function1 function;
    public int size;

    public ExtraStyleMapper(Function1 function1, int i) {
        super(1);
        this.function = function1;
        this.size = i;
    }

    @Override
    public final Object invoke(Object tag) {
        MetadataCard<TextExtraRange> element = (MetadataCard<TextExtraRange>) tag;
        TextExtraRange range = (TextExtraRange) element.metadata;
        if (range != null && range.isValid()) {
            TextExtraStruct struct = range.textExtra;
            int type = struct.type;
            // Types 0, 1, 2, 3 and 5 use the captured size, and type 6 passes 0. Type 65282 uses
            // the extra's own color and passes 42 when boldText is set, 41 otherwise.
            if (type == 0 || type == 1 || type == 2 || type == 3 || type == 5) {
                DescriptionUtils.fillSpans(element, this.size, 42, this.function);
            } else if (type == 6) {
                DescriptionUtils.fillSpans(element, 0, 42, this.function);
            } else if (type == 65282) {
                DescriptionUtils.fillSpans(element, struct.color, !struct.boldText ? 41 : 42, this.function);
            }
        }
        return element;
    }
}
