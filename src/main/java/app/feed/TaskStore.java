/*
 * Keeps UpdateListener lists per access key and channel in nested concurrent maps. addTask and
 * removeTasks are synchronized against each other, while getListeners reads without that lock.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskStore {
    public final Map<String, Map<String, List<UpdateListener>>> cache = new ConcurrentHashMap<>();

    public TaskStore(byte b) {
    }

    public final List<UpdateListener> getListeners(String accessKey, String channel) {
        Map<String, List<UpdateListener>> pair = cache.get(accessKey);
        return pair != null ? pair.get(channel) : null;
    }

    public final synchronized void addTask(String accessKey, String channel, UpdateListener task) {
        Map<String, List<UpdateListener>> pair = cache.get(accessKey);
        List<UpdateListener> taskList;
        // An existing key reuses its channel map and creates the list only for a new channel;
        // otherwise a fresh map and list are made. Both are put back afterwards.
        if (pair != null) {
            taskList = pair.get(channel);
            if (taskList == null) {
                // A synchronized list, because getListeners hands it out outside the store lock.
                taskList = Collections.synchronizedList(new ArrayList<UpdateListener>());
            }
        } else {
            pair = new ConcurrentHashMap<>();
            taskList = Collections.synchronizedList(new ArrayList<UpdateListener>());
        }
        taskList.add(task);
        pair.put(channel, taskList);
        cache.put(accessKey, pair);
    }

    public final synchronized List<UpdateListener> removeTasks(String accessKey, String channel) {
        Map<String, List<UpdateListener>> pair = cache.get(accessKey);
        // Removes and returns the whole list for the channel; the access key's map stays, even if
        // empty.
        return pair != null ? pair.remove(channel) : null;
    }
}
