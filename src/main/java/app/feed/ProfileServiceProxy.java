/*
 * Exposes the profile service through one shared object. INSTANCE captures
 * ProfileServiceImpl.getInstance() when the class initializes, and each overridden IProfileService
 * method forwards its arguments and result to that instance unchanged. Three extra helpers sit on
 * top. Two adapt loosely typed callbacks to the Unit-returning Function1 types that
 * submitWithCallbacks and registerCallbacks expect. The third reads a per-user integer setting
 * straight from the current user's KevaRepoCache repo, without touching the wrapped service.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.CommitUserResponse;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.service.IProfileService;
import com.ss.android.ugc.aweme.profile.service.ProfileServiceImpl;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileServiceProxy implements IProfileService {
    /**
     * Created eagerly at class load, so the wrapped service is looked up then, not on first use.
     */
    public static final ProfileServiceProxy INSTANCE = new ProfileServiceProxy();
    /**
     * Final and set once; the proxy never swaps services, even if getInstance would later return
     * another object.
     */
    public final IProfileService service;

    public ProfileServiceProxy() {
        this.service = ProfileServiceImpl.getInstance();
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final Fragment getFragment() {
        return this.service.getFragment();
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final User getUser(boolean z) {
        return this.service.getUser(z);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final Map<String, Object> getExtraParams(List<String> list) {
        return this.service.getExtraParams(list);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void setTabIndex(int i) {
        this.service.setTabIndex(i);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void setFollowerCount(int count) {
        this.service.setFollowerCount(count);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void setFollowingCount(int count) {
        this.service.setFollowingCount(count);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void handleAwemeAction(AwemeUpdate awemeUpdate, Aweme aweme) {
        this.service.handleAwemeAction(awemeUpdate, aweme);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void bindUserView(UserCacheConfig userCacheConfig, User user) {
        this.service.bindUserView(userCacheConfig, user);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void openAweme(Aweme aweme) {
        this.service.openAweme(aweme);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void sendFollowRequest(User user, String str, String str2, boolean z, Map<String, ? extends Object> map, UserCacheConfig userCacheConfig) {
        this.service.sendFollowRequest(user, str, str2, z, map, userCacheConfig);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void saveUserNote(String str, String str2) {
        this.service.saveUserNote(str, str2);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void updateFollowStatus(String str, String str2, FollowStatus followStatus) {
        this.service.updateFollowStatus(str, str2, followStatus);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void requestUserInfo(String str, String str2, String str3, FragmentActivity hostActivity, ValueResultCallback<AvatarActionResult> resultCallback14) {
        this.service.requestUserInfo(str, str2, str3, hostActivity, resultCallback14);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void openProfile(String str, String str2, String str3, boolean z) {
        this.service.openProfile(str, str2, str3, z);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void submitWithCallbacks(String str, String str2, Function1<? super Throwable, Unit> function1, Function1<? super String, Unit> function12) {
        this.service.submitWithCallbacks(str, str2, function1, function12);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void registerCallbacks(Function1<? super Throwable, Unit> function1, Function1<? super String, Unit> function12) {
        this.service.registerCallbacks(function1, function12);
    }

    /** submitWithCallbacks for callbacks of any result type, as the QR code bridge passes them. */
    public final void fetchProfile(String uid, String shareUrl, Function1<Object, ?> onError, Function1<Object, ?> onLoaded) {
        // Each lambda calls the caller's callback and then returns Unit.INSTANCE, discarding the
        // callback's own return value. This lets callbacks of any return type fit the
        // Function1<..., Unit> parameters.
        submitWithCallbacks(uid, shareUrl, error -> {
            onError.invoke(error);
            return Unit.INSTANCE;
        }, result -> {
            onLoaded.invoke(result);
            return Unit.INSTANCE;
        });
    }

    /** registerCallbacks for callbacks of any result type, as the QR code bridge passes them. */
    public final void fetchNearbyTransfer(Function1<Object, ?> onError, Function1<Object, ?> onLoaded) {
        // Same adaptation as fetchProfile, forwarding to registerCallbacks without a uid or URL.
        registerCallbacks(error -> {
            onError.invoke(error);
            return Unit.INSTANCE;
        }, result -> {
            onLoaded.invoke(result);
            return Unit.INSTANCE;
        });
    }

    /**
     * A switch of the current user's settings, e.g. "in_app_im_push": on unless the user turned it
     * off.
     */
    public final boolean isFeatureEnabled(String key) {
        // The repo is chosen by the current uid, so each signed-in user has separate values.
        // getInt falls back to 1 when the key is absent, and only exactly 1 counts as on: a
        // missing key gives true, while 0 or 2 gives false.
        return KevaRepoCache.instance.getRepo(LoginStateManager.getCurrentUid()).getInt(key, 1) == 1;
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final boolean isUserBlocked(String str) {
        // Forwarded as is; the proxy caches nothing, so each call reaches the wrapped service.
        return this.service.isUserBlocked(str);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void refreshProfile() {
        this.service.refreshProfile();
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void clearUserCache(String str) {
        this.service.clearUserCache(str);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void selectTab(int i) {
        this.service.selectTab(i);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void resetState() {
        this.service.resetState();
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final TaskExecutor<CommitUserResponse> fetchCommitUserInfo(String str) {
        // Returns the wrapped service's executor reference itself, not a wrapper around it.
        return this.service.fetchCommitUserInfo(str);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final User getCurrentUser() {
        return this.service.getCurrentUser();
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final Map<String, Object> getUserExtras(String str) {
        return this.service.getUserExtras(str);
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void showLoading() {
        this.service.showLoading();
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final int getPageCount() {
        return this.service.getPageCount();
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final void onPageStart() {
        this.service.onPageStart();
    }

    @Override // com.ss.android.ugc.aweme.profile.service.IProfileService
    public final long getLastUpdateTime() {
        // Passed through as the service reports it, with no clock or unit conversion in the proxy.
        return this.service.getLastUpdateTime();
    }
}
