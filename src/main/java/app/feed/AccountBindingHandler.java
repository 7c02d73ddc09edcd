package app.feed;

/**
 * A callback of the two-step verification pages: captured is the page it acts for. It hands
 * itself to ActionBindingHandler (cases 11 and 12), which reads the page from it.
 */
public final class AccountBindingHandler {
    public final Object captured;
    public final int index;

    public AccountBindingHandler(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }
}
