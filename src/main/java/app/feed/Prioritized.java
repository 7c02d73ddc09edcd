/*
 * The priority and sequence order by which PriorityTask.compareTo sorts tasks.
 */
package app.feed;

public interface Prioritized {

    int getOrder();

    Priority getPriority();
}
