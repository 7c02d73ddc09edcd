package app.feed;

/** Renders a hybrid page; bind hands it the page's build parameters and its container id. */
public interface TemplateRenderer {
    void bind(TemplateParams params, String containerId);
}
