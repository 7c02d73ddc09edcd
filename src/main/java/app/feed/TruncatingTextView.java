/*
 * Text view whose isFocused always returns true and whose selection is reset on focus and window
 * focus changes. When focus is gained, it checks whether the first text line is wider than the
 * space inside the compound padding and sets selection to that result. When focus is lost, it sets
 * selected to true. findView memoizes child lookups by id.
 */
package app.feed;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public final class TruncatingTextView extends TuxTextView {
    public HashMap viewCache;

    @Override
    public final View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    // Whether the first line is wider than the available text area
    private final boolean isTextTruncated() {
        int right = (getRight() - getLeft()) - (getCompoundPaddingLeft() + getCompoundPaddingRight());
        if (right > 0) {
            Layout layout = getLayout();
            // getLayout is null before the text is laid out, and in that case the result is false.
            if ((layout != null ? Float.valueOf(layout.getLineWidth(0)) : null) != null) {
                layout = getLayout();
                float lineWidth = layout != null ? layout.getLineWidth(0) : 0.0f;
                if (lineWidth > ((float) right)) {
                    return true;
                }
            }
        }
        return false;
    }

    public TruncatingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 4);
    }

    // Toggles the selection so the marquee restarts
    private final void refreshSelection(boolean z) {
        // Setting the opposite value first forces a real state change, so setSelected(z) takes
        // effect even when z is already the current state.
        setSelected(!z);
        setSelected(z);
    }

    @Override
    public final boolean isFocused() {
        // Returns true whatever the real focus is, so any caller of isFocused treats this view as
        // focused.
        return true;
    }

    @Override
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        super.onFocusChanged(z, i, rect);
        if (z) {
            refreshSelection(isTextTruncated());
        } else {
            // On focus loss, selection is set to true without the width check, unlike the
            // focus-gained path, which can leave the view unselected.
            setSelected(true);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            refreshSelection(isTextTruncated());
        } else {
            setSelected(true);
        }
    }
}
