/*
 * Declares one callback that receives a new width and height.
 */
package app.feed;

public interface SizeCallback {

    void onSizeChanged(int width, int height);
}
