/*
 * Adapts a FontSizeEditor to the slider base class. The value read is the editor's font size, or
 * the base value when that size is 0 or less. A slider value is converted to an int and written
 * back only when it differs, and the default comes from the editor's default text size.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontSizeController extends BaseSliderController<FontSizeEditor> {
    public FontSizeController(FontSizeEditor editor, Function1<? super Float, Unit> callback) {
        super(editor, callback);
    }

    @Override
    public final float getValue() {
        if (target.getFontSize() > 0) {
            return target.getFontSize();
        }
        return super.getValue();
    }

    @Override
    public final void setValue(float value) {
        int converted = BoxedDpConverter.convert(value);
        // Skipping equal values keeps repeated slider events that convert to the same size from
        // setting the editor again.
        if (converted != target.getFontSize()) {
            target.setFontSize(converted);
        }
    }

    @Override
    public final float getDefaultValue() {
        return target.getDefaultTextSize();
    }
}
