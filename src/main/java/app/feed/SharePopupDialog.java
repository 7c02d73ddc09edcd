/*
 * Dialog that starts loading a share page into a SparkFragmentLayout as soon as it is built. It
 * shows only once show() has been called and the content is ready. A lifecycle callback registered
 * on the application is given this dialog, and back presses notify the panel listener.
 */
package app.feed;

import android.app.Activity;

import com.zhiliaoapp.musically.tg.R;

import java.util.Map;

public final class SharePopupDialog extends WindowSizedDialog {
    public static final String SHARE_LINK_POPUP_TAG =
            LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.SHARE_LINK_POPUP);

    /**
     * Volatile, so a flag written on one thread is seen by the thread that next runs showIfReady.
     */
    public volatile boolean isContentReady;
    public volatile boolean isShowRequested;
    public final Activity activity;
    public String shareLink;
    public Map<String, Object> params;
    public final RecBigCardPanelCallback listener;
    public final SparkFragmentLayout contentView;
    public final ContentCallback contentCallback;

    public SharePopupDialog(Activity activity, String str, Map<String, ? extends Object> map, RecBigCardPanelCallback recBigCardPanelCallback) {
        super(activity, R.style.x7);
        this.activity = activity;
        this.shareLink = str;
        this.params = (Map<String, Object>) map;
        this.listener = recBigCardPanelCallback;
        this.contentView = new SparkFragmentLayout(activity, null, 6);
        this.contentCallback = new ContentCallback(this);

        setContentView(this.contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnShowListener(new SharePopupShowListener(this));
        this.contentView.setInitData(this.params);
        this.contentView.load(this.shareLink, null, null, this.contentCallback, false);
        activity.getApplication().registerActivityLifecycleCallbacks(new SharePopupActivityDestroyCallback(this));
    }

    /**
     * Shows the dialog once it was requested and the content is ready,
     * unless the activity is finishing or destroyed.
     */
    public final void showIfReady() {
        if (!this.isShowRequested) return;
        if (!this.isContentReady) return;
        if (this.activity.isFinishing()) return;
        if (this.activity.isDestroyed()) return;
        // super.show() bypasses the override below, which would set the flag and call back into
        // this method.
        super.show();
    }

    @Override
    public final void onBackPressed() {
        // The dialog handles the back press first, and only then is the listener told of the
        // dismissal.
        super.onBackPressed();
        this.listener.onDismiss();
    }

    @Override
    public final void show() {
        this.isShowRequested = true;
        // If the content is not ready yet, nothing appears until showIfReady runs again after
        // isContentReady turns true.
        showIfReady();
    }
}
