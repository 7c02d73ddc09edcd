package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

/**
 * Bottom bar of a detail page in offline mode, added over the page's root: it tells the user that
 * only the downloaded videos can be watched. It starts hidden; the page shows it.
 */
public final class OfflineModeFooter {
    public final TextView container;

    public OfflineModeFooter(FeedDetailFragment fragment, ViewGroup parent) {
        Context context = parent.getContext();
        container = new TextView(context);
        container.setText(R.string.dgp);
        container.setTextColor(0xFFFFFFFF);
        container.setGravity(Gravity.CENTER);
        int padding = (int) DensityUtils.dpToPx(context, 16.0f);
        container.setPadding(padding, padding, padding, padding);
        container.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(container, params);
    }
}
