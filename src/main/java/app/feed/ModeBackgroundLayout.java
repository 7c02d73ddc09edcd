/*
 * Frame layout that swaps its background drawable when the night-mode value changes, picking one
 * of four drawables by the mode and by whether ButtonStyle.SOLID is zero.
 */
package app.feed;

import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

public final class ModeBackgroundLayout extends FrameLayout implements OnValueChangedListener {

    public int mode;

    protected ModeBackgroundLayout() {
        super(null);
    }

    @Override
    public final void onValueChanged(int nightMode) {
        // Repeated notifications with the same mode are ignored, so resources are reloaded only on
        // a real change.
        if (mode != nightMode) {
            mode = nightMode;
            if (ButtonStyle.SOLID == 0) {
                // Mode 0 takes the first drawable of each pair; any other value takes the second.
                if (mode == 0) {
                    setBackgroundResource(R.drawable.aiw);
                } else {
                    setBackgroundResource(R.drawable.aiv);
                }

                getContext().getResources().getColor(R.color.nx);
                throw new NullPointerException("setTextColor");
            } else {
                if (mode == 0) {
                    setBackgroundResource(R.drawable.aiu);
                    getContext().getResources().getColor(R.color.p1);
                    throw new NullPointerException("setTextColor");
                } else {
                    setBackgroundResource(R.drawable.ais);
                    getContext().getResources().getColor(R.color.ny);
                    throw new NullPointerException("setTextColor");
                }

            }
        }
    }

    public final void setFontType(int size) {
        throw new NullPointerException("setTuxFont");
    }
}
