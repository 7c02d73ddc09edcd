package app.feed;

/**
 * A hybrid container that renders a template (as opposed to a web page). The spark lifecycle
 * client tells a failed template load, which may fall back to a web view, by this type, and the
 * JS event handler takes such a cached container as the view whose parent is the bridge context.
 */
public interface TemplateContainer extends HybridContainer {
}
