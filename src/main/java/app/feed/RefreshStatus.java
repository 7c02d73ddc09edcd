package app.feed;

/** How a refresh header or footer moves while the content is pulled; L: it moves along with the content. */
public enum RefreshStatus {
    L
}
