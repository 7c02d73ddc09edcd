/*
 * Where ViewfinderView puts its label. value matches the integer layout attribute.
 */
package app.feed;

public enum LabelPosition {
   TOP(0),
   BOTTOM(1);

   public int value;

   private LabelPosition(int value) {
      this.value = value;
   }
}
