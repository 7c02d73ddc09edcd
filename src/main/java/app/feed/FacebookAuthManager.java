/*
 * Facebook-bound singleton of RecommendRequestHelper. It passes FacebookPlatform.INSTANCE to the
 * base class and supplies per-key status holders from RelationRepoFactory. Its authorization popup
 * is shown through RecommendTracker.logger. It also offers a static check for the friends
 * permission in an auth result.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;

import kotlin.Pair;

public final class FacebookAuthManager extends RecommendRequestHelper {
    public static AuthResult authResult;
    public static Pair<String, Long> lastRequest;
    public static final FacebookAuthManager INSTANCE = new FacebookAuthManager();

    public FacebookAuthManager() {
        super(FacebookPlatform.INSTANCE);
    }

    @Override
    public final RelationStatusHolder getStatusHolder(String key) {
        return RelationRepoFactory.getRepo(key);
    }

    @Override
    public final void showPopup(Activity activity, RelationActionTask request, AuthRequest authRequest) {
        // The same ForwardingSource goes to show directly and inside a ForwardingProvider. The
        // caller's RelationActionTask reaches the popup callbacks only through the
        // ActionBindingHandler that PopupCallbacks wraps.
        ForwardingSource source = new ForwardingSource(authRequest, true);
        PopupCallback listener = PopupCallbacks.wrap(new ActionBindingHandler(request, 275));
        RecommendTracker.logger.show(activity, source, new ForwardingProvider(source, false, 6), listener);
    }

    /**
     * Returns true only when the granted-permission array contains "user_friends"; a null or empty
     * array gives false. result and result.extras are dereferenced unchecked, so neither may be
     * null. FacebookAuthCallback applies the same check inline.
     */
    public static boolean hasFriendsPermission(AuthResult result) {
        String[] permissions = result.extras.getStringArray("fb_granted_permissions");
        if (permissions != null) {
            if (permissions.length == 0) {
                return false;
            }
            for (String permissionName : permissions) {
                if ("user_friends".equals(permissionName)) {
                    if (permissionName != null) {
                        return true;
                    }
                    break;
                }
            }
            return false;
        }
        return false;
    }
}
