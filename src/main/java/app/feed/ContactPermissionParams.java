package app.feed;

/**
 * The contact platform's source: it forwards every provider call like any ForwardingSource and
 * carries friendsEnabled, which ContactPermissionPresenter hands to its permission launcher.
 */
public final class ContactPermissionParams extends ForwardingSource {
    public final boolean friendsEnabled;

    public ContactPermissionParams(RecommendProvider provider, boolean forceLocal, boolean friendsEnabled) {
        super(provider, forceLocal);
        this.friendsEnabled = friendsEnabled;
    }
}
