package app.feed;

/** What the last one-tap login sync cached: the partner app package it read the account from. */
public final class LoginSnapshot {
    /** Null or empty when no sync has cached a package yet. */
    public final String pkgName;

    public LoginSnapshot(String pkgName) {
        this.pkgName = pkgName;
    }
}
