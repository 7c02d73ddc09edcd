/*
 * Callback told when text size changes, with whether it grew.
 */
package app.feed;

public interface TextSizeListener {
   void onTextSizeChanged(boolean increased);
}
