/*
 * Default pair: no user, with ProfileType.INSTANCE as its cache config.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Pair;

public final class UserCacheDefaults
{
    public static final Pair<User, UserCacheConfig> DEFAULT_ENTRY = new Pair<>( null, ProfileType.INSTANCE );
}
