/*
 * Wraps a Runnable with a priority and a delay so that TaskDispatcher can schedule it. Running it
 * does nothing once it is cancelled or when the Runnable is null.
 */
package app.feed;

public final class PriorityTask extends BaseOrderedTask {
    public final Priority priority;
    public final Runnable task;

    public PriorityTask(String taskId, Priority priority2, int delay, Runnable o) {
        this.priority = priority2;
        StringUtils.check(taskId);
        this.delay = delay;
        this.task = o;
    }

    public final Priority getPriority() {
        return this.priority;
    }

    public final int getOrder() {
        return this.order;
    }

    public final BaseOrderedTask setOrder(int i) {
        return super.setOrder(i);
    }

    /**
     * Higher priority sorts first, a null priority counts as NORMAL, and equal priorities fall
     * back to the smaller order; for example, HIGH against NORMAL gives 1 − 2 = −1.
     */
    public final int compareTo(Prioritized prioritized) {
        Priority trick = this.priority == null ? Priority.NORMAL : this.priority;
        Priority trick2 = prioritized.getPriority() == null ? Priority.NORMAL : prioritized.getPriority();
        if (trick == trick2) {
            return this.order - prioritized.getOrder();
        }
        return trick2.ordinal() - trick.ordinal();
    }

    public final void run() {
        if (this.task != null && !this.cancelled.get()) {
            this.task.run();
        }
    }
}
