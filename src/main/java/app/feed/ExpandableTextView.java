package app.feed;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The video description view: it keeps the text extras (mentions, tags) of the shown text, where
 * the last touch went down and up, and the style values the holder hands it.
 */
public class ExpandableTextView extends TuxTextView {
    public android.graphics.PointF downPoint;
    public android.graphics.PointF upPoint;
    // Whether the last touch was before the end of the text on its line.
    public boolean beforeMiddle;
    public boolean characterClick;
    /** The click type and value TextLinkSpan reports with a description click; null until set. */
    public String descId;
    public String descType;
    public float textSize;
    public int textColor;
    public int lineLimit;
    public int maxSize;
    public List<TextExtraStruct> textExtras;
    /** Told when a mention or tag of the text is clicked. */
    public OnTextExtraClickListener clickListener;
    /** Text being measured off the main thread; it goes in at the next measure. */
    private Future<PrecomputedTextCompat> textFuture;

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

    /** Sets the text once future has measured it, at the latest when the view is next measured. */
    public void setTextFuture(Future<PrecomputedTextCompat> future) {
        this.textFuture = future;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.textFuture != null) {
            Future<PrecomputedTextCompat> future = this.textFuture;
            this.textFuture = null;
            try {
                TextViewCompat.setPrecomputedText(this, future.get());
            } catch (InterruptedException | ExecutionException e) {
                // The measure failed: the view keeps its previous text.
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
