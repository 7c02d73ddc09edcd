package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks over a captured value, one body per index.
 */
public final class CallbackBindingHandler implements Function0<Unit> {
    public final Object captured;
    public final int index;

    public CallbackBindingHandler(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        switch (index) {
            case 229: {
                // MediaThumbnailConfig.clickCallback of the choose-media page (ActionBindingHandler
                // 189, which captures the handler whose captured is the fragment): a click on the
                // "Select" title flips the multi-select switch the same way its check box does
                // (ActionBindingHandler 188).
                ActionBindingHandler handler = (ActionBindingHandler) captured;
                ChooseMediaFragment fragment = (ChooseMediaFragment) handler.captured;
                Boolean checked = fragment.getViewModel().checkedData.getValue();
                new ActionBindingHandler(handler, 188).invoke(!Boolean.TRUE.equals(checked));
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
