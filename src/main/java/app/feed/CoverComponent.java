package app.feed;

/** The cover part of an edit page's service module, as other components resolve it. */
public interface CoverComponent {
}
