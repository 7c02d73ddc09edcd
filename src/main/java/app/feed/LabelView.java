/*
 * A pressable text label: a RelativeLayout that inflates a layout into itself, keeps the TextView
 * found there, dims itself while a touch is held and passes text and color on to that TextView.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class LabelView extends RelativeLayout {

    /**
     * Field initializers run after the super constructor, so getContext() is already set here;
     * with attachToRoot true the inflated layout is added to this view and the TextView is looked
     * up inside it.
     */
    public TextView label = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.a5t, this, true)
            .findViewById(R.id.csu);

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL, so the view dims to 40% on
        // press and returns to full on release or cancel; moves leave alpha unchanged, and the
        // event still reaches the superclass so click handling continues.
        switch (ev.getAction()) {
            case 0:
                this.setAlpha(0.4F);
                break;
            case 1:
            case 3:
                this.setAlpha(1.0F);
                break;
        }

        return super.onTouchEvent(ev);
    }

    public final void setText(String text) {
        // A null or empty string is ignored, so the previous text stays instead of being cleared.
        if (!TextUtils.isEmpty(text)) {
            this.label.setText(text);
        }
    }

    public final void setTextColor(int color) {
        this.label.setTextColor(color);
    }


    public LabelView(Context context) {
        super(context, null, 0);
    }
}
