package app.feed;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

/**
 * The video description view: it keeps the text extras (mentions, tags) of the shown text, where
 * the last touch went down and up, and the style values the holder hands it.
 */
public class ExpandableTextView extends TuxTextView {
    public TouchPoint downPoint;
    public TouchPoint upPoint;
    // Whether the last touch was before the end of the text on its line.
    public boolean beforeMiddle;
    public boolean characterClick;
    public float textSize;
    public int textColor;
    public int lineLimit;
    public int maxSize;
    public List<TextExtraStruct> textExtras;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextExtras(List<TextExtraStruct> textExtras) {
        this.textExtras = textExtras;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /** Marks start..end of the shown text with span; text that can't hold spans is left alone. */
    public void addSpan(int start, int end, Object span) {
        CharSequence text = getText();
        if (text instanceof Spannable && start >= 0 && start <= end && end <= text.length()) {
            ((Spannable) text).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The description as it is shown now. */
    public CharSequence getEllipsizeDesc() {
        return getText();
    }
}
