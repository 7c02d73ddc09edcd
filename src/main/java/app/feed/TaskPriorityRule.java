package app.feed;

/**
 * The default rule the boost capabilities report for task priority: priority level, how many
 * tasks it applies to and for how long (ms); 0 means no limit.
 */
public final class TaskPriorityRule {
    public int priority;
    public int limit;
    public long duration;
}
