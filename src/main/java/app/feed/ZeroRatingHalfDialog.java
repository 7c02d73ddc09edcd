package app.feed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.zhiliaoapp.musically.tg.R;

/**
 * Bottom half-screen dialog showing the zero-rating page at url over the activity. It shows
 * itself as soon as it is built; callback hears of its show and dismiss.
 */
public final class ZeroRatingHalfDialog extends Dialog {
    public final String url;
    public HalfDialogCallback callback;
    public SparkFragmentLayout pageView;

    public ZeroRatingHalfDialog(Activity activity, String url, HalfDialogCallback callback) {
        super(activity);
        this.url = url;
        this.callback = callback;
        setContentView(R.layout.a0l);
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        pageView = findViewById(R.id.bt_);
        pageView.loadUrl(url, null, null, null, false);
        setOnShowListener(new ZeroRatingHalfDialogShowListener(this));
        setOnDismissListener(new ZeroRatingHalfDialogDismissListener(this));
        show();
    }

    /** Frees the page once the dialog is gone. */
    public void onDismiss(DialogInterface dialogInterface) {
        if (pageView != null) {
            pageView.release();
            pageView = null;
        }
    }
}
