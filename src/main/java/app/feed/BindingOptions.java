package app.feed;

/**
 * How a view is bound to a state value: with force, the view is told of every value set, even
 * one equal to the last.
 */
public final class BindingOptions {
    public boolean force;
}
