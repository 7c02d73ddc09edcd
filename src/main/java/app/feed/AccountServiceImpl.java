/*
 * Adapts the account service, resolved through serviceHolder, to the creative tools' user-info
 * interface. Each getter reads the current User afresh and returns null when nobody is signed in.
 * Login requests first record where they came from in EnterFromConstants. They then hand the login
 * page callback objects that report back to the caller and push a value into refreshTrigger, so
 * observers of getLoginLiveData hear of each login outcome. isSecret does not read the User
 * object; it reads a cached JSON string keyed by uid.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Account service implementation for creative tools
 * Provides user authentication, info access, and login management
 */
public final class AccountServiceImpl implements CreativeUserInfoProvider {
    // Lazily resolved IAccountService
    public final LazyValue serviceHolder = LazyFactory.create(ConstantArrayLookup.getConstant(289));
    /**
     * Writable side of the login signal; refreshLiveData is the same object exposed read-only, and
     * the login callbacks in this package post Unit to it on the main thread.
     */
    public final SettableLiveData<Unit> refreshTrigger = new SettableLiveData<>();
    public final LiveData<Unit> refreshLiveData = refreshTrigger;

    public final IAccountService getAccountService() {
        // Goes through serviceHolder on every call; the cast throws ClassCastException if the
        // holder yields anything but an IAccountService.
        return (IAccountService) serviceHolder.getValue();
    }

    @Override
    public final User getUser() {
        return getAccountService().getCurUser();
    }

    @Override
    public final String getUid() {
        // The user is read once into a local so the null check and the field read see the same
        // object.
        User u = getAccountService().getCurUser();
        if (u != null) {
            return u.getUid();
        }
        return null;
    }

    public final String getUniqueId() {
        User u = getAccountService().getCurUser();
        if (u != null) {
            return u.uniqueId;
        }
        return null;
    }

    @Override
    public final String getSecUid() {
        return getAccountService().getCurSecUid();
    }

    @Override
    public final boolean isLogin() {
        return getAccountService().isLogin();
    }

    /** The user this provider describes is the signed-in account itself, whenever one is signed in. */
    @Override
    public final boolean isSelf() {
        return isLogin();
    }

    public final boolean isSecret() {
        User userData = getUser();
        // With no user the id is null, and Java string concatenation turns the key into
        // "userInfonull".
        String id = userData != null ? userData.getUid() : null;
        try {
            Object cached = LoaderFactory.createLoader(PlayerKitAppContext.application, "").getParam("userInfo" + id);
            String infoJson = cached instanceof String ? (String) cached : null;
            // A missing or non-string cache value becomes "", which JSONObject rejects with a
            // JSONException; the catch below turns that, and a missing "secret" key, into false.
            if (infoJson == null) infoJson = "";
            JSONObject json = new JSONObject(infoJson);
            // Only exactly 1 counts as secret; 0, 2 or any other number gives false.
            return json.getInt("secret") == 1;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final String getNickname() {
        User u = getAccountService().getCurUser();
        if (u != null) {
            return u.nickname;
        }
        return null;
    }

    public final String getShortId() {
        User u = getAccountService().getCurUser();
        if (u != null) {
            return u.shortId;
        }
        return null;
    }

    @Override
    public final UrlModel getAvatarModel() {
        User u = getAccountService().getCurUser();
        if (u != null) {
            return u.avatarThumb;
        }
        return null;
    }

    @Override
    public final String getAvatarUri() {
        UrlModel avatar = getAvatarModel();
        // Null both when nobody is signed in and when the user has no avatar.
        return avatar != null ? avatar.getUri() : null;
    }

    @Override
    public final String getSignature() {
        User u = getAccountService().getCurUser();
        if (u != null) {
            return u.signature;
        }
        return null;
    }

    @Override
    public final void login(String enterFrom, String enterMethod, LoginBeforePublishCallback callback) {
        // The origin is kept in static fields, so a second login request overwrites the values of
        // the first.
        EnterFromConstants.enterFrom = enterFrom;
        EnterFromConstants.enterMethod = enterMethod;
        // LoginResultCallback reports success or failure to the caller, with a cancel counted as
        // failure.
        getAccountService().showLogin(new LoginResultCallback(this, callback), false, null, null);
    }

    public final void checkLogin(String enterFrom, String enterMethod, LoginBeforePublishCallback callback) {
        EnterFromConstants.enterFrom = enterFrom;
        EnterFromConstants.enterMethod = enterMethod;
        LoginFailureCallback failure = new LoginFailureCallback(this, callback);
        LoginTimeoutCallback timeout = new LoginTimeoutCallback(this, callback);
        // With a login panel, LoginTimeoutCallback goes in as the third argument. Otherwise a
        // LoginCheckCallback is registered as the result listener. In both paths
        // LoginFailureCallback handles failure and cancel, which clears that result listener.
        if (getAccountService().supportsLoginPanel()) {
            getAccountService().showLogin(failure, false, timeout, null);
        } else {
            getAccountService().setLoginResultListener(new LoginCheckCallback(this, callback));
            getAccountService().showLogin(failure, false, null, null);
        }
    }

    /**
     * Account actions (such as verifying or binding an account) run by the account SDK's pages,
     * which this project does not have: the action is never carried out, so the callback hears no.
     */
    @Override
    public final void performAction(String str, String str2, SimpleActionCallback simpleActionCallback) {
        if (simpleActionCallback != null) {
            simpleActionCallback.onNegative();
        }
    }

    /** As performAction: binding is never carried out, so the callback hears no. */
    @Override
    public final void performBindAction(String str, String str2, SimpleActionCallback simpleActionCallback) {
        if (simpleActionCallback != null) {
            simpleActionCallback.onNegative();
        }
    }

    @Override
    public final void refreshUserInfo() {
        // Posts null, unlike the login callbacks, which post Unit.INSTANCE, so observers must
        // accept a null value.
        MainThreadDispatcher.dispatchOnMainThread(refreshTrigger, null);
    }

    @Override
    public final LiveData<Unit> getLoginLiveData() {
        return refreshLiveData;
    }

    @Override
    public final void observeLogin(Function1<? super Boolean, Unit> callback) {
        // Each call wraps the callback in a new adapter, which passes true on foreground and false
        // on background.
        getAccountService().addForegroundListener(new BooleanCallbackAdapter(callback));
    }
}
