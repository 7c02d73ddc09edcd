/*
 * A FrameLayout that only inflates its layout into itself. The XML constructor chains through the
 * byte and char overloads to the FrameLayout constructor with default style 0.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

public final class CountView extends FrameLayout {
    public CountView(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public CountView(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.a4r, this);
    }

    public CountView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }
}
