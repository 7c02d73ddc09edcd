package app.feed;

import android.os.Handler;

import com.ss.android.ugc.aweme.profile.model.CommitUserResponse;

/**
 * Waits for the nickname check of InnerPushAction (index 1), which fetches the commit-user info of
 * a nickname for at most 5 s and then posts one of three outcomes on handler: the answer carries
 * no nickname, the answer carries one, or the wait ran out.
 */
public abstract class NearbyHolder {
    public final Handler handler;

    public NearbyHolder(Handler handler) {
        this.handler = handler;
    }

    /** The answer came but holds no nickname. */
    public abstract void onNicknameEmpty(CommitUserResponse response);

    /** The answer holds a nickname. */
    public abstract void onNicknameFound(CommitUserResponse response);

    /** No answer within the 5 s wait. */
    public abstract void onNicknameTimeout();
}
