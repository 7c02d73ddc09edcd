/*
 * Builds an in-app push message about a nearby follow from the stored user data and passes it to
 * the in-app push service's cancelPush. run copies the fields and makes a User carrying both ids
 * and both follow statuses. It fills a UI template with the content and two nickname-formatted
 * texts, then wraps the template in a highest-priority message stamped with the current time and
 * the NEARBY_FOLLOW type.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class NearbyFollowTask implements Runnable {
    public String uid;
    public String secUid;
    public String content;
    public String nickname;
    public int followStatus;
    public int followerStatus;

    public NearbyFollowTask(String uid, String secUid, String content, String nickname, int followStatus,
            int followerStatus) {
        this.uid = uid;
        this.secUid = secUid;
        this.content = content;
        this.nickname = nickname;
        this.followStatus = followStatus;
        this.followerStatus = followerStatus;
    }

    @Override
    public final void run() {
        // The application context must already be set, because its string resources supply both
        // formatted texts.
        Context context = AppEnvironmentHolder.application;
        String uid = this.uid;
        String secUid = this.secUid;
        String content = this.content;
        String nickname = this.nickname;
        int followStatus = this.followStatus;
        int followerStatus = this.followerStatus;
        User user = new User();
        user.uid = uid;
        user.secUid = secUid;
        user.setFollowStatus(followStatus);
        user.followerStatus = followerStatus;
        long currentTimeMillis = System.currentTimeMillis();
        int pushType = InAppPushType.NEARBY_FOLLOW.value;
        // The template takes the user as a one-element list, and takes the content the same way.
        List uList = Collections.singletonList(user);
        // Each formatted text inserts the nickname as its only argument; Arrays.copyOf just makes
        // a one-element copy of the varargs array.
        PushUiTemplate builder = new PushUiTemplate(
            Collections.singletonList(content),
            0,
            0,
            0,
            0,
            null,
            null,
            String.format(context.getString(R.string.doe), Arrays.copyOf(new Object[]{nickname}, 1)),
            String.format(context.getString(R.string.dod), Arrays.copyOf(new Object[]{nickname}, 1)),
            0,
            0,
            0,
            0,
            0.0f,
            0,
            uList,
            null,
            -6291585,
            767);
        InnerPushMessage msg = new InnerPushMessage(
            0,
            currentTimeMillis,
            pushType,
            0,
            builder,
            new PushConfig(TypePriority.highest(), 0, 23),
            false,
            1045467);
        // Marks the message as coming from the local source before it is handed to the push
        // service.
        msg.updateFrom(PushPlatform.FROM_LOCAL);
        InnerPushServiceProxy.INSTANCE.cancelPush(msg);
    }
}
