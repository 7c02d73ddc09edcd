package app.feed;

/**
 * A service, looked up per business id, that makes the container renderer for a template when
 * the session holds none.
 */
public interface RendererFactory {
    TemplateRenderer create();
}
