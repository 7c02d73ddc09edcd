/*
 * Base callback whose onResult does nothing; subclasses override it to react.
 */
package app.feed;

public class ActionCallbackBase {
    public void onResult(final boolean b, final int n) {
    }
}
