/*
 * Shared state instance whose flag is fixed to true.
 */
package app.feed;

public final class EnabledFlagOn extends ContactStateWithFlag {
   public static final EnabledFlagOn INSTANCE = new EnabledFlagOn();

   public EnabledFlagOn() {
      super(true);
   }
}
