package app.feed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * After a video is published, a bar at the bottom of the feed invites the user to share it. It
 * hides while the feed page is paused and shows again when the page resumes, until tapped away.
 */
public final class ShareGuideWindow {
    public final Activity activity;
    public final Aweme aweme;
    public final String enterFrom;
    public final String requestId;
    private PopupWindow window;
    private boolean dismissed;

    public ShareGuideWindow(Activity activity, Aweme aweme, String enterFrom, String requestId) {
        this.activity = activity;
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.requestId = requestId;
    }

    public void show() {
        if (dismissed || activity.isFinishing()) {
            return;
        }
        if (window == null) {
            TextView text = new TextView(activity);
            text.setText("Your video is posted. Share it with friends");
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0xCC000000);
            text.setGravity(Gravity.CENTER);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setOnClickListener(v -> {
                dismissed = true;
                hide();
            });
            window = new PopupWindow(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View root = activity.getWindow().getDecorView();
        if (!window.isShowing() && root.getWindowToken() != null) {
            window.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        }
    }

    public void hide() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /** Shows the bar again after the page came back, unless it was tapped away. */
    public void restore() {
        if (window != null) {
            show();
        }
    }
}
