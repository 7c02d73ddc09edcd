package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.jvm.functions.Function1;

/**
 * A settings row: a title, an optional subtitle under it and an accessory cell (check box, text,
 * switch...) at the end. A click on the row goes to the cell when it takes clicks, then to onClick.
 */
public class ButtonModel extends LinearLayout {
    /** Size in px of the badge dot IconSpanFactory draws; 0 until set. */
    public static int size;
    /** Left margin in px before that badge dot; 0 until set. */
    public static int margin;
    public Function1 onClick;
    public CellBase cell;
    public boolean enabled = true;
    public final TextView titleView;
    public final TextView subtitleView;

    public ButtonModel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        subtitleView.setVisibility(View.GONE);
        texts.addView(titleView);
        texts.addView(subtitleView);
        addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        setOnClickListener(new ButtonModelClickListener(this));
        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                new AccessibilityInitializer(ButtonModel.this).invoke(new AccessibilityNode(info));
            }
        });
    }

    /** Kotlin-style constructor: bit 2 of mask means defStyleAttr was left out. */
    public ButtonModel(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** A null subtitle hides the line. */
    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
    }

    public CellBase getAccessory() {
        return cell;
    }

    /** Replaces the accessory cell at the end of the row. */
    public void setAccessory(CellBase accessory) {
        if (cell != null) {
            removeView(cell.getView());
        }
        cell = accessory;
        if (accessory != null) {
            addView(accessory.getView(), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            accessory.setEnabledState(enabled);
        }
    }

    /** Gives the accessory's view the id the accessibility node refers to. */
    public void setViewId(int id) {
        if (cell != null) {
            cell.getView().setId(id);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
        if (cell != null) {
            cell.setEnabledState(enabled);
        }
    }

    /** Tells onClick the row was clicked, passing whether it is enabled. */
    public void notifyClick() {
        if (onClick != null) {
            onClick.invoke(enabled);
        }
    }
}
