package app.feed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Preloads a group of creation tool pages for the record page's activity, so the pages the user
 * is about to open come from the layout cache. This one takes the record overlays (prop, beauty,
 * duet, filter panels); RecordAuxSpeedPreloadTask..4 take the later groups. The pages are opened on the
 * main thread; nothing happens once the activity is gone or finishing.
 */
public class SpeedPreloadTask extends PerformanceTask {
    private final WeakReference<Activity> activityRef;
    private final List<String> pages;
    private final String taskName;

    public SpeedPreloadTask(Activity activity) {
        this(activity, ToolPageRegistry.recordOverlayPages, "speed_preload_record_overlay");
    }

    protected SpeedPreloadTask(Activity activity, List<String> pages, String taskName) {
        this.activityRef = new WeakReference<>(activity);
        this.pages = pages;
        this.taskName = taskName;
    }

    @Override
    public void execute() {
        mainHandler.post(() -> {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                ToolPageRegistry.dispatchActivityPages(pages, activity);
            }
        });
    }

    @Override
    public String getTaskName() {
        return taskName;
    }
}
