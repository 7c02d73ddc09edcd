package app.feed;

/** The feed pager's link back to the page it scrolls, through the page's context. */
public final class PagerScrollHelper {
    public final PageArgs context;

    public PagerScrollHelper(PageArgs context) {
        this.context = context;
    }
}
