package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.friends.service.FollowServiceImpl;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.follow.RelationButtonClickListener;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tasks.MediaCallable;

/**
 * The relation (follow) button of a user card. A click goes through RelationButtonClickListener:
 * follow, unfollow, a chat for actionType, or the report/block dialog whose first item comes back
 * to sendFollowRequest. Its label and variant follow the user's follow status (the labels of
 * FollowButtonViewModel) and are applied on the UI thread by MediaCallable kind 3.
 */
public class InviteListener extends ActionButton {
    /** The user the button stands for; the card keeps a clone. */
    public User user;
    /** Told first on every click, with the user and the action type before the click changes it. */
    public Function2 clickCallback;
    /** A chat button type such as "sayhi" or "message"; null for a follow button. */
    public String actionType;
    /** The enter_from the chat is opened with. */
    public String chatParams;
    /** Told after a follow request for the user is sent from this button. */
    public Function0<Unit> actionListener;

    public InviteListener(Context context) {
        this(context, null);
    }

    public InviteListener(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new RelationButtonClickListener(this));
    }

    /** Recomputes the label and variant from the user's status; does nothing with no user. */
    public void refresh() {
        User current = user;
        if (current == null) {
            return;
        }
        int textRes;
        int variant;
        switch (current.getFollowStatus()) {
            case 0:
                textRes = current.followerStatus == 1 ? R.string.d97 : R.string.d94;
                variant = 0;
                break;
            case 1:
                textRes = R.string.d9j;
                variant = 1;
                break;
            case 2:
                textRes = actionType != null ? R.string.cn7 : R.string.d36;
                variant = 1;
                break;
            case 4:
                textRes = R.string.d9h;
                variant = 1;
                break;
            default:
                textRes = R.string.d94;
                variant = 0;
                break;
        }
        TaskExecutor.call(new MediaCallable(this, textRes, variant, 3), TaskExecutor.uiExecutor, null);
    }

    /** following true unfollows the user, false follows them. */
    public void handleFollow(User target, boolean following) {
        sendFollowRequest(target, following);
    }

    /**
     * Sends the follow ("type" 1) or unfollow ("type" 0, when following) request; the answer's
     * status is taken into the button's user and the button refreshed.
     */
    public void sendFollowRequest(User target, boolean following) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", target.uid);
        params.put("sec_user_id", target.secUid);
        params.put("type", following ? "0" : "1");
        FollowServiceImpl.getInstance().follow2(params, false).continueWith(task -> {
            FollowStatus status = task.isFaulted() || task.isCancelled() ? null : task.getResult();
            User current = user;
            if (status != null && current != null) {
                current.setFollowStatus(status.followStatus);
                if (status.followerStatus != -1) {
                    current.followerStatus = status.followerStatus;
                }
                refresh();
            }
            return null;
        }, TaskExecutor.uiExecutor);
        Function0<Unit> listener = actionListener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
