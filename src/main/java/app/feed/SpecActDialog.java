package app.feed;

import android.app.Activity;
import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

/**
 * The campaign pop-up of a DialogSession. Its page (the session id is the page url) is made and
 * starts loading as soon as the pop-up is built; SpecActDialogLoadCallback follows the load and calls launch
 * once the page has shown and the session's precondition passes, or reset when it does not.
 */
public final class SpecActDialog implements SpecActPopup {
    public final Context context;
    public final DialogSession session;
    public final SparkFragmentLayout pageView;
    public WindowSizedDialog dialog;

    public SpecActDialog(Context context, DialogSession session) {
        this.context = context;
        this.session = session;
        this.pageView = new SparkFragmentLayout(context, null, 6);
        this.pageView.load(session.id, null, null, new SpecActDialogLoadCallback(this), false);
    }

    /**
     * Shows the loaded page in a full-window dialog over activity, unless the activity is going
     * away or the page is already up.
     */
    public final void launch(Activity activity) {
        if (dialog != null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog = new WindowSizedDialog(activity, R.style.x4);
        dialog.setContentView(pageView);
        dialog.show();
    }

    /** Takes down what launch put up and frees the page. */
    public final void reset() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        pageView.release();
    }
}
