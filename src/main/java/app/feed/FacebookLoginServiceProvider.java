package app.feed;

import com.ss.android.ugc.aweme.facebook.FacebookLoginServiceImpl;

/**
 * Provider that builds a new FacebookLoginServiceImpl on every get() call; nothing is cached.
 */
public final class FacebookLoginServiceProvider<T> implements CachedServiceProvider {

   public static final FacebookLoginServiceProvider INSTANCE = new FacebookLoginServiceProvider<>();

   @Override
   public final Object get() {
      return new FacebookLoginServiceImpl();
   }
}
