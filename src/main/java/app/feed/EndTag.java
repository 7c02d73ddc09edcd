package app.feed;

/** Paging state: the list has reached its end; nothing more to load. */
public final class EndTag extends BaseTag {
    public static final EndTag INSTANCE = new EndTag();

    private EndTag() {
        super((byte) 0);
    }
}
