/*
 * Second shared state with the flag true, a type distinct from EnabledFlagOn.
 */
package app.feed;

public final class EnabledFlagOnAlt extends ContactStateWithFlag {
   public static final EnabledFlagOnAlt INSTANCE = new EnabledFlagOnAlt();

   public EnabledFlagOnAlt() {
      super(true);
   }
}
