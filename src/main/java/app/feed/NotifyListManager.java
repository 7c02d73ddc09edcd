/*
 * Keeps an in-memory list of recently posted app notifications, trims it, and stores it as JSON in
 * shared preferences. addNotification removes any record with the same id, sorts with
 * recordComparator, and cancels and drops records from the end of the list that are old or past
 * the count limit. It then appends the new record, serializes the whole list and saves it on a
 * background path. saveNotifyList and loadNotifyList both synchronize on lock, so a preference
 * write and a read do not interleave.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.ugc.aweme.push.manager.DescendingLongComparator;
import com.ss.android.ugc.aweme.push.manager.PushStringCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用通知列表管理器
 * 负责管理应用发出的通知记录，包括添加、保存和读取操作
 */
public final class NotifyListManager {
    // 同步锁对象，保护通知列表的读写
    public static final Object lock = new Object();

    // 通知记录列表
    public static final List<NotifyRecord> notifyRecords = new ArrayList<>();

    // 通知记录比较器
    public static final Comparator<NotifyRecord> recordComparator = DescendingLongComparator.INSTANCE;

    public static volatile boolean isInitialized = false;

    /**
     * 添加应用通知
     * @param notifyId 通知ID
     */
    public static void addNotification(int notifyId) {
        // 移除相同ID的旧通知记录
        Iterator iterator = notifyRecords.iterator();
        // Removes earlier records with this id, so each id appears once, carrying its newest time.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else {
                NotifyRecord record = (NotifyRecord)iterator.next();
                if (record != null) {
                    boolean sameId = record.notifyId == notifyId;
                    if (sameId) {
                        iterator.remove();
                    }
                }
            }
        }

        // 获取当前时间戳
        long currentTime = System.currentTimeMillis();

        // 确保设置缓存单例已创建
        PushSettingsCache.getInstance();
        PushSettingsCache.getInstance();
        PushSettingsCache.getInstance();

        // 通知过期时间阈值：30分钟
        long overlapTime = 1800000;
        // Only indexes 0 to 3 can survive the trim, so at most five records remain once the new
        // one is added.
        int maxCount = 4;

        // Any exception from sorting or trimming is swallowed, and the new record is still
        // appended and saved.
        try {
            // 清理过期或超出数量限制的通知记录
            if (notifyRecords.size() > 1) {
                Collections.sort(notifyRecords, recordComparator);
                // Walks from the last index down to 1, so index 0 is kept even when it is old, and
                // stops at the first record that is both recent and below maxCount. With six
                // recent records, i=5 and i=4 are removed and i=3 breaks, leaving four.
                for (int i = notifyRecords.size() - 1; i > 0; --i) {
                    // 当通知记录时间距离当前时间超过半小时，或索引达到最大限制时，移除该记录
                    NotifyRecord record = notifyRecords.get(i);
                    long diff = currentTime - record.notifyTime;
                    if (diff <= overlapTime && i < maxCount) {
                        break;
                    }
                    // 移除记录并取消对应通知
                    notifyRecords.remove(i);
                    // The record is removed before the cancel call, and a failed cancel is
                    // swallowed, so trimming continues.
                    try {
                        NotificationCanceller.getCanceller()
                                .cancel("app_notify_ame", record.notifyId);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }

        // 将新通知添加到记录列表
        List<NotifyRecord> temp = notifyRecords;
        long current = System.currentTimeMillis();
        // Reads the clock again, so the stored time can be slightly later than the currentTime
        // used for trimming.
        temp.add(new NotifyRecord(notifyId, current));

        // 将通知记录序列化为JSON并保存
        try {
            JSONArray jsonArray = new JSONArray();
            // Every record, including the new one, is written as an object with "id" and "time".
            for (NotifyRecord record : temp) {
                JSONObject json = new JSONObject();
                json.put("id", record.notifyId);
                json.put("time", record.notifyTime);
                jsonArray.put(json);
            }

            String jsonString = jsonArray.toString();

            // Both branches save the same JSON string; ConfigChecker.check only decides which
            // executor runs the save.
            if (ConfigChecker.check()) {
                // 异步保存通知列表
                TaskExecutor.submit(new PushStringCallable(jsonString), ExecutorProvider.getDefaultExecutor(), null);
            } else {
                // 后台异步保存
                BaseTask.enqueue(new SaveNotifyListTask(jsonString, (byte)0));
            }
        } catch (Exception e) {
            // 序列化过程中的异常被静默处理
        }
    }

    /**
     * 保存通知列表到持久化存储
     * @param context 应用上下文
     * @param notifyList 通知列表JSON字符串
     */
    public static void saveNotifyList(Context context, String notifyList) {
        synchronized (lock) {
            // 获取共享偏好设置文件
            String fileName = "app_notify_info";
            int mode = Context.MODE_PRIVATE;
            SharedPreferences prefs = ConfigPrefs.get(context, fileName, mode);

            // 将通知列表存储到共享偏好设置
            String key = "notify_list";
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            prefs.edit().putString(key, notifyList).apply();
        }
    }

    /**
     * 从持久化存储加载通知列表
     * @param context 应用上下文
     * @return 通知列表JSON字符串，如果不存在则返回null
     */
    public static String loadNotifyList(Context context) {
        synchronized (lock) {
            // 获取共享偏好设置文件
            String fileName = "app_notify_info";
            int mode = Context.MODE_PRIVATE;
            SharedPreferences prefs = ConfigPrefs.get(context, fileName, mode);

            // 返回存储的通知列表
            String key = "notify_list";
            // Returns null if nothing has been saved yet.
            return prefs.getString(key, null);
        }
    }
}
