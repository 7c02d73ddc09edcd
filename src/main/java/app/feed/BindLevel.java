package app.feed;

/**
 * Where a fragment's view model is kept: shared with the whole activity, private to the
 * fragment, or shared by the fragments of one page.
 */
public enum BindLevel {
    Shared,
    Privacy,
    Page
}
