package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The status view's error page: a line asking to tap, which runs the retry listener. */
public final class ErrorViewProvider implements FeedStatusView.ViewProvider {
    public final Context context;
    public final View.OnClickListener retryListener;

    public ErrorViewProvider(Context context, View.OnClickListener retryListener) {
        this.context = context;
        this.retryListener = retryListener;
    }

    @Override
    public View createView(FeedStatusView parent) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(parent.textColor);
        text.setText("Couldn't load. Tap to retry");
        text.setOnClickListener(retryListener);
        return text;
    }
}
