package app.feed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lego's service tasks, known by name, queued per TaskType (filled in by Lego.init). The service
 * stages take the names out one at a time; start (also load) marks a name started, which takes it
 * out of the queues, and unregister marks it done.
 */
public final class ProviderTaskRegistry {
    public Context context;
    public final Map<TaskType, List<String>> tasksByType = new HashMap<>();
    private final List<String> started = new ArrayList<>();

    public synchronized boolean hasTaskName(TaskType type) {
        return !tasksByType.get(type).isEmpty();
    }

    public boolean hasKeys(TaskType type) {
        return hasTaskName(type);
    }

    /** Takes the next name of the type, marking it started; null when none waits. */
    public synchronized String pollTaskName(TaskType type) {
        List<String> names = tasksByType.get(type);
        if (names.isEmpty()) {
            return null;
        }
        String name = names.remove(0);
        started.add(name);
        return name;
    }

    public String nextKey(TaskType type) {
        return pollTaskName(type);
    }

    /** A copy of the waiting names of the type, so the caller may start them while iterating. */
    public synchronized List<String> getTaskNames(TaskType type) {
        return new ArrayList<>(tasksByType.get(type));
    }

    public List<String> keysOf(TaskType type) {
        return getTaskNames(type);
    }

    public synchronized void start(String name) {
        for (List<String> names : tasksByType.values()) {
            names.remove(name);
        }
        if (!started.contains(name)) {
            started.add(name);
        }
    }

    public void load(String key) {
        start(key);
    }

    public synchronized void unregister(String name) {
        started.remove(name);
    }
}
