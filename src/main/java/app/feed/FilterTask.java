package app.feed;

import java.io.File;

/**
 * Submitted by InitTask in the main process once the crash drop rules are loaded: it goes over the
 * crash directories written so far and drops those whose record a drop rule matches (see
 * UrlFilter.matches), so they are never uploaded.
 */
public final class FilterTask implements Runnable {

    public FilterTask(UrlFilter urlFilter) {
    }

    @Override
    public final void run() {
        File crashDir = CrashConfig.getInstance().crashDir;
        File[] records = crashDir == null ? null : crashDir.listFiles();
        if (records == null) {
            return;
        }
        for (File record : records) {
            if (record.isDirectory() && UrlFilter.matches(null, record.getName())) {
                FileUtils.delete(record);
            }
        }
    }
}
