package app.feed;

/** A component was reached from a scope that may not see it. */
public class ComponentException extends RuntimeException {
    public ComponentException() {
        super("component is private to its owner scope");
    }
}
