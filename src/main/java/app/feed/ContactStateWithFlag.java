package app.feed;

/**
 * Base state that carries one flag, fixed at construction: whether the fetch is a refresh (true)
 * or a load-more (false).
 */
public abstract class ContactStateWithFlag extends MafTypeBase {

    public final boolean refresh;

    public ContactStateWithFlag(boolean z) {
        super((byte) 0);
        this.refresh = z;
    }

}
