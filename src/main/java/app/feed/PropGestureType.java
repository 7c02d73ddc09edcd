/*
 * Enumerates the two gesture kinds a prop can use.
 */
package app.feed;

public enum PropGestureType {
   AmazingFeature,
   TouchGes;
}
