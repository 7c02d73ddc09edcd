/*
 * Keeps process-wide static records of popups: register stores a weak reference to the live popup
 * and its bundle keyed by toastId, dismissAll closes the live ones, and restore rebuilds unexpired
 * bundles on a new Activity or Dialog with their remaining time. The id map survives dismissAll,
 * so restore can redraw popups that dismissAll closed.
 */
package app.feed;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Manager for tracking and restoring active toasts.
 */
public final class ToastManager {

    /**
     * Insertion-ordered, so restore shows bundles in registration order; a repeated id replaces
     * the earlier bundle while keeping its place.
     */
    public static final Map<Integer, BundleProvider> toastsById = new LinkedHashMap<>();
    /**
     * Weak references let a popup be collected while listed; dismissAll skips cleared entries.
     */
    public static final Set<WeakReference<BasePopupContent<?>>> activeToasts = new LinkedHashSet<>();

    /**
     * Register a toast for restoration tracking.
     */
    public static void register(BasePopupContent<?> toast) {
        activeToasts.add(new WeakReference<>(toast));
        toastsById.put(toast.bundle.baseBundle().toastId, toast.bundle);
    }

    /**
     * Dismiss all active toasts and clear tracking.
     */
    public static void dismissAll() {
        Iterator<WeakReference<BasePopupContent<?>>> iterator = activeToasts.iterator();
        while (iterator.hasNext()) {
            BasePopupContent<?> toast = iterator.next().get();
            if (toast != null) {
                toast.bundle.baseBundle().restorable = false;
                toast.dismiss();
            }
        }
        activeToasts.clear();
    }

    /**
     * Show the tracked toasts that have not expired yet on the given Activity or Dialog,
     * dropping the expired ones.
     */
    public static void restore(Object context) {
        Iterator<Map.Entry<Integer, BundleProvider>> iterator = toastsById.entrySet().iterator();
        while (iterator.hasNext()) {
            BundleProvider bundleProvider = iterator.next().getValue();
            long currentTimeMillis = System.currentTimeMillis();
            ToastBaseBundle toastBaseBundle = bundleProvider.baseBundle();
            Long expiresAt = toastBaseBundle.expiresAt;

            // A null or non-positive expiresAt counts as expired, as does reaching it;
            // iterator.remove drops the entry without breaking the loop.
            if (expiresAt == null || expiresAt <= 0 || currentTimeMillis >= expiresAt) {
                iterator.remove();
            } else {
                // Example: expiresAt 10,000 and now 8,800 give a 1,200 ms duration; countingDown
                // is cleared on the stored bundle itself.
                toastBaseBundle.countingDown = false;
                toastBaseBundle.duration = expiresAt - currentTimeMillis;

                // Contexts other than an Activity or Dialog show nothing but keep unexpired
                // entries for a later call.
                if (context instanceof Activity) {
                    if (bundleProvider instanceof ToastBundle) {
                        AnchoredPopupToastBuilder tuxToastBuilder = new AnchoredPopupToastBuilder((Activity) context);
                        // The builder's fresh bundle is replaced with the stored one, keeping its
                        // id, text and new duration.
                        tuxToastBuilder.bundle = (ToastBundle) bundleProvider;
                        tuxToastBuilder.show();
                    } else if (bundleProvider instanceof TuxCenterToastBundle) {
                        TuxCenterToastHost tuxCenterToastBuilder = new TuxCenterToastHost((Activity) context);
                        tuxCenterToastBuilder.toastBundle = (TuxCenterToastBundle) bundleProvider;
                        tuxCenterToastBuilder.show();
                    }
                } else if (context instanceof Dialog) {
                    if (bundleProvider instanceof ToastBundle) {
                        AnchoredPopupToastBuilder tuxToastBuilder = new AnchoredPopupToastBuilder((Dialog) context);
                        tuxToastBuilder.bundle = (ToastBundle) bundleProvider;
                        tuxToastBuilder.show();
                    } else if (bundleProvider instanceof TuxCenterToastBundle) {
                        TuxCenterToastHost tuxCenterToastBuilder = new TuxCenterToastHost((Dialog) context);
                        tuxCenterToastBuilder.toastBundle = (TuxCenterToastBundle) bundleProvider;
                        tuxCenterToastBuilder.show();
                    }
                }
            }
        }
    }
}
