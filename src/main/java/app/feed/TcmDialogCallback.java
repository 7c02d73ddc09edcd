package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the TCM title dialog of an editor page does when it closes, chosen by index. 2 is the
 * DraftEditor's dialog and 4 EditorFragment's: the user's choice is reported with the page's mob
 * params. Publishing is not resumed here; the next publish tap goes on since the dialog is shown once.
 */
public final class TcmDialogCallback implements Function1<Boolean, Unit> {
    public final AVBaseMobParams mobParams;
    public final int index;

    public TcmDialogCallback(Object owner, AVBaseMobParams mobParams, int index) {
        this.mobParams = mobParams;
        this.index = index;
    }

    @Override
    public Unit invoke(Boolean submitted) {
        switch (index) {
            case 2:
            case 4:
                TcmReporter.reportClick(mobParams, Boolean.TRUE.equals(submitted));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
