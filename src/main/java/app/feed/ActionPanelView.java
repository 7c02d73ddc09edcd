package app.feed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

/**
 * Panel with a title, a subtitle, an action text and a close icon. Close and action clicks go
 * through SharedViewClickDispatcher with codes 35 and 36.
 */
public final class ActionPanelView extends LinearLayout {

    public LinearLayout container;
    public ImageView closeIcon;
    public TextView actionText;
    public TextView subtitleText;
    public TextView titleText;

    public ActionPanelView(Context context) {
        super(context, null);
        ViewInflater.inflate(getContext(), R.layout.a6g, this, true);
        container = findViewById(R.id.ce8);
        // The no-op listener makes the container consume taps itself.
        container.setOnClickListener(NoOpClickListener.INSTANCE);
        findViewById(R.id.ce5);
        titleText = findViewById(R.id.ce9);
        subtitleText = findViewById(R.id.ce4);
        actionText = findViewById(R.id.ce7);
        closeIcon = findViewById(R.id.ce3);
        closeIcon.setOnClickListener(new SharedViewClickDispatcher(this, 35));
        actionText.setOnClickListener(new SharedViewClickDispatcher(this, 36));
    }
}
