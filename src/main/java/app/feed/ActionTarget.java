package app.feed;

/**
 * What an action listener runs when its action is taken (see ActionCallbackAdapter).
 */
public interface ActionTarget {
    void perform();
}
