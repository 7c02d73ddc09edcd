package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account side of the home activity's start: it records the steps of the new-user login flow
 * by number (with a note where a step went wrong), tells whether a user is signed in, and takes
 * listeners of login and logout.
 */
public final class ConfigCenter {
    public static final ConfigCenter instance = new ConfigCenter();
    public static final ConfigCenter INSTANCE = instance;
    /** The same object, under the name the bridge methods read it by. */
    public static final ConfigCenter Companion = instance;

    /**
     * Whether the commerce features (promote, creator tools) are on for this app: they need the
     * commerce service, which this build does not have, so they stay off.
     */
    public static volatile boolean isCommerceEnabled = false;

    /** Steps of the login flow reached in this process, in order. */
    public final List<Integer> steps = new CopyOnWriteArrayList<>();
    public final List<String> messages = new CopyOnWriteArrayList<>();

    /**
     * Whether the account-link prompts may still show in this process: on at start, turned off once
     * a bind prompt has been answered (AccountLogoutCallback); LinkDialogChecker reads it.
     */
    private volatile boolean enabled = true;

    /** The users who signed in recently on this device (a list of user maps); null when none are stored. */
    public volatile Object recentLoginUsers;

    public Object getRecentLoginUsers() {
        return recentLoginUsers;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void markStep(int step) {
        steps.add(step);
    }

    public void logMessage(String message) {
        messages.add(message);
    }

    /** Whether the nearby transfer feature is switched on for this app. */
    public boolean isNearbyEnabled() {
        return NearbyTransferSetting.isEnabled();
    }

    /** The login flow is complete once a user is signed in. */
    public boolean isCompleted() {
        return LoginChecker.isLoggedIn();
    }

    /** The signed-in user's uid. */
    public String getCurrentUserId() {
        return AccountManager.getInstance().getUid();
    }

    /** The signed-in user; null while nobody is signed in. */
    public User getCurrentUser() {
        return isCompleted() ? AccountManager.getInstance().getCurrentUser() : null;
    }

    /**
     * Marks a login started from the native login panel as under way (the panel's choice sets it,
     * a finished login clears it); AccountManager.shouldShowNativeDialog reads it.
     */
    public void setLoginFlag(boolean loginShown) {
        AccountManager.getInstance().setNativeLoginShown(loginShown);
    }

    /** The listener hears every login and logout from then on. */
    public void addListener(ForegroundListener listener) {
        AccountManager.getInstance().addLogoutListener(listener);
    }
}
