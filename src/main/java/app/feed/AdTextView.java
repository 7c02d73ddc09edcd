package app.feed;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An ad's description, at most two lines. When a "more" text is set and the description does not
 * fit, the last line is cut short and ends with "... " and that text.
 */
public class AdTextView extends TextView {
    private CharSequence fullText;
    private String moreString;
    private boolean shortening;
    private boolean shortened;

    public AdTextView(Context context) {
        this(context, null);
    }

    public AdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(2);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!shortening) {
            fullText = text;
            shortened = false;
        }
        super.setText(text, type);
    }

    public void setMoreString(String more) {
        moreString = more;
        if (fullText != null) {
            setText(fullText);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        int maxLines = getMaxLines();
        if (TextUtils.isEmpty(moreString) || fullText == null || layout == null || maxLines <= 0
                || layout.getLineCount() <= maxLines || shortened) {
            return;
        }
        String suffix = "... " + moreString;
        int start = layout.getLineStart(maxLines - 1);
        int end = Math.min(layout.getLineEnd(maxLines - 1), fullText.length());
        float room = layout.getWidth() - getPaint().measureText(suffix);
        while (end > start && getPaint().measureText(fullText, start, end) > room) {
            end--;
        }
        shortening = true;
        setText(TextUtils.concat(fullText.subSequence(0, end), suffix));
        shortening = false;
        shortened = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
