/*
 * ExitInfoCollector sorts with this so its scan meets the newest exits first and stops at the
 * first stale one.
 */
package app.feed;

import android.app.ApplicationExitInfo;

import java.util.Comparator;

public final class TimestampComparator implements Comparator<ApplicationExitInfo> {

    @Override
    public final int compare(ApplicationExitInfo info1, ApplicationExitInfo info2) {
        // 按时间戳降序
        return Long.compare(info2.getTimestamp(), info1.getTimestamp());
    }
}
