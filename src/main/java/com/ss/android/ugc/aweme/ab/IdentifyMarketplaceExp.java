/*
 * Works out a cached eligibility bitmask for the signed-in user and hands it to callers,
 * refreshing it in the background when it is stale. getStatus builds the value once from persisted
 * age and region flags plus the statusValue config, and keeps it, together with a message string,
 * in static fields. requestStatus answers at once when the cache is fresh. Otherwise it parks the
 * callback under its lifecycle owner's hash and starts an async refresh; an owner's callbacks are
 * dropped on ON_DESTROY. Session start and end both clear the cache, and session end dispatches
 * "marketplace_enable_changed" when eligibility has flipped.
 */
package com.ss.android.ugc.aweme.ab;

import android.os.Handler;
import android.os.Looper;

import app.feed.ForegroundListener;
import kotlin.jvm.functions.Function3;
import app.feed.KeyValuePair;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.feed.AppEventCenter;
import app.feed.MarketplaceConfig;
import app.feed.RefreshCallback;
import app.feed.SetUtils;
import app.feed.StringTable;
import app.feed.TaskExecutor;
import app.feed.ThreadPools;
import app.feed.UserSessionProvider;

import app.lambda.ListenerCallable;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IdentifyMarketplaceExp implements LifecycleEventObserver, ForegroundListener {
    public static final IdentifyMarketplaceExp INSTANCE = new IdentifyMarketplaceExp();
    /** Set once this is registered as an account listener. */
    public static boolean registered;
    /**
     * -1 means not yet computed; getStatus fills it on first use, and the session hooks reset it.
     */
    public static int cachedStatus = -1;
    public static String cachedMessage = "";
    /**
     * Callback sets keyed by a lifecycle owner's hash code, or by the callback's own hash code
     * when there is no owner.
     */
    public static ConcurrentHashMap<Integer, Set<Function2<Integer, String, Unit>>> callbacks = new ConcurrentHashMap<>();
    public static boolean isInitialized;
    public static boolean isLoaded;
    public static volatile boolean isRequesting;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Config value: 0 turns the feature off, and 2 makes the cache count as fresh only after
     * isLoaded is true.
     */
    public static final LazyFactoryValue statusValue = LazyFactory.create(StringTable.get(27));

    /**
     * Returns 0 when disabled, 11 with no user, and -1 if either stored flag is missing. Otherwise
     * the result is 12, plus 2 when primaryFlag is 1, plus 1 when secondaryFlag is 1; flags (1, 1)
     * give 15, (0, 1) give 13 and (1, 0) give 14.
     */
    public static int computeStatus(int primaryFlag, int secondaryFlag) {
        if (isEnabled()) {
            if (!AccountManager.getInstance().hasUser()) {
                return 11;
            }
            int status = 12;
            int result = -1;
            if (primaryFlag != -1 && secondaryFlag != -1) {
                if (primaryFlag == 1) {
                    status = 14;
                }
                if (secondaryFlag != 1) {
                    return status;
                }
                result = status | 1;
            }
            return result;
        }
        return 0;
    }

    /**
     * Submits a ListenerCallable wrapping the callback, which may be null, to the shared thread
     * pool.
     */
    public static void runWithCallback(Function3<? super Integer, ? super Integer, ? super String, Unit> frameCallback) {
        TaskExecutor.submit(new ListenerCallable(frameCallback, 1), ThreadPools.getExecutor(), null);
    }

    /**
     * Eligibility needs bits 8, 2 and 1 together: 15 and 11 pass, while 13 (no 2), 14 (no 1) and
     * -1 fail.
     */
    public static boolean isEligible(int i) {
        if (i == -1) {
            return false;
        }
        return (i & 8) == 8 && (i & 2) == 2 && (i & 1) == 1;
    }

    /**
     * -1 always counts as stale; otherwise only a value with bits 8 and 4 is checked, by comparing
     * now with the stored last-modify time on Calendar.DAY_OF_YEAR and Calendar.YEAR. A missing
     * timestamp reads as 0, the 1970 epoch, so it counts as changed.
     */
    public static boolean isDayChanged(int i) {
        if (i == -1) {
            return true;
        }
        if ((i & 8) == 8) {
            if ((i & 4) == 4) {
                MarketplaceConfig userSession = UserSessionProvider.getUserSession();
                long lastModified = userSession.repo.getLong(userSession.keyLastModifyTime, 0);
                long currentTimeMillis = System.currentTimeMillis();
                Date date = new Date(currentTimeMillis);
                Date lastDate = new Date(lastModified);
                Calendar now = Calendar.getInstance();
                Calendar last = Calendar.getInstance();
                now.setTime(date);
                last.setTime(lastDate);
                // Same day of year and same year means no change.
                if (now.get(6) == last.get(6)) {
                    if (now.get(1) == last.get(1)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isEnabled() {
        return getStatusValue() != 0;
    }

    public static int getStatusValue() {
        return ((Number) statusValue.getValue()).intValue();
    }

    public static int getStatus() {
        getStatusValue();
        if (cachedStatus != -1) {
            return cachedStatus;
        }
        // On a cache miss, the age flag, the region flag and the currency symbol are read from the
        // user session, defaulting to -1, -1 and an empty string.
        MarketplaceConfig userSession = UserSessionProvider.getUserSession();
        int ageFlag = userSession.repo.getInt(userSession.keyAgeEnable, -1);
        MarketplaceConfig regionSession = UserSessionProvider.getUserSession();
        int regionFlag = regionSession.repo.getInt(regionSession.keyRegionEnable, -1);
        MarketplaceConfig currencySession = UserSessionProvider.getUserSession();
        cachedMessage = currencySession.repo.getString(currencySession.keyCurrencySymbol, "");
        cachedStatus = computeStatus(ageFlag, regionFlag);
        return cachedStatus;
    }

    public final void requestStatus(Function2<? super Integer, ? super String, Unit> function2, LifecycleOwner lifecycleOwner) {
        int status = getStatus();
        // The cache is used when the day has not changed and either the config value is not 2 or
        // loading has finished; the callback then runs synchronously on the caller's thread.
        if (!isDayChanged(status) && (((Number) statusValue.getValue()).intValue() != 2 || isLoaded)) {
            function2.invoke(status, cachedMessage);
            return;
        }
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
        // Callbacks are keyed by their owner, or by themselves when there is none.
        if (lifecycleOwner == null) {
            // Without an owner, a new one-element set replaces whatever was stored under the
            // callback's hash.
            callbacks.put(Integer.valueOf(function2.hashCode()), SetUtils.of(new Function2[]{function2}));
        } else {
            Set set = callbacks.get(Integer.valueOf(lifecycleOwner.hashCode()));
            if (set == null || set.isEmpty()) {
                callbacks.put(Integer.valueOf(lifecycleOwner.hashCode()), SetUtils.of(new Function2[]{function2}));
            } else {
                // Further callbacks for the same owner join its existing set.
                set.add(function2);
                callbacks.put(Integer.valueOf(lifecycleOwner.hashCode()), set);
            }
        }
        // The refresh is submitted to a pool thread; the parked callbacks are not invoked here.
        runWithCallback(new RefreshCallback());
    }

    public final int refreshStatus() {
        int status = getStatus();
        // A stale status starts a background refresh with no callback, but this method does not
        // wait for it.
        if (isDayChanged(status) || (((Number) statusValue.getValue()).intValue() == 2 && !isLoaded)) {
            runWithCallback(null);
        }
        // While nothing is cached, a provisional value is stored and returned: 0 if disabled,
        // otherwise 8, or 12 when a user is signed in.
        if (status == -1) {
            if (!isEnabled()) {
                cachedStatus = 0;
            } else {
                cachedStatus = 8;
                if (AccountManager.getInstance().hasUser()) {
                    cachedStatus |= 4;
                }
            }
        }
        return cachedStatus;
    }

    @Override
    public final void onSessionStart() {
        isEnabled();
        if (!isEnabled()) {
            cachedStatus = 0;
            return;
        }
        isLoaded = false;
        isRequesting = false;
        // Eligibility is captured before the cache is cleared so that it can be handed to the
        // callback.
        boolean wasEligible = isEligible(cachedStatus);
        cachedStatus = -1;
        cachedMessage = "";
        requestStatus(new StatusCallback(wasEligible), null);
    }

    @Override
    public final void onSessionEnd() {
        isLoaded = false;
        isRequesting = false;
        boolean wasEligible = isEligible(cachedStatus);
        cachedStatus = -1;
        cachedMessage = "";
        // Unlike session start, the new status is recomputed synchronously from persisted values
        // rather than through requestStatus.
        boolean nowEligible = isEligible(getStatus());
        if (wasEligible != nowEligible) {
            AppEventCenter eventBus = AppEventCenter.Companion.getEventBus();
            eventBus.dispatchEvent(new KeyValuePair("marketplace_enable_changed", Boolean.valueOf(nowEligible)));
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // Only ON_DESTROY is acted on: the owner's whole callback set is removed.
        callbacks.remove(Integer.valueOf(lifecycleOwner.hashCode()));
    }
}
