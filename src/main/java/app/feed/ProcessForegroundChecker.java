/*
 * Reports whether this process is at foreground importance, looking it up in the ActivityManager's
 * running processes and caching the answer in a static int.
 */
package app.feed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class ProcessForegroundChecker {
    public static int cachedForeground;

    static {
        ProcessForegroundChecker.cachedForeground = -1;
    }

    // 出错或找不到当前进程时按前台处理
    public static boolean isAppForeground(Context context) {
        // -1 means not yet known, 1 foreground, 0 background; a set value is returned without any
        // new lookup.
        if(cachedForeground != -1) return cachedForeground == 1;

        boolean result = true;

        try {
            int myPid = android.os.Process.myPid();
            Object service = context.getSystemService("activity");
            // A missing service, or a null process list, throws here and is caught below.
            if(service == null) throw new NullPointerException("");

            List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) service).getRunningAppProcesses();
            Iterator iterator = processes.iterator();
            while(iterator.hasNext()) {
                Object obj = iterator.next();
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) obj;
                if(info.pid == myPid) {
                    int importance = info.importance;
                    // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; the cache is written
                    // only when this process is found.
                    result = (importance == 100);
                    cachedForeground = result ? 1 : 0;
                    return cachedForeground == 1;
                }
            }

        } catch(Throwable e) {
        }

        return true;
    }
}
