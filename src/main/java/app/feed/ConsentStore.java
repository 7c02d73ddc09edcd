package app.feed;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The consent box's state: what the user accepted is kept in repo, and acceptListeners are told
 * each time the box is accepted.
 */
public final class ConsentStore {
    public static final Keva repo = Keva.getRepo("compliance_consent");
    public static final List<ConsentAcceptListener> acceptListeners = new CopyOnWriteArrayList<>();
    public static final Lazy<ConsentStore> storeLazy = LazyKt.lazy(ConsentStore::new);
    public static final SessionTracker sessionTracker = new SessionTracker();
    /** Set once the consent box has been shown, so later resumes do not open it again. */
    public static volatile boolean consentShown;
    /** The action waiting for consent; cleared when the box is accepted. */
    public static volatile Runnable pendingAction;

    /** Whether a user is signed in now. */
    public static final class SessionTracker {
        public boolean hasLoggedIn() {
            return AccountManager.getInstance().isLogin();
        }
    }
}
