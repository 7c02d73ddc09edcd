package app.feed;

import android.content.Context;

/**
 * A panel shown over a page (comments, login, share, a bullet half dialog): it is shown with a
 * fragment manager and tag, reports to a PanelCallback3, takes its request data and is released
 * when its page goes.
 */
public interface MediaPlayerHandle {
    String getSessionId();

    PanelType2 getType();

    boolean isShowing();

    void onPageScrollStateChanged(int state, int position, boolean userAction);

    void onAttach(Context context);

    void show(FragmentManagerCompat manager, String tag);

    void sendEvent(AdEvent2 event);

    void setListener(PanelCallback3 listener);

    void dismiss();

    void onTextChanged(String text);

    void bindData(LoginRequestConfig data);

    void onHidden(boolean hidden);

    void onVisibilityChanged(boolean isVisible);

    String getTag();

    void release();

    /** The form of bindData that the launcher uses for a panel already open. */
    default void setParams(LoginRequestConfig data) {
        bindData(data);
    }

    /** The panel has gone out of sight. */
    default void onHidden() {
        onHidden(true);
    }
}
