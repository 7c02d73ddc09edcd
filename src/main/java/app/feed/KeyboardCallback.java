package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference to CommentPanelFragment.setBottomPadding: the keyboard height becomes the
 * editor's bottom padding, so the input stays above the keyboard.
 */
public final class KeyboardCallback extends FunctionReferenceBase implements Function1 {
    public KeyboardCallback(CommentPanelFragment receiver) {
        super(1, receiver, CommentPanelFragment.class, "setBottomPadding", "setBottomPadding(I)V");
    }

    @Override
    public final Object invoke(Object height) {
        ((CommentPanelFragment) this.receiver).setBottomPadding(((Number) height).intValue());
        return Unit.INSTANCE;
    }
}
