/*
 * Singleton that keeps direct-share state in static fields: pending and shared platforms per item
 * id, the current platform, a cached account repository for the signed-in user's id, and a small
 * flag cache. flipPlatform moves an item's platform from pending to shared and announces it
 * through the app event center. onLogin rebuilds the cached account, and onLogout drops all of
 * this state.
 */
package app.feed;

import android.util.LruCache;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DirectShareManager implements ForegroundListener {
    public static final DirectShareManager INSTANCE = new DirectShareManager();
    /**
     * A second name for the same instance.
     */
    public static final DirectShareManager instance = INSTANCE;

    public static Map<String, DirectSharePlatform> pendingPlatforms = new LinkedHashMap<>();
    public static Map<String, DirectSharePlatform> sharedPlatforms = new LinkedHashMap<>();
    public static DirectSharePlatform currentPlatform;
    public static ShareFlipRepo cachedAccount;
    // LRU cache holding at most 30 entries
    public static LruCache<String, Boolean> flagCache = new LruCache<>(30);

    /**
     * Moves the pending platform of the given aweme into the shared map
     * and notifies listeners.
     * @param awemeId The aweme to flip
     */
    public static void flipPlatform(String awemeId) {
        // Does nothing unless the feature is enabled and the flip setting allows it. An id with no
        // pending platform is ignored, so flipping the same id twice sends only one notification.
        if (isEnabled() && NoneSsaBrDmFlip.isNoneSsaBrDmFlipNotTwo()) {
            DirectSharePlatform platform = pendingPlatforms.remove(awemeId);
            if (platform != null) {
                sharedPlatforms.put(awemeId, platform);
                notifyFlip(awemeId);
            }
        }
    }

    public static void notifyFlip(String awemeId) {
        // Listeners get the flip event with the item id as its value; notifyUpdate sends the
        // update event with a null value.
        KeyValuePair event = new KeyValuePair("direct_share_platform_flip", awemeId);
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(event);
    }

    public static void notifyUpdate() {
        KeyValuePair event = new KeyValuePair("direct_share_platform_update", null);
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(event);
    }

    public static ShareFlipRepo getAccount() {
        // Built on first use. The field stays null while nobody is signed in, and creation is
        // tried again on the next call.
        if (cachedAccount == null) {
            String uid = AccountManager.getInstance().getUid();
            if (uid != null) {
                cachedAccount = new ShareFlipRepo(uid);
            }
        }
        return cachedAccount;
    }

    public static boolean isEnabled() {
        return !IMServiceFacade.INSTANCE.isDisabled();
    }

    public static boolean isLoggedIn() {
        return AccountManager.getInstance().hasUser();
    }

    public static int getPlatformMode() {
        // A setting value of 2 gives mode 1; any other value gives 7.
        return NoneSsaBrDmFlip.getNoneSsaBrDmFlip() == 2 ? 1 : 7;
    }

    @Override
    public final void onLogin() {
        // A null uid leaves the previous cached account in place.
        String uid = AccountManager.getInstance().getUid();
        if (uid != null) {
            cachedAccount = new ShareFlipRepo(uid);
        }
    }

    @Override
    public final void onLogout() {
        // Clears everything tied to the previous user so none of it carries over to the next
        // login.
        cachedAccount = null;
        currentPlatform = null;
        pendingPlatforms.clear();
        sharedPlatforms.clear();
        flagCache.evictAll();
    }
}
