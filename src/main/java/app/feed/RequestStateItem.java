/*
 * Wraps a RequestState for list diffing; equals is not overridden, so both checks compare identity
 * only.
 */
package app.feed;

public final class RequestStateItem implements ItemComparable {
    public final RequestState state;

    public RequestStateItem(RequestState state) {
        this.state = state;
    }

    @Override
    public boolean isSameItem(ItemComparable other) { return this.equals(other); }

    @Override
    public boolean isContentSame(ItemComparable other) { return this == other; }
}
