/*
 * Coordinates entrance visibility for each EntranceSource: showOrHide reports the change at once,
 * updates the registered EntranceHost, and posts a delayed message that VisibilityHandler turns
 * into listener callbacks on the main thread. Entrance data is looked up by type, from
 * EntranceStore for stable types and from ManagerProxy for unstable ones. Hosts and listeners live
 * in lazily created concurrent collections reached through static accessors.
 */
package app.feed;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 入口管理器
 *
 * 管理各个 EntranceSource 的入口视图,处理显隐过渡。
 */
public final class EntranceManager {
    /**
     * Bound to the main looper in the static block, so listener callbacks run on the main thread
     * whichever thread calls showOrHide.
     */
    public static final VisibilityHandler handler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        handler = new VisibilityHandler(mainLooper);
        views = LazyFactory.create(IndexedLazyValueTable.getEntry(275));
        listeners = LazyFactory.create(IndexedLazyValueTable.getEntry(276));
    }

    //显隐状态
    public static void showOrHide(EntranceSource source, EntranceVisibility visibility,
                                          View.OnClickListener clickListener) {
        //清理 Handler 中的 62130 + source.ordinal() 旧事件，避免重复调度
        handler.removeMessages(62130 + source.ordinal());
        //发送新的显隐事件
        Message msg = new Message();
        // Because the pending message with the same what is removed first, calls within 300 ms
        // collapse into one listener callback for the last visibility. FEED_SIGNAL_TOWER (ordinal
        // 0) uses 62130 and PROFILE_SIGNAL_TOWER uses 62131, so the two sources never cancel each
        // other's messages.
        msg.what = 62130 + source.ordinal();
        msg.arg1 = source.ordinal();
        msg.arg2 = visibility.ordinal();
        handler.sendMessageDelayed(msg, 300L);
        // 根据显隐状态确定上报的动作类型
        ClientActionType action;
        if(visibility==EntranceVisibility.HIDE){
            action = ClientActionType.ACTION_TYPE_DISMISS;
        }else {
            action = ClientActionType.ACTION_TYPE_SHOW;
        }
        // Reporting and the host update happen without delay, so every call reports even when its
        // listener message is later replaced.
        EntranceInfo entrance = findEntrance(source);
        //如果入口信息不为空则上报
        if (entrance != null) {
            DataFreeReporter.reportEntranceAction(action, entrance);
        }
        // 更新入口宿主的显隐状态
        EntranceHost host = getViews().get(source);
        // A source with no registered host is still reported, and its listeners are still
        // notified.
        if (host != null) {
            host.updateVisibility(visibility,clickListener);
        }
    }

    public static final EntranceManager INSTANCE = new EntranceManager();

    /** The entrances of that type: stable types from EntranceStore, unstable ones from ManagerProxy. */
    public final List<EntranceInfo> getEntrancesByType(EntranceType type) {
        // Stable types are checked first, so a code present in both sets is read from
        // EntranceStore; a type in neither set yields null.
        if (EntranceTypeCompanion.getStableEntranceTypes().contains(type.code)) {
            return EntranceStore.INSTANCE.getEntrancesByType(type);
        }
        if (EntranceTypeCompanion.getUnstableEntranceTypes().contains(type.code)) {
            return ManagerProxy.INSTANCE.getEntrancesByType(type);
        }
        return null;
    }

    /** Every stable entrance, as EntranceStore keeps it. */
    public static List<EntranceInfo> getEntranceList() {
        return EntranceStore.INSTANCE.getEntranceList();
    }

    public static EntranceInfo findEntrance(EntranceSource source) {
        EntranceType type;
        // 根据入口来源选择入口类型
        if (source == EntranceSource.FEED_SIGNAL_TOWER) {
            type = EntranceType.ENTRANCE_TYPE_PENDANT;
        } else {
            type = EntranceType.ENTRANCE_TYPE_ME_TAB_ICON;
        }

        if (EntranceTypeCompanion.getStableEntranceTypes().contains(type.code)) {
            List<EntranceInfo> list = EntranceStore.INSTANCE.getEntrancesByType(type);
            // A null list gives null; otherwise CollectionReadUtils.firstOrNull picks the single
            // entrance used for reporting.
            return list != null ? (EntranceInfo) CollectionReadUtils.firstOrNull(list) : null;
        } else if (EntranceTypeCompanion.getUnstableEntranceTypes().contains(type.code)) {
            List<EntranceInfo> list = ManagerProxy.INSTANCE.getEntrancesByType(type);
            return list != null ? (EntranceInfo) CollectionReadUtils.firstOrNull(list) : null;
        } else {
            return null;
        }
    }


    public static ConcurrentHashMap<EntranceSource, EntranceHost> getViews() {
        // The cast assumes the lazy value was created as a ConcurrentHashMap keyed by source.
        return (ConcurrentHashMap) views.getValue();
    }

    /**
     * The CopyOnWriteArrayList lets VisibilityHandler iterate a snapshot while listeners are added
     * or removed.
     */
    public static CopyOnWriteArrayList<EntranceVisibilityListener> getListeners() {
        return (CopyOnWriteArrayList) listeners.getValue();
    }


    /**各入口来源对应的入口宿主*/
    public static final LazyFactoryValue views;

    /**显隐监听列表*/
    public static final LazyFactoryValue listeners;


}
