/*
 * Declares access to the signed-in user: profile fields and ids, login state and ways to observe
 * it, and actions whose outcome arrives through SimpleActionCallback.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CreativeUserInfoProvider {
    UrlModel getAvatarModel();

    String getAvatarUri();

    LiveData<Unit> getLoginLiveData();

    String getNickname();

    String getSecUid();

    User getUser();

    String getUid();

    String getSignature();

    boolean isLogin();

    /** Shows the login page; the callback hears whether the user logged in. */
    void login(String enterFrom, String enterMethod, LoginBeforePublishCallback callback);

    boolean isSelf();

    /**
     * Here the callback gets a Boolean for each change. getLoginLiveData emits only Unit signals.
     */
    void observeLogin(Function1<? super Boolean, Unit> function1);

    void performAction(String str, String str2, SimpleActionCallback simpleActionCallback);

    void performBindAction(String str, String str2, SimpleActionCallback simpleActionCallback);

    void refreshUserInfo();
}
