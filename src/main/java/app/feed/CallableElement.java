package app.feed;

/** A function or property as reflection sees it; a callable reference computes its own. */
public interface CallableElement {
}
