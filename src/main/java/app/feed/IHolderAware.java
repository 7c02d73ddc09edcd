package app.feed;


/**
 * A presenter that follows its view holder's life: shown, hidden, resumed, paused and destroyed.
 */
public interface IHolderAware {
    void onPause();

    void onHide();

    void onShow();

    void onResume();

    void onDestroy();
}
