package app.feed;

/** Finds the rigger that the components of an edit page route their fragments through. */
public final class PageRouters {
    private PageRouters() {
    }

    /** The page rigger of host; throws IllegalStateException when the host is in no page. */
    public static Rigger of(EditPageHost host) {
        return host.requirePageRigger();
    }
}
