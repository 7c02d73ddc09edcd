/*
 * Abstract base with no state; its constructor ignores the marker byte.
 */
package app.feed;

public abstract class BaseTag {
   public BaseTag(byte marker) {
   }
}
