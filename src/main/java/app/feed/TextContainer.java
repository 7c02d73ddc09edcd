package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the text sections of a card, one under another.
 */
public class TextContainer extends LinearLayout {
    public TextContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TextContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
