package app.feed;

/** What a web view request loads: the page itself, or a resource of it. */
public enum RequestScene {
    WEB_MAIN_DOCUMENT,
    WEB_CHILD_RESOURCE
}
