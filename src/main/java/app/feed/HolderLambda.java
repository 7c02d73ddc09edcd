package app.feed;

/**
 * The captures of a bound row function: first is the row's item (a ToggleItem in
 * AnchorLoadCallback 56), second the row's holder.
 */
public final class HolderLambda {
    public final Object first;
    public final Object second;

    public HolderLambda(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
