/*
 * Holds the DM-permission popup state. It has a lazily opened repository with keys for the show
 * count, the MAF flag and the last show time, plus static slots shared with the dismiss listener.
 */
package app.feed;

import com.bytedance.keva.Keva;

import java.lang.ref.WeakReference;

public final class DMPermissionState {
    public static DMPermissionState instance;
    public static PopupTriggerScene dmPermissionSetting;
    public static WeakReference<DMPermissionDialog> popupDialogRef;
    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    public volatile boolean popupShowing;
    public final String tag;
    public final LazyFactoryValue kevaLazy;
    public final String showCountKey;
    public final String mafSetKey;
    public final String lastShowTimeKey;

    public DMPermissionState(String tag) {
        this.tag = tag;
        this.kevaLazy = LazyFactory.create(new LazyInitializer(this, 397));
        this.showCountKey = "dm_permission_popup_show_count";
        this.mafSetKey = "dm_permission_set_maf";
        this.lastShowTimeKey = "dm_permission_last_show_popup_time";
    }

    public final Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    /**
     * Returns 0 when the count has never been stored.
     */
    public final int getShowCount() {
        return getKeva().getInt(showCountKey, 0);
    }

    public final void markMafSet() {
        getKeva().storeBoolean(mafSetKey, true);
    }
}
