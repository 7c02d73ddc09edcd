/*
 * Keeps notice badge state in static fields: group attributes keyed by group, the inbox filter
 * list, a repository for persistence and a lazy list of excluded groups. Class loading schedules
 * NoticeCacheLoader to restore the cache. updateGroupAttrs merges incoming notice counts,
 * schedules NoticeCacheSaver and sends a change notice. setFilters tags each filter and schedules
 * saving the list. getShowNumGroups lists the groups whose badges show a number.
 */
package app.feed;

import tasks.NoticeCallable;
import Y.ACallableS4S0100000_1;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.notice.api.NoticeCount;
import com.ss.android.ugc.aweme.notice.api.NoticeGroupAttrs;
import com.ss.android.ugc.aweme.notice.api.NoticeList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class NoticeManager {
    /**
     * As a ConcurrentHashMap, it throws on put when a group key or value is null.
     */
    public static final ConcurrentHashMap<Integer, NoticeGroupAttrs> groupAttrs;
    /**
     * Starts as the shared empty list and is replaced, not edited, by the cache loader and by
     * setFilters.
     */
    public static List<NoticeInboxFilter> filters;
    public static final Keva noticeRepo;
    public static final LazyFactoryValue filteredGroupsLazy;

    static {
        groupAttrs = new ConcurrentHashMap<Integer, NoticeGroupAttrs>();
        filters = EmptyItemList.INSTANCE;
        noticeRepo = KevaImpl.getRepo("keva_notice_count", 0);
        filteredGroupsLazy = LazyFactory.create(StringTable.get(754));
        // Scheduled last, after the fields the loader uses are set.
        TaskExecutor.execute(NoticeCacheLoader.INSTANCE, TaskExecutor.executor, null);
    }

    public static void updateGroupAttrs(NoticeList noticeList) {
        Iterable items = noticeList.items;
        if (items != null) {
            // drop the groups that are filtered out
            Collection collection = new ArrayList<>();
            for (Object item : items) {
                NoticeCount count = (NoticeCount) item;
                // Checks the excluded-group list for each item; a group in that list gets no
                // attributes.
                if (!((List) filteredGroupsLazy.getValue()).contains(count.group)) {
                    collection.add(item);
                }
            }
            for (NoticeCount count : (List<NoticeCount>) collection) {
                Integer clearOccasion = count.clearOccasion;
                // A missing clearOccasion falls back to Normal, and any other value is used as an
                // ordinal. So 0 picks the first constant, and a value past the last constant
                // throws ArrayIndexOutOfBoundsException.
                NotificationJumpType jumpType = NotificationJumpType.values()[clearOccasion != null
                        ? clearOccasion.intValue() : NotificationJumpType.Normal.ordinal()];
                Integer showType = count.showType;
                BadgeShowType badgeShowType = BadgeShowType.values()[showType != null
                        ? showType.intValue() : BadgeShowType.ShowDefault.ordinal()];
                // A later entry for the same group replaces an earlier one; groups absent from
                // this list keep their old attributes.
                groupAttrs.put(count.group, new NoticeGroupAttrs(jumpType, badgeShowType));
            }
            // Saving is scheduled whenever items is non-null, even if every group was filtered
            // out. The change notice below is sent in every case.
            TaskExecutor.execute(NoticeCacheSaver.INSTANCE, TaskExecutor.executor, null);
        }
        notifyFilterChanged(false);
    }

    /**
     * Each filter gets extraFlags based on how its filterType compares with the NoticeFilterType
     * constants minus one. For example, a type equal to FilterFollow - 1 gets 7, and an unmatched
     * type gets 0. No change notice is sent here.
     */
    public static void setFilters(List<NoticeInboxFilter> newFilters) {
        for (NoticeInboxFilter u : newFilters) {
            int type = u.filterType;
            if (type == NoticeFilterType.FilterLike - 1) {
                u.extraFlags = 3;
            } else {
                if (type == NoticeFilterType.FilterFollow - 1)
                    u.extraFlags = 7;
                else if (type == NoticeFilterType.FilterMention - 1)
                    u.extraFlags = 26;
                else if (type == NoticeFilterType.FilterComment - 1)
                    u.extraFlags = 44;
                else if (type == NoticeFilterType.FilterTimelineAll - 1)
                    u.extraFlags = 36;
                else if (type == NoticeFilterType.FilterFromTiktok - 1)
                    u.extraFlags = 37;
                else
                    u.extraFlags = 0;
            }
        }
        // The caller's list object itself becomes the shared filter list, so later changes by the
        // caller show through.
        filters = newFilters;
        // Schedules a task on the shared executor that receives the new list.
        TaskExecutor.execute(new ACallableS4S0100000_1(newFilters, 133), TaskExecutor.executor, null);
    }

    public static void notifyFilterChanged(boolean isInit) {
        // isInit is true only from the cache loader; updateGroupAttrs passes false.
        TaskExecutor.execute(new NoticeCallable(isInit, 1), TaskExecutor.executor, null);
    }

    /**
     * Copies the matching entries into an ordered map and returns its keys as a list. The order
     * follows the concurrent map's iteration, not insertion.
     */
    public static List<Integer> getShowNumGroups() {
        Map map = groupAttrs;
        Map showNumAttrs = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((NoticeGroupAttrs) entry.getValue()).showType == BadgeShowType.ShowNum) {
                showNumAttrs.put(entry.getKey(), entry.getValue());
            }
        }
        return CollectionReadUtils.toList(showNumAttrs.keySet());
    }
}
