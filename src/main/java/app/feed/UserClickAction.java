package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged actions on a user, chosen by index. 0 (UserRecommendViewHolder, the card's relation
 * button actionListener, told after a follow request is sent): logs the "follow" event for the
 * user through FollowPresenter.reportEvent.
 */
public final class UserClickAction implements Function0<Unit> {
    public final User user;
    public final int index;

    public UserClickAction(User user, int index) {
        this.user = user;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        switch (index) {
            case 0: {
                Map<String, String> params = new HashMap<>();
                params.put("to_user_id", user != null && user.uid != null ? user.uid : "");
                FollowPresenter.reportEvent("follow", params);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
