package app.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sheet's title and message, centred one above the other; either one is left out while it
 * is empty.
 */
public final class SheetTextSection extends TextSection {
    public CharSequence title;
    public CharSequence message;

    public SheetTextSection(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence text) {
        title = text;
    }

    @Override
    public void setMessage(CharSequence text) {
        message = text;
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextSize(17f);
            titleView.setGravity(Gravity.CENTER);
            layout.addView(titleView);
        }
        if (message != null && message.length() > 0) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(15f);
            messageView.setGravity(Gravity.CENTER);
            layout.addView(messageView);
        }
        return layout;
    }
}
