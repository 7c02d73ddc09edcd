package app.feed;

import android.content.Context;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The creative tool's way to the host's services: the signed-in user and the login page, the
 * shared Gson and the application context.
 */
public final class AppServices {
    public static final AppServices instance = new AppServices();

    /** The file names of the saved drafts, loaded on first use; null until someone sets it. */
    public static LazyValue<ArrayList<String>> cachedList;

    public final Account account = new Account();

    public static Gson getGson() {
        return GsonHolder.getInstance().getGson();
    }

    public static Context getAppContext() {
        return AppEnvironmentHolder.application;
    }

    public final Account getAccountService() {
        return account;
    }

    public final Account getUserService() {
        return account;
    }

    public final Account getLoginService() {
        return account;
    }

    /** The publish-page settings of the creative tool. */
    public final CreativePublishConfig getCreativeConfig() {
        return CreativePublishConfig.INSTANCE;
    }

    public final CreativePublishConfig getConfig() {
        return CreativePublishConfig.INSTANCE;
    }

    /** The signed-in user and the login page, handed on to the host's account service. */
    public static final class Account {
        public String getUid() {
            return AccountManager.getInstance().getUid();
        }

        public String getCurrentUid() {
            return getUid();
        }

        public User getCurrentUser() {
            return AccountManager.getInstance().getCurrentUser();
        }

        public boolean isLogin() {
            return AccountManager.getInstance().isLogin();
        }

        public boolean isLoggedIn() {
            return isLogin();
        }

        public void requireLogin(String enterFrom, String enterMethod, LoginBeforePublishCallback callback) {
            login(enterFrom, enterMethod, callback::onSuccess, callback::onFailure);
        }

        public void requireLogin(String enterFrom, String enterMethod, PublishCallback callback) {
            login(enterFrom, enterMethod, callback::onPublishAction, callback::onPublishCancel);
        }

        public void showLogin(String enterFrom, String enterMethod, LoginBeforePublishCallback callback) {
            requireLogin(enterFrom, enterMethod, callback);
        }

        public void showLogin(String enterFrom, String enterMethod, SimpleActionCallback callback) {
            if (callback == null) {
                login(enterFrom, enterMethod, null, null);
            } else {
                login(enterFrom, enterMethod, callback::onPositive, callback::onNegative);
            }
        }

        /** showLogin with the callback left out (null: nobody hears the outcome). */
        public void showLoginDefault(String enterFrom, String enterMethod, SimpleActionCallback callback) {
            showLogin(enterFrom, enterMethod, callback);
        }

        /**
         * Opens the host's login page for this entry point; onLogin runs once the user has logged
         * in, onCancel when the login is given up.
         */
        private static void login(String enterFrom, String enterMethod, Runnable onLogin, Runnable onCancel) {
            Map<String, String> extras = new HashMap<>();
            extras.put("enter_from", enterFrom);
            extras.put("enter_method", enterMethod);
            IAccountService service = AccountManager.getInstance();
            service.login(new ActionListener() {
                @Override
                public void onSuccess() {
                    if (onLogin != null) {
                        onLogin.run();
                    }
                }

                @Override
                public void onCancel() {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                }
            }, false, null, extras);
        }
    }
}
