package app.feed;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged sheet builders bound to a captured value, chosen by index. 80 (CallbackFactory type 2,
 * the "Delete comment?" confirmation of a CommentItemContext): fills the sheet's button row with
 * "Delete", which removes the comment through the panel's input controller as CallbackFactory
 * type 1 does (CommentActionHandler.setReplyTo deletes it), and the highlighted "Cancel", which
 * only closes the sheet (StaticLambdas 49, as ClipEditFragment's confirm sheet uses).
 */
public final class BoundCallback implements Function1<Object, Unit> {
    public final Object captured;
    public final int index;

    public BoundCallback(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Unit invoke(Object arg) {
        switch (index) {
            case 80: {
                CommentItemContext itemContext = (CommentItemContext) captured;
                ButtonRowSection section = (ButtonRowSection) arg;
                section.addOption(R.string.cpb, option -> {
                    CommentInputController controller = CommentPanelRegistry.getInputController(itemContext.context);
                    if (controller != null) {
                        Comment comment = itemContext.comment;
                        controller.setReplyTo(comment.cid, comment.replyId);
                    }
                    return Unit.INSTANCE;
                });
                section.addHighlightedOption(R.string.cpc, StaticLambdas.get(49));
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
