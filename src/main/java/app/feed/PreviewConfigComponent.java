package app.feed;

/** The preview configuration part, bound in the "preview" child module of an edit page. */
public interface PreviewConfigComponent {
}
