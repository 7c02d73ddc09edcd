/*
 * Stores lists of LocalPushEntry in a lazily created Keva instance as string arrays of "id@time"
 * keys, and erases the per-entry value kept under the same key. Reads parse each string, writes
 * re-serialize the whole list, and removeFromList performs a read-modify-write.
 */
package app.feed;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送列表存储
 * 管理本地推送的保存列表和展示列表
 */
public final class PushListStore {

    /**
     * Created on the first getKeva call and cast to Keva there.
     */
    public static final LazyFactoryValue kevaLazy = LazyFactory.create(IndexedLazyValueTable.getArray(46));

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    /**
     * 从指定键值获取推送列表
     *
     * @param key 列表键名（如 "saved_push" 或 "showing_push"）
     * @return 推送条目列表
     */
    public static List<LocalPushEntry> getPushList(String key) {
        // A missing key yields an empty array, and so an empty list.
        String[] entries = getKeva().getStringArray(key, new String[0]);
        List<LocalPushEntry> result = new ArrayList<>();
        for (String entry : entries) {
            LocalPushEntry parsed = PushKeyParser.parse(entry);
            // Strings that cannot be parsed are dropped, so the next save of this list rewrites it
            // without them.
            if (parsed != null) {
                result.add(parsed);
            }
        }
        return result;
    }

    /**
     * 移除指定的推送条目
     *
     * @param entry 要移除的推送条目
     */
    public static void removePush(LocalPushEntry entry) {
        getKeva().erase(entry.toString());
    }

    /**
     * 保存推送条目列表到指定键值
     *
     * @param key 列表键名
     * @param list 推送条目列表
     */
    public static void savePushList(String key, List<LocalPushEntry> list) {
        // The returned size only presizes the ArrayList; every entry is still written.
        int maxSize = CollectionSizeHintUtils.limitSize(list, 10);
        List<String> strings = new ArrayList<>(maxSize);
        for (LocalPushEntry entry : list) {
            strings.add(entry.toString());
        }
        String[] array = strings.toArray(new String[0]);
        getKeva().storeStringArray(key, array);
    }

    /**
     * 从指定列表中移除某个推送条目
     *
     * @param key 列表键名
     * @param entry 要移除的推送条目
     * @return 移除成功返回 true
     */
    public static boolean removeFromList(String key, LocalPushEntry entry) {
        List<LocalPushEntry> list = getPushList(key);
        // Removes only the first entry equal in both id and time; the list is saved again even
        // when nothing was removed.
        boolean removed = list.remove(entry);
        savePushList(key, list);
        return removed;
    }
}
