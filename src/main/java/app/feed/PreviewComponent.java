package app.feed;

/** The preview part of an edit page's service module, as other components resolve it. */
public interface PreviewComponent {
}
