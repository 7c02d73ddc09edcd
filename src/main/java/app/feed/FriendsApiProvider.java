/*
 * Creates the FriendsApi lazily on first use and hands out that instance. platform holds a mutable
 * platform name set in the static block.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.api.FriendsApi;

public final class FriendsApiProvider {
    public static final LazyFactoryValue friendsApiLazy;
    public static String platform;

    static {
        LazyFactoryValue value = LazyFactory.create(
            _5Cf.get$arr$(475)
        );
        friendsApiLazy = value;
        platform = "facebook";
    }

    public static FriendsApi getFriendsApi() {
        return (FriendsApi) friendsApiLazy.getValue();
    }
}
