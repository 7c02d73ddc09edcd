package app.feed;

/**
 * One state of a paged list load: its status says whether more pages follow (NoMoreStatus when
 * not).
 */
public class ListState {
    public final Object status;

    public ListState(Object status) {
        this.status = status;
    }
}
