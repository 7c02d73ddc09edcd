package app.feed;

import java.util.List;

/**
 * A TaskBuilder under the names the start-up code adds tasks with.
 */
public class TaskChain extends TaskBuilder {
    public final TaskBuilder add(LegoTaskInfo task) {
        return addTask(task);
    }

    public final TaskBuilder addLegoTask(LegoTaskInfo task) {
        return addTask(task);
    }

    public final TaskBuilder addAll(List<? extends LegoTaskInfo> tasks) {
        return addTasks(tasks);
    }
}
