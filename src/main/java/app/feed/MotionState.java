/*
 * Plain mutable holder for a value, an index, a flag and start and end floats.
 */
package app.feed;

public final class MotionState {
   public Object value;
   public int index;
   public boolean flag;
   public float startValue;
   public float endValue;
}
