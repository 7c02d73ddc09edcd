/*
 * Lets a view report for itself whether it is at the top; ScrollTopDetector uses it.
 */
package app.feed;

public interface AtTopCheckable {
   boolean isAtTop();
}
