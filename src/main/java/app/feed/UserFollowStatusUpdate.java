package app.feed;

public final class UserFollowStatusUpdate {
   public final String label;
   public int state;

   public UserFollowStatusUpdate(String label, int state) {
      this.label = label;
      this.state = state;
   }

   /**
    * Only state 1 counts as on. Every other value, including 0 and negatives, is off.
    */
   public final boolean isOn() {
      return this.state == 1;
   }
}
