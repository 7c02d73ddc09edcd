package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The error page of a Spark page that failed to load: a centred line asking to tap, which runs the
 * retry listener.
 */
public final class ErrorView extends FrameLayout {
    public final TextView retryView;

    public ErrorView(Context context) {
        super(context);
        retryView = new TextView(context);
        retryView.setGravity(Gravity.CENTER);
        retryView.setText("Couldn't load. Tap to retry");
        addView(retryView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        retryView.setOnClickListener(listener);
    }
}
