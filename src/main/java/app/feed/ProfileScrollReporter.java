/*
 * Broadcasts each new profile index as a profile_scroll event through AppEventCenter.
 */
package app.feed;

public final class ProfileScrollReporter implements ProfileIndexListener {
   @Override
   public void onIndexChanged(int index) {
      AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("profile_scroll", index));
   }
}
