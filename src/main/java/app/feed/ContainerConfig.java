package app.feed;

import java.util.List;

import kotlin.Pair;

/**
 * The setup of a hybrid container that a SparkDelegate fills before the page is shown
 * (AdSparkDelegate): the listeners told of its load and of its page, and the behaviors the
 * container registers, each a behavior class with the value it is created from. The list is null
 * until a delegate adds the first behavior.
 */
public abstract class ContainerConfig implements HybridRequestHolder {
    /** Told of the container's load; any listener object, e.g. AdContainerLoadListener. */
    public Object loadListener;
    /** Told of the container's page; any listener object, e.g. AdContainerPageListener. */
    public Object pageListener;
    public List<Pair<Class<?>, Object>> behaviors;
}
