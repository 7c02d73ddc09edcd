package app.feed;

/** What a hybrid container's host does when the page asks to close it. */
public interface ContainerOperation {
    void onUpdate();
}
