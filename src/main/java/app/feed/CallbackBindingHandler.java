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
                // 189, which captures the handler whose captured is the fragment): the panel's
                // confirm button ("Next", DebouncedConfirmClickListener) hands the selected media to
                // the gallery page (MediaSelectFragment.confirmMediaSelection); the multi-select
                // switch has a callback of its own (checkedCallback, ActionBindingHandler 188).
                ActionBindingHandler handler = (ActionBindingHandler) captured;
                ChooseMediaFragment fragment = (ChooseMediaFragment) handler.captured;
                MediaSelectFragment page = ItemAction.findParent(fragment, MediaSelectFragment.class);
                if (page != null) {
                    page.confirmMediaSelection(new java.util.ArrayList<>(fragment.getViewModel().selectedMedia));
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
