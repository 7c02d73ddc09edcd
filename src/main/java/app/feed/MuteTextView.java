package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text of the mute bar; its second part is a clickable link. */
public class MuteTextView extends AppCompatTextView {
    public MuteTextView(Context context) {
        super(context);
    }

    public MuteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
