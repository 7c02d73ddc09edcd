/*
 * Function0 handed to the center toast in FloatingNoticeView's constructor; invoking it starts the
 * animated dismissal with reason 2 and returns Unit.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeDismissCallback extends LambdaBase implements Function0 {
    public FloatingNoticeView noticeView;

    public NoticeDismissCallback(FloatingNoticeView floatingNoticeView) {
        super(0);
        this.noticeView = floatingNoticeView;
    }

    @Override
    public final Object invoke() {
        noticeView.dismiss(2);
        return Unit.INSTANCE;
    }
}
