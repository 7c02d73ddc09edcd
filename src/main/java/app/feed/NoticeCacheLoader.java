/*
 * Singleton Callable that restores notice state from the repository. It reads group attributes
 * from the keva_name_notice_attr JSON and inbox filters from the keva_name_group_filter JSON, then
 * sends a filter-changed notice with isInit true. NoticeManager's static initializer schedules it.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NoticeCacheLoader<V> implements Callable {
    public static final NoticeCacheLoader INSTANCE = new NoticeCacheLoader<>();

    @Override
    public final Object call() {
        String str;
        String str2;
        str = NoticeManager.noticeRepo.getString("keva_name_notice_attr", "");
        str2 = NoticeManager.noticeRepo.getString("keva_name_group_filter", "");
        try {
            // Fills the attribute map only while it is empty, so attributes that updateGroupAttrs
            // has already put are not overwritten by the cache.
            if (NoticeManager.groupAttrs.isEmpty()) {
                Map map = (Map) AppGsonConverter.getInstance().fromJson(str, new NoticeGroupMapTokenA().getType());
                if (map == null) {
                    map = new LinkedHashMap<>();
                }
                NoticeManager.groupAttrs.putAll(map);
            }
        } catch (Exception e) {
            // A failure here is printed, and the filter cache is still loaded.
            e.printStackTrace();
        }

        try {
            if (NoticeManager.filters.isEmpty()) {
                List<NoticeInboxFilter> list2 = (List<NoticeInboxFilter>) AppGsonConverter.getInstance().fromJson(str2, new NoticeGroupMapTokenB().getType());
                NoticeManager.filters = list2 == null ? new ArrayList<NoticeInboxFilter>() : list2;
            }
            Collection collection = NoticeManager.filters;
            // An empty or null list, including the initial shared empty list, is replaced with a
            // fresh ArrayList.
            if (collection == null || collection.isEmpty()) {
                NoticeManager.filters = new ArrayList<NoticeInboxFilter>();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // This runs even when both parses failed.
        NoticeManager.notifyFilterChanged(true);

        return Unit.INSTANCE;
    }
}
