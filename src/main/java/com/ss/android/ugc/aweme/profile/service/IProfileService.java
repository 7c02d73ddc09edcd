/*
 * Declares the profile operations that callers use through one interface: follow state, user info
 * requests, opening profiles and awemes, tab control, follower counts, notes, caches, block checks
 * and extra parameters. Results come back in three ways: direct return values, ValueResultCallback
 * or Kotlin Function1 callbacks, and TaskExecutor tasks.
 */
package com.ss.android.ugc.aweme.profile.service;

import androidx.fragment.app.FragmentActivity;
import app.feed.AvatarActionResult;
import app.feed.AwemeUpdate;
import app.feed.ValueResultCallback;
import app.feed.TaskExecutor;
import app.feed.UserCacheConfig;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.CommitUserResponse;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IProfileService {

    /**
     * Takes both userId and secUserId, so callers must supply both identifiers together.
     */
    void updateFollowStatus(String userId, String secUserId, FollowStatus followStatus);

    /**
     * Returns nothing directly; the AvatarActionResult arrives through resultCallback, and
     * hostActivity ties the request to a FragmentActivity.
     */
    void requestUserInfo(String userId, String secUserId, String scene, FragmentActivity hostActivity, ValueResultCallback<AvatarActionResult> resultCallback);

    /** Opens the user's profile page, reported with the given enter_from and enter_method. */
    void openProfile(String userId, String enterFrom, String enterMethod, boolean value);

    Fragment getFragment();

    void showLoading();

    User getUser(boolean refresh);

    void selectTab(int index);

    int getPageCount();

    void setTabIndex(int index);

    /** Keeps the signed-in user's follower and following counts in the user's profile store. */
    void setFollowerCount(int count);

    void setFollowingCount(int count);

    void handleAwemeAction(AwemeUpdate awemeUpdate, Aweme aweme);

    void saveUserNote(String userId, String note);

    /**
     * Values are typed as Object, so callers must cast each entry they read.
     */
    Map<String, Object> getExtraParams(List<String> keys);

    void bindUserView(UserCacheConfig userCacheConfig, User user);

    void onPageStart();

    void openAweme(Aweme aweme);

    void resetState();

    /**
     * extras accepts a map of any value type, since it is declared with a wildcard.
     */
    void sendFollowRequest(User user, String enterFrom, String previousPage, boolean follow, Map<String, ? extends Object> extras, UserCacheConfig userCacheConfig);

    long getLastUpdateTime();

    /**
     * Both callbacks are Kotlin Function1 values returning Unit, so Java implementations of them
     * must return Unit.INSTANCE.
     */
    void submitWithCallbacks(String userId, String secUserId, Function1<? super Throwable, Unit> onError, Function1<? super String, Unit> onSuccess);

    void clearUserCache(String userId);

    void registerCallbacks(Function1<? super Throwable, Unit> onError, Function1<? super String, Unit> onSuccess);

    /**
     * Returns a task rather than a callback, so the caller decides how to wait on or chain the
     * CommitUserResponse.
     */
    TaskExecutor<CommitUserResponse> fetchCommitUserInfo(String userId);

    boolean isUserBlocked(String userId);

    User getCurrentUser();

    void refreshProfile();

    Map<String, Object> getUserExtras(String userId);
}
