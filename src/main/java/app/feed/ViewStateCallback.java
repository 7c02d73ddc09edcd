/*
 * Receives pause, resume, destroy, show and hide notifications for a view.
 */
package app.feed;

public interface ViewStateCallback {
    void onPause();

    void onResume();

    void onDestroy();

    void onShow();

    void onHide();
}
