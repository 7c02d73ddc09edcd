package app.feed;

/**
 * The page proxy of the headless view: events for the headless page wait in it until the page is
 * ready.
 */
public final class HeadlessLoadTask extends LynxPageProxy {
    public HeadlessLoadTask(LynxViewBase widget) {
        super(widget);
    }
}
