package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Base of the app's edit texts.
 */
public class BaseEditText extends AppCompatEditText {
    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The byte only selects this overload; it behaves like the two-argument constructor. */
    public BaseEditText(Context context, AttributeSet attrs, byte unused) {
        super(context, attrs);
    }
}
