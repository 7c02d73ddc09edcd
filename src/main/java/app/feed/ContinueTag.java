package app.feed;

/** Paging state: more items can be loaded after the ones handed out. */
public final class ContinueTag extends BaseTag {
    public static final ContinueTag INSTANCE = new ContinueTag();

    private ContinueTag() {
        super((byte) 0);
    }
}
