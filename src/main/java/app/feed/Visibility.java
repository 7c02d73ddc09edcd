package app.feed;

/**
 * Who may call a bridge method: any page (PUBLIC), only trusted pages (PROTECT) or only the
 * app's own pages (PRIVATE).
 */
public enum Visibility {
    PUBLIC,
    PROTECT,
    PRIVATE
}
