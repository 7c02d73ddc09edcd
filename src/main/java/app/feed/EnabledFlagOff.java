/*
 * Shared state instance whose flag is fixed to false.
 */
package app.feed;

public final class EnabledFlagOff extends ContactStateWithFlag {
   public static final EnabledFlagOff INSTANCE = new EnabledFlagOff();

   public EnabledFlagOff() {
      super(false);
   }
}
