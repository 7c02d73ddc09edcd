/*
 * Singleton that forwards the ZeroRatingEntranceManager calls to a volatile static delegate which
 * may be unset. Every method reads the delegate into a local once, so a concurrent change between
 * the null check and the call cannot cause a null dereference. With no delegate, void calls do
 * nothing, boolean queries return false, getSyncInterval returns 0 and object getters return null.
 * isReady reports whether a delegate is present.
 */
package app.feed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ManagerProxy implements ZeroRatingEntranceManager {
    /**
     * Set elsewhere; volatile so that every thread sees the latest assignment.
     */
    public static volatile ZeroRatingEntranceManager delegate;
    public static final ManagerProxy INSTANCE = new ManagerProxy();
    /**
     * Resolved lazily from the factory table on the first getService call.
     */
    public static final LazyFactoryValue lazyService = LazyFactory.create(IndexedLazyValueTable.getItem(272));

    public static ConfigModel getService() {
        // The cast assumes the lazy value is a ConfigModel.
        return (ConfigModel) lazyService.getValue();
    }

    public static WeakReference<Context> getContextRef() {
        ZeroRatingEntranceManager del = delegate;
        // Yields a reference only when the delegate is a ZeroRatingManagerImpl; any other
        // implementation gives null.
        ZeroRatingManagerImpl zrImpl = del != null ? (ZeroRatingManagerImpl) ((del instanceof ZeroRatingManagerImpl) ? del : null) : null;
        if (zrImpl != null) {
            return zrImpl.contextRef;
        }
        return null;
    }

    /**
     * Static shortcut with the same result as getKevaStore.
     */
    public static DataFreeService currentSettings() {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            return del.getKevaStore();
        }
        return null;
    }

    /**
     * Static shortcut with the same result as getJobSet.
     */
    public static DataFreeHost currentTracker() {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            return del.getJobSet();
        }
        return null;
    }

    /**
     * InAppPushPresenter checks this to decide between showing now and deferring.
     */
    public static boolean isReady() {
        return delegate != null;
    }

    @Override
    public final long getSyncInterval() {
        ZeroRatingEntranceManager del = delegate;
        // An unset delegate reads as an interval of 0.
        return del != null ? del.getSyncInterval() : 0L;
    }

    @Override
    public final List<EntranceInfo> getEntrancesByType(EntranceType type) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            // Returns null, not an empty list, when no delegate is present, so callers must check.
            return del.getEntrancesByType(type);
        }
        return null;
    }

    @Override
    public final List<EntranceInfo> getEntrancesByIds(List<? extends EntranceId> list) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            return del.getEntrancesByIds(list);
        }
        return null;
    }

    @Override
    public final void setSyncInterval(long interval) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.setSyncInterval(interval);
        }
    }

    @Override
    public final void addEntrance(EntranceInfo entrance) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.addEntrance(entrance);
        }
    }

    @Override
    public final void init(Context context, FetchTrigger trigger) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            // Initialisation is skipped entirely while no delegate is set.
            del.init(context, trigger);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.setEnabled(enabled);
        }
    }

    @Override
    public final boolean isSignalTowerShown(EntranceSource source) {
        ZeroRatingEntranceManager del = delegate;
        // False both when no delegate is present and when the delegate says no.
        return del != null && del.isSignalTowerShown(source);
    }

    @Override
    public final void removeEntrancesByType(EntranceType type) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.removeEntrancesByType(type);
        }
    }

    @Override
    public final void removeEntrance(EntranceInfo entrance) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.removeEntrance(entrance);
        }
    }

    @Override
    public final void removeEntrancesByIds(List<? extends EntranceId> list) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.removeEntrancesByIds(list);
        }
    }

    @Override
    public final void setShowing(boolean showing) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.setShowing(showing);
        }
    }

    @Override
    public final boolean isEnabled() {
        ZeroRatingEntranceManager del = delegate;
        // A missing delegate reads as disabled.
        return del != null && del.isEnabled();
    }

    @Override
    public final void clearEntrancesByType(EntranceType type) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.clearEntrancesByType(type);
        }
    }

    @Override
    public final void setEntrances(List<EntranceInfo> list) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.setEntrances(list);
        }
    }

    @Override
    public final void setFreeModeEnabled(boolean enabled) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.setFreeModeEnabled(enabled);
        }
    }

    @Override
    public final boolean isFreeModeEnabled() {
        ZeroRatingEntranceManager del = delegate;
        // A missing delegate reads as free mode off.
        return del != null && del.isFreeModeEnabled();
    }

    @Override
    public final DataFreeService getKevaStore() {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            return del.getKevaStore();
        }
        return null;
    }

    @Override
    public final void setActivities(List<EntranceInfo> list) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.setActivities(list);
        }
    }

    @Override
    public final void setCarrierStore(boolean carrier) {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.setCarrierStore(carrier);
        }
    }

    @Override
    public final DataFreeHost getJobSet() {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            return del.getJobSet();
        }
        return null;
    }

    @Override
    public final String getUserId() {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            // Null whenever no delegate is present, just like the other object getters.
            return del.getUserId();
        }
        return null;
    }

    @Override
    public final String getDeviceId() {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            return del.getDeviceId();
        }
        return null;
    }

    @Override
    public final void reset() {
        ZeroRatingEntranceManager del = delegate;
        if (del != null) {
            del.reset();
        }
    }

    @Override
    public final void release() {
        ZeroRatingEntranceManager del = delegate;
        // Release is forwarded too; the delegate field itself is left unchanged.
        if (del != null) {
            del.release();
        }
    }
}
