/*
 * A lazily created process-wide config singleton; initConfig sets its config name to
 * default_config.
 */
package app.feed;

public class DefaultConfigHolder extends ConfigBase {
   public static volatile DefaultConfigHolder instance = null;

   public DefaultConfigHolder() {
   }

   /**
    * Double-checked locking: the volatile field makes the published instance visible to other
    * threads, so at most one instance is built.
    */
   public static DefaultConfigHolder getInstance() {
      if(instance == null) {
         synchronized (DefaultConfigHolder.class) {
            if(instance == null) {
               instance = new DefaultConfigHolder();
            }
         }
      }

      return instance;
   }

   @Override
   public final void initConfig() {
      this.configName = "default_config";
   }
}
