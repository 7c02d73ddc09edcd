package app.feed;

/**
 * Task continuations over a captured page and value, by number. 18: after the feed scrolled
 * away from a deleted item, the item is removed.
 */
public final class _5Cb implements TaskContinuation<Void, Object> {
    public final AbsFeedFragment fragment;
    public final Object value;
    public final int index;

    public _5Cb(AbsFeedFragment fragment, Object value, int index) {
        this.fragment = fragment;
        this.value = value;
        this.index = index;
    }

    @Override
    public Object then(TaskExecutor<Void> task) {
        if (index == 18) {
            ScrollDeleteEvent event = (ScrollDeleteEvent) value;
            if (event.deletedAweme != null) {
                fragment.removeAwemeById(event.deletedAweme.aid);
            }
        }
        return null;
    }
}
