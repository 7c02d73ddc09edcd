/*
 * Laser animation drawn in the viewfinder frame. mValue matches the layout attribute.
 */
package app.feed;

public enum LaserStyle {
   NONE(0),
   LINE(1),
   GRID(2);

   public int mValue;

   private LaserStyle(int value) {
      this.mValue = value;
   }
}
