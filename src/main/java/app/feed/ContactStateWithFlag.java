package app.feed;

/**
 * Base state that carries one flag, fixed at construction.
 */
public abstract class ContactStateWithFlag extends MafTypeBase {

    public final boolean enabled;

    public ContactStateWithFlag(boolean z) {
        super((byte) 0);
        this.enabled = z;
    }

}
