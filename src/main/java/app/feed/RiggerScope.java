package app.feed;

/** Where a page's view model lives: owned by the page itself, or shared by the pages of one flow. */
public enum RiggerScope {
    Page,
    Shared,
    /** Held by the fragment's own view model store, not through a rigger. */
    Privacy
}
