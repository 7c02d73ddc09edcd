package app.feed;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Follow-up actions of the follower removal, by index: 22 tells the user the follower was removed.
 * 21, run when the removal fails, and any other index change nothing.
 */
public final class RelationLambdas implements Function0<Unit> {
    public final int index;

    private RelationLambdas(int index) {
        this.index = index;
    }

    public static RelationLambdas byIndex(int index) {
        return new RelationLambdas(index);
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 22:
                ToastBuilder.showToast(AppEnvironmentHolder.application, R.string.djy);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
