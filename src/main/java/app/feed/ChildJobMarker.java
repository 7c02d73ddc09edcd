package app.feed;

/** Marks a parent handle that links a child job to its parent job. */
public interface ChildJobMarker {
}
