package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Installed as Lego.taskListener under the performance auto-test: keeps the start time of each task
 * still running and the duration of each finished one, by task key.
 */
public final class DebugTaskHook implements LegoTaskListener {
    public static final DebugTaskHook INSTANCE = new DebugTaskHook();

    public final Map<String, Long> running = new ConcurrentHashMap<>();
    public final Map<String, Long> durations = new ConcurrentHashMap<>();

    private DebugTaskHook() {
    }

    @Override
    public void onTaskStart(LegoTaskInfo task) {
        running.put(task.getKey(), System.currentTimeMillis());
    }

    @Override
    public void onTaskEnd(LegoTaskInfo task) {
        Long start = running.remove(task.getKey());
        if (start != null) {
            durations.put(task.getKey(), System.currentTimeMillis() - start);
        }
    }
}
