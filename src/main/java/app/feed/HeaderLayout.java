package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header bar of the age-gate and account pages: back icon and left view at the start, the title
 * in the middle, the extra and right views at the end. The back icon reports to backListener; the
 * right view confirms and the left view dismisses through confirmListener.
 */
public final class HeaderLayout extends LinearLayout {
    public final ImageView backIcon;
    public final TextView leftView;
    public final TextView titleView;
    public final ImageView extraView;
    public final TextView rightView;
    public View.OnClickListener backListener;
    public DraftPanelListener confirmListener;

    public HeaderLayout(Context context) {
        this(context, null);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backIcon = new ImageView(context);
        leftView = new TextView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        extraView = new ImageView(context);
        rightView = new TextView(context);
        addView(backIcon);
        addView(leftView);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(extraView);
        addView(rightView);

        // Listeners are read at click time, so callers may set them after the view is built.
        backIcon.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        leftView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onDismiss();
            }
        });
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
