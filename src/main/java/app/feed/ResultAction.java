package app.feed;

/**
 * Work to run once a Play services result arrives, such as an update finishing.
 */
public abstract class ResultAction {
    public abstract void execute();
}
