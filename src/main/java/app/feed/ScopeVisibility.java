package app.feed;

/** Who may resolve a component: any module (PUBLIC), or only the module that owns it (PRIVATE). */
public enum ScopeVisibility {
    PUBLIC,
    PRIVATE
}
