/*
 * Supplies a float scale and an integer offset to its callers.
 */
package app.feed;

public interface ScaleProvider {
   float getScale();

   int getOffset();
}
