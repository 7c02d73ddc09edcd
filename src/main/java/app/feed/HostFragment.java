package app.feed;

/**
 * A page fragment opened with parameters of type A that hands back a result of type O.
 */
public interface HostFragment<A, O> {
    /** The page's view model, bound to this host's scope. */
    PageViewModel createViewModel() throws IllegalAccessException;
}
