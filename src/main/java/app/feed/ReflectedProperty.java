package app.feed;

/** A property as reflection sees it. */
public interface ReflectedProperty extends CallableElement {
}
