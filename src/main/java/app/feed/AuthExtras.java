package app.feed;

/**
 * The source config of the friends-list view models' own fetches (FindFriendsViewModel with
 * Facebook, RecommendUsersViewModel with contacts), which no page entry opens; shared through
 * INSTANCE. It carries the defaults other entries use when no scene is known (BlankEntry,
 * RecommendSourceEntry masked): an empty key and title, level -1.
 */
public final class AuthExtras extends RecommendSourceConfig {
    public static final AuthExtras INSTANCE = new AuthExtras();

    public AuthExtras() {
        super("", "", -1, (byte) 0);
    }
}
