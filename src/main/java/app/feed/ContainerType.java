package app.feed;

/** What hosts a hybrid page: a web view, a Lynx view, or a whole activity or fragment. */
public enum ContainerType {
    WEB,
    LYNX,
    ACTIVITY,
    FRAGMENT
}
