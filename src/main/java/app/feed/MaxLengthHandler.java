package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Text-change callbacks taking their owner and an index. 231: the comment input, whose confirm
 * button is enabled only while the text fits the editor's length limit.
 */
public final class MaxLengthHandler implements Function1<String, Unit> {
    public final Object owner;
    public final int index;

    public MaxLengthHandler(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Unit invoke(String text) {
        if (index == 231) {
            CommentInputFragment fragment = (CommentInputFragment) owner;
            fragment.confirmView.setEnabled(text == null || text.length() <= fragment.editorView.getMaxLength());
        }
        return Unit.INSTANCE;
    }
}
