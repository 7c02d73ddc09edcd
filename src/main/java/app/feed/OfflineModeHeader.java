package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

/**
 * Top bar of a detail page in offline mode, added over the page's root: it says the user is
 * offline and shows which downloaded video is on screen ("3 / 12" in counterView, set by the page).
 * It starts hidden; the page shows it.
 */
public final class OfflineModeHeader {
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView counterView;

    public OfflineModeHeader(ViewGroup parent) {
        Context context = parent.getContext();
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setVisibility(View.GONE);
        int padding = (int) DensityUtils.dpToPx(context, 16.0f);
        container.setPadding(padding, StatusBarUtils.getStatusBarHeight() + padding / 2, padding, padding / 2);

        titleView = new TextView(context);
        titleView.setText(R.string.dgq);
        titleView.setTextColor(0xFFFFFFFF);
        container.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        counterView = new TextView(context);
        counterView.setTextColor(0xFFFFFFFF);
        container.addView(counterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        parent.addView(container, params);
    }
}
