/*
 * Parses the activity task list from touch point 11 in a map of touch points. Each task is stamped
 * with that touch point's id, name, launch plan and AB versions, and one receive event is logged
 * per task. It then syncs the server clock, starts the midnight scheduler and fetches the pendant
 * manager. Next it sets the storage key names on the task manager. It opens the "video_time_task"
 * repo in KevaCacheManager, whose gets and puts return defaults or do nothing for repos that were
 * never opened, and only then hands the list to loadTasks. Any exception is logged and ends the
 * load.
 */
package app.feed;

import android.util.Log;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.service.impl.ServerClockServiceImpl;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ActivityTaskLoader {
    /**
     * Set from key 11 on every call, so it is null when the map has no such key.
     */
    public TouchPoint touchPoint;
    public List<TouchPointActivityTask> tasks;

    public final void load(HashMap<Integer, TouchPoint> touchPoints) {
        try {
            // Only key 11 is read. A missing entry returns before tasks is assigned, so tasks
            // keeps whatever an earlier call left there.
            TouchPoint taskTouchPoint = touchPoints.get(11);
            this.touchPoint = taskTouchPoint;
            if (taskTouchPoint == null) {
                return;
            }
            Gson gson = GsonHolder.getInstance().getGson();
            // The type token must yield TouchPointActivityTask elements, or the loop below throws
            // ClassCastException and the catch ends the load.
            Object list = gson.fromJson(this.touchPoint.data, new PushItemListType().getType());
            this.tasks = (List<TouchPointActivityTask>) list;
            List<TouchPointActivityTask> tasksList = this.tasks;
            // A null or empty list logs nothing but still goes on to the manager setup below.
            if (tasksList != null && !tasksList.isEmpty()) {
                Iterator<TouchPointActivityTask> iterator = tasksList.iterator();
                while (iterator.hasNext()) {
                    TouchPointActivityTask task = iterator.next();
                    task.priority = this.touchPoint.touchpointId;
                    task.label = this.touchPoint.touchpointName;
                    Integer launchPlanId = this.touchPoint.launchPlanId;
                    // A null launch plan becomes -1. The same fallback is used for every touch
                    // point model in this package.
                    task.limit = launchPlanId != null ? launchPlanId.intValue() : -1;

                    String versions = this.touchPoint.abVersions;
                    if (versions == null) {
                        versions = "";
                    }
                    task.source = versions;

                    String eventName = "receive_activity_task_request";

                    EventParams eventParams = new EventParams();
                    eventParams.put("task_type", task.taskType);
                    eventParams.put("task_key", task.taskKey);
                    eventParams.put("is_auto", Boolean.valueOf(task.autoStart));
                    eventParams.put("task_time", task.time);
                    eventParams.put("task_count", task.taskCount);
                    AppLogEventTracker.logMap(eventName, eventParams.params);
                }
            }
            ConfigAccessor.getConfig();

            // May be null; it is passed to loadTasks unchanged.
            List<TouchPointActivityTask> taskList = this.tasks;
            ServerClockServiceImpl.getInstance().sync();

            ActivityTaskMidnightScheduler.init();

            PendantManagerHolder.getPendantManager();

            // The key names are set on the provider's manager before loadTasks is called with the
            // list.
            ActivityTaskManager taskManager = TaskConfigProvider.get();
            taskManager.repoKey = "video_time_task";
            taskManager.timeKey = "background_task_time";
            taskManager.countKey = "";
            taskManager.dateKey = "background_task_date";
            taskManager.flagKey = "has_active_manually";

            Keva.getRepo("video_time_task");
            KevaCacheManager.instance.openRepo("video_time_task");
            taskManager.loadTasks(taskList);
        } catch (Exception e) {
            Log.e("ActivityTaskLoader", "Failed to load activity tasks", e);
        }
    }
}
