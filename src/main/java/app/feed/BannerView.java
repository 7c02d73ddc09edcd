package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Banner that BannerManager adds on top of an activity's content: a container holding a title and
 * a subtitle line. The container starts hidden; BannerManager shows it and fills in the text.
 */
public final class BannerView extends FrameLayout {
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;

    public BannerView(Context context) {
        super(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setVisibility(View.GONE);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        container.addView(titleView);
        container.addView(subtitleView);
        addView(container);
    }
}
