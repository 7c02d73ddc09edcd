package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the draft list: a close button and a select button at the start, the title in the
 * middle and an action text at the end. Close confirms leaving the page; select and the action
 * text switch select mode.
 */
public class DraftTitleBar extends FrameLayout {
    public final LinearLayout startButtons;
    public final ImageView cancelButton;
    public final ImageView selectButton;
    public final TextView titleText;
    public final TextView actionText;
    public DraftPanelListener panelListener;

    public DraftTitleBar(Context context) {
        this(context, null);
    }

    public DraftTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout start = startButtons = new LinearLayout(context);
        cancelButton = new ImageView(context);
        cancelButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        selectButton = new ImageView(context);
        selectButton.setImageResource(android.R.drawable.checkbox_on_background);
        start.addView(cancelButton);
        start.addView(selectButton);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleText = new TextView(context);
        titleText.setSingleLine();
        titleText.setGravity(Gravity.CENTER);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        actionText = new TextView(context);
        addView(actionText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        cancelButton.setOnClickListener(v -> {
            if (panelListener != null) {
                panelListener.onConfirm();
            }
        });
        OnClickListener toggle = v -> {
            if (panelListener != null) {
                panelListener.toggleSelectMode();
            }
        };
        selectButton.setOnClickListener(toggle);
        actionText.setOnClickListener(toggle);
    }

    public final void setTitle(CharSequence title) {
        titleText.setText(title);
    }
}
