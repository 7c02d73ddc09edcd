package app.feed;

/**
 * A callable reference that reports how many arguments its target takes.
 */
public interface KCallableBase {
    int getArity();
}
