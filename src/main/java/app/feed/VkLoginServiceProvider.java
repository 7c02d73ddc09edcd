package app.feed;

import com.ss.android.ugc.aweme.vk.VkLoginServiceImpl;

/**
 * Provider that builds a new VkLoginServiceImpl on every get() call; nothing is cached.
 */
public final class VkLoginServiceProvider<T> implements CachedServiceProvider {

   public static final VkLoginServiceProvider INSTANCE = new VkLoginServiceProvider<>();

   @Override
   public final Object get() {
      return new VkLoginServiceImpl();
   }
}
