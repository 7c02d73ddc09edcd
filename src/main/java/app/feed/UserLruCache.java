/*
 * An LruCache of users keyed by string, sized by its config's maxSize and keeping that config.
 */
package app.feed;

import android.util.LruCache;

import com.ss.android.ugc.aweme.profile.model.User;

public final class UserLruCache extends LruCache<String, User>
{
    public final UserCacheConfig config;


    public UserLruCache( UserCacheConfig config )
    {
        // LruCache counts each entry as size 1 unless sizeOf is overridden, which it is not here,
        // so maxSize limits the number of users.
        super( config.maxSize );
        this.config = config;
    }
}
