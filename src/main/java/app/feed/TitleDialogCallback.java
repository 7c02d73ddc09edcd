package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the TCM title dialog of the publish page does when it closes, chosen by index. 3 is
 * PublishControllerPresenter's dialog: the user's choice is reported with the publish context's mob params.
 * Publishing is not resumed here; the next publish tap goes on since the dialog is shown once.
 */
public final class TitleDialogCallback implements Function1<Boolean, Unit> {
    public final PublishContext publishContext;
    public final int index;

    public TitleDialogCallback(PublishControllerPresenter presenter, PublishContext publishContext, int index) {
        this.publishContext = publishContext;
        this.index = index;
    }

    @Override
    public Unit invoke(Boolean submitted) {
        switch (index) {
            case 3:
                TcmReporter.reportClick(publishContext.mobParams, Boolean.TRUE.equals(submitted));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
