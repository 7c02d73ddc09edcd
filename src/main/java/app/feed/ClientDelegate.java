package app.feed;

/** Marks an extension that a web view's extension host keeps and hands out in turn. */
public interface ClientDelegate {
}
