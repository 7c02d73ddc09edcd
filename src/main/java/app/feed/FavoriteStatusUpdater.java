package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes a stored collect status onto the Aweme it is given, then records a favorite action for
 * the stored id. Status 1 is logged as TRUE and any other value, such as 0, as FALSE. The Aweme is
 * changed before the action is logged.
 */
public final class FavoriteStatusUpdater extends Lambda implements Function1 {
    public String awemeId;
    public int status;

    public FavoriteStatusUpdater(int i, String str) {
        super(1);
        this.status = i;
        this.awemeId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        TriStateFlag triStateFlag;
        ((Aweme) obj).collectStatus = this.status;
        String str = this.awemeId;
        UserActionType userActionType = UserActionType.FAVORITE;
        if (this.status == 1) {
            triStateFlag = TriStateFlag.TRUE;
        } else {
            triStateFlag = TriStateFlag.FALSE;
        }
        UserActionTracker.logAction(str, null, userActionType, triStateFlag);
        return Unit.INSTANCE;
    }
}
