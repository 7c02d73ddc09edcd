/*
 * Gates captcha session data and events behind an initialized flag kept in static state. Before
 * initialization, setSession stashes the latest id and token, and reportEvent queues each event.
 * Once initialized is true, flushPending replays the stash and the queue. After that, calls go
 * straight to the listener, the callback holder and the SecCaptcha instance. checkRegion
 * separately reports a status code chosen from login state and region.
 */
package app.feed;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.sec.captcha.SecCaptcha;

import java.util.ArrayList;

public final class CaptchaManager {
    public static boolean initialized;
    public static CaptchaListener listener;
    public static SecCaptcha secCaptcha;
    public static CaptchaCallbackHolder callbackHolder;
    public static String sessionId;
    public static String sessionToken;
    public static String pendingSessionId;
    public static String pendingSessionToken;
    public static boolean hasPendingSessionId;
    public static boolean hasPendingSessionToken;
    public static CaptchaManager INSTANCE = new CaptchaManager();
    public static ArrayList<String> pendingEvents = new ArrayList<String>();
    /**
     * Resolved on the first getValue through LazyFactory; getAccountService casts the result to
     * IAccountService.
     */
    public static final LazyFactoryValue accountServiceLazy = LazyFactory.lazy(IndexedLazyValueTable.getString(63));

    static {
        // Runs at class load, so account changes are observed before any captcha call, and the
        // lazy account service is resolved at that moment.
        getAccountService().registerListener(new AccountChangeListener());
    }

    public CaptchaManager() {
        super();
    }

    /**
     * Picks one of three codes: 504 when logged out, 603 when logged in outside the US and EU
     * region codes, and 503 when logged in within them. Nothing is sent when no listener is set.
     */
    public static void checkRegion() {
        if (getAccountService().isLoggedIn()) {
            final int region = com.ss.android.ugc.aweme.compliance.api.ComplianceApi.getRegionService().getRegion();
            if (region != RegionCode.US && region != RegionCode.EU) {
                final CaptchaListener current = CaptchaManager.listener;
                if (current != null) {
                    current.onStatus(603);
                }
                return;
            }
            final CaptchaListener current2 = CaptchaManager.listener;
            if (current2 != null) {
                current2.onStatus(503);
            }
            return;
        }
        final CaptchaListener current3 = CaptchaManager.listener;
        if (current3 != null) {
            current3.onStatus(504);
        }
    }

    // Replays the session and events that arrived before initialization.
    public static final void flushPending() {
        // Must run only after initialized is true. Otherwise setSession stores the values as
        // pending again, and reportEvent appends to the list while it is being iterated. A side
        // whose flag is clear keeps its current value; for example, a pending token alone yields
        // setSession(sessionId, pendingToken).
        final boolean b = CaptchaManager.hasPendingSessionId;
        if (b || CaptchaManager.hasPendingSessionToken) {
            String pendingId = CaptchaManager.sessionId;
            String pendingToken = CaptchaManager.sessionToken;
            if (b) {
                pendingId = CaptchaManager.pendingSessionId;
                CaptchaManager.hasPendingSessionId = false;
            }
            if (CaptchaManager.hasPendingSessionToken) {
                pendingToken = CaptchaManager.pendingSessionToken;
                CaptchaManager.hasPendingSessionToken = false;
            }
            setSession$feed_release(pendingId, pendingToken);
        }
        // The list is cleared after the replay, so each queued event is delivered once.
        synchronized (CaptchaManager.INSTANCE) {
            final ArrayList<String> list = CaptchaManager.pendingEvents;
            if (!list.isEmpty()) {
                for (final String s : list) {
                    reportEvent$feed_release(s);
                }
                list.clear();
            }
        }
    }

    public static IAccountService getAccountService() {
        return (IAccountService)CaptchaManager.accountServiceLazy.getValue();
    }

    /**
     * Locks on the class, not on INSTANCE. When initialized, callbackHolder must be non-null; if
     * the holder's callback is null, the event is dropped.
     */
    public static final synchronized void reportEvent$feed_release(final String s) {
        if (CaptchaManager.initialized) {
            System.currentTimeMillis();
            final CaptchaListener callback = CaptchaManager.callbackHolder.callback;
            if (callback != null) {
                callback.onEvent(s);
            }
            System.currentTimeMillis();
            return;
        }
        // Queued events keep their arrival order and any duplicates until flushPending runs.
        CaptchaManager.pendingEvents.add(s);
    }

    /**
     * Notifies the listener of the id, then the token, then hands both to SecCaptcha, which must
     * be set once initialized is true.
     */
    public static final void setSession$feed_release(final String s, final String s2) {
        if (CaptchaManager.initialized) {
            CaptchaManager.sessionId = s;
            CaptchaManager.sessionToken = s2;
            System.currentTimeMillis();
            final CaptchaListener current = CaptchaManager.listener;
            if (current != null) {
                current.onSessionId(s);
            }
            final CaptchaListener current2 = CaptchaManager.listener;
            if (current2 != null) {
                current2.onSessionToken(s2);
            }
            System.currentTimeMillis();
            CaptchaManager.secCaptcha.setSession(s, s2);
            return;
        }
        // Only the last pair survives: a later call before initialization overwrites an earlier
        // one, and both flags are always set together.
        CaptchaManager.pendingSessionToken = s2;
        CaptchaManager.pendingSessionId = s;
        CaptchaManager.hasPendingSessionToken = true;
        CaptchaManager.hasPendingSessionId = true;
    }
}
