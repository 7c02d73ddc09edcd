package app.feed;

/**
 * A sheet of actions that a clicked item opens (see ActionClickHandler).
 */
public interface ActionSheet {
    void show();
}
