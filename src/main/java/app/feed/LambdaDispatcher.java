package app.feed;

import Y.ACallableS0S2100000_1;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A function of one argument holding one or two captures, one body per index.
 * 5, 6: the avatar option sheet of ProfileServiceImpl.requestUserInfo ("show_options"): its first
 * and second buttons open the album (5) and the camera (6) for the avatar, in the order of the
 * "album" and "camera" requests, with the caller's callback (second capture).
 * 11: OthersProfileFragment's "remove this follower?" sheet: "Remove" removes the profile's user
 * from the followers on the background executor (ACallableS0S2100000_1 19, as the relation page's
 * removal does) and, once it went through, the user no longer counts as a follower and the removal
 * toast shows (RelationLambdas 22); "Cancel" only closes the sheet.
 * 17: FollowRetryManager's user listener: a user blocked (state on) sends that user's pending follow
 * record again (label is the uid), as the "follow_retry" event of type 1 does.
 * 18: FollowRetryManager's follow status listener: a follow status set elsewhere for a user sends that
 * user's pending follow record again.
 */
public final class LambdaDispatcher<A, B> implements Function1<A, B> {
    public final Object first;
    public final Object second;
    public final int index;

    public LambdaDispatcher(Object first, int index) {
        this(first, null, index);
    }

    public LambdaDispatcher(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public B invoke(A value) {
        switch (index) {
            case 5:
                AvatarHelper.INSTANCE.openAlbum((FragmentActivity) value, (ValueResultCallback<AvatarActionResult>) second);
                break;
            case 6:
                AvatarHelper.INSTANCE.openCamera((FragmentActivity) value, (ValueResultCallback<AvatarActionResult>) second);
                break;
            case 11:
                addRemoveFollowerButtons((OthersProfileFragment) first, (ButtonRowSection) value);
                break;
            case 17: {
                UserFollowStatusUpdate state = (UserFollowStatusUpdate) value;
                if (state.isOn() && state.label != null) {
                    ((FollowRetryManager) first).retryByUserId(state.label);
                }
                break;
            }
            case 18: {
                FollowStatus status = (FollowStatus) value;
                if (status != null && status.userId != null) {
                    ((FollowRetryManager) first).retryByUserId(status.userId);
                }
                break;
            }
            default:
                return null;
        }
        return (B) Unit.INSTANCE;
    }

    private static void addRemoveFollowerButtons(OthersProfileFragment fragment, ButtonRowSection section) {
        section.addHighlightedOption(R.string.e2z, option -> {
            option.sheet.dismiss();
            User user = fragment.user;
            if (user == null) {
                return Unit.INSTANCE;
            }
            String uid = user.getUid();
            String secUid = user.secUid;
            if (TextUtils.isEmpty(uid) && TextUtils.isEmpty(secUid)) {
                return Unit.INSTANCE;
            }
            TaskExecutor.call(new ACallableS0S2100000_1(RelationLambdas.byIndex(21), uid, secUid, 19), ExecutorProvider.background(), null)
                    .continueWith(task -> {
                        if (task.isFaulted() || task.getResult() == null) {
                            return null;
                        }
                        user.followerStatus = 0;
                        RelationLambdas.byIndex(22).invoke();
                        return null;
                    }, TaskExecutor.UI_THREAD_EXECUTOR, null);
            return Unit.INSTANCE;
        });
        section.addOption(R.string.e2y, StaticLambdas.<Function1<SheetOption, Unit>>get(44));
    }
}
