package app.feed;

/**
 * Posted when the host page resumes or pauses.
 */
public final class PageStateEvent {
    public final PageState state;

    public PageStateEvent(PageState state) {
        this.state = state;
    }
}
