package app.feed;

/**
 * Holds a mutable enabled flag and a config value created through LazyFactory.
 */
public final class PhotoModeConfig {

   public boolean enabled;
   public final LazyFactoryValue config = LazyFactory.create(StringTable.get(936));
}
