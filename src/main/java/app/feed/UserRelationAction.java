package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged actions on a bound user row, chosen by index. 3 (UserRecommendViewHolder.onDismiss, run
 * when the holder is recycled): the card's relation button works on a clone of the user, so a
 * follow done on the card would be lost with the holder; the clone's follow and follower status
 * are written back into the row's user and item, so the row shows them when bound again.
 */
public final class UserRelationAction implements Function0<Unit> {
    public final UserRecommendViewHolder holder;
    public final User user;
    public final UserRelationItem item;
    public final int index;

    public UserRelationAction(UserRecommendViewHolder holder, User user, UserRelationItem item, int index) {
        this.holder = holder;
        this.user = user;
        this.item = item;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        switch (index) {
            case 3: {
                User cardUser = holder.cardView.user;
                if (cardUser != null && user != null && cardUser.uid != null && cardUser.uid.equals(user.uid)) {
                    user.setFollowStatus(cardUser.getFollowStatus());
                    user.followerStatus = cardUser.followerStatus;
                    item.followStatus = cardUser.getFollowStatus();
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
