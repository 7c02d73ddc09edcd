/*
 * State variant that passes its caller's flag straight to the flagged base.
 */
package app.feed;

public final class ContactFetchFlagState extends ContactStateWithFlag {
   public ContactFetchFlagState(boolean flag) {
      super(flag);
   }
}
