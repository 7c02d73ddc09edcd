package app.feed;

import android.view.ViewGroup;

/**
 * Contract between the pendant logic and a pendant view. It pushes item, data, text, state and
 * visibility changes to the view, and asks whether the view can show, is active, dismissed, ready
 * or showing, and which bubble it holds.
 */
public interface PendantViewCallback {
    void onItemUpdate(BubbleInfo pendantConfig);

    void onDataUpdate(Pendant pendant);

    void onAttachView(ViewGroup viewGroup);

    void onTextChanged(String str);

    void onStateChanged(String str, int i, boolean z);

    void onKeyValueChanged(String str, String str2);

    void onItemChanged(String str, String str2, BubbleInfo pendantConfig);

    void onPopupState(boolean z, boolean z2);

    boolean canShow();

    boolean isTypeEnabled(int i);

    void onShow();

    void onItemHide(BubbleInfo pendantConfig);

    void onVisibilityChanged(boolean z, boolean z2);

    boolean isActive();

    boolean isDismissed();

    void onHide();

    void onReset();

    boolean isReady();

    BubbleInfo getCurrentItem();

    boolean isShowing();
}
