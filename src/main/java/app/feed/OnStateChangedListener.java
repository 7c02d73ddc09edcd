/*
 * Declares one callback that receives an AlbumChooseState.
 */
package app.feed;

public interface OnStateChangedListener {
    void onStateChanged(AlbumChooseState state);
}
