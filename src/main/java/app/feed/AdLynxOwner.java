package app.feed;

/** Whoever opened a Lynx page and waits for it: told when the page has finished loading. */
public interface AdLynxOwner {
    void onPageFinished();
}
