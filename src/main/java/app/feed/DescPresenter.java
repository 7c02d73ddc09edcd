package app.feed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

/**
 * Shows a video's description in descView and expands or collapses it, with expandView as the
 * "more"/"less" control; the heights are what the expand animation runs between. translationView
 * is the description's translate control, whose status the presenter follows.
 */
public class DescPresenter {
    public final ExpandableTextView descView;
    public final TuxTextView expandView;
    public final TranslationStatusView translationView;
    public final VideoDescViewHolder holder;
    public Aweme aweme;
    // -1 when the description can't be translated, otherwise the last translation status.
    public int translateState;
    public int lineHeight;
    public int collapsedHeight;
    public int expandedHeight;
    /** Where the translations this presenter asks for are delivered. */
    public final DescTranslationHelper translationHelper = new DescTranslationHelper(this);
    /** Keeps the length of the last description bound at the expand animation's start. */
    public final LengthDetector lengthDetector = new LengthDetector();
    /** The same length record, as the holder's translation binding sets it. */
    public final LengthDetector textLayout = lengthDetector;

    /** The length of the last description text handed in; 0 before any. */
    public static final class LengthDetector {
        public int lastLength;

        public void recordLength(int length) {
            this.lastLength = length;
        }

        public void setLength(int length) {
            recordLength(length);
        }
    }

    /**
     * Text longer than maxLines: the per-line height is measured from the view's lineCount lines,
     * and the collapsed (maxLines) and expanded (lineCount) heights the expand animation runs
     * between follow from it. A view not laid out yet (height 0) leaves them 0.
     */
    public static void calculateLines(DescPresenter presenter, ExpandableTextView view, int lineCount, int maxLines, int mode) {
        if (lineCount > 0) {
            presenter.lineHeight = view.getHeight() / lineCount;
        }
        presenter.collapsedHeight = presenter.lineHeight * maxLines;
        presenter.expandedHeight = presenter.lineHeight * lineCount;
    }

    /**
     * Text that fits: no expand control, and nothing to animate, so both heights are the view's
     * own.
     */
    public static void resetLines(DescPresenter presenter, ExpandableTextView view) {
        presenter.expandView.setVisibility(View.GONE);
        presenter.collapsedHeight = view.getHeight();
        presenter.expandedHeight = view.getHeight();
    }

    /** context and holder are the ones the three views belong to. */
    public DescPresenter(Context context, VideoDescViewHolder holder, TranslationStatusView translationView, ExpandableTextView descView, TuxTextView expandView) {
        this.holder = holder;
        this.translationView = translationView;
        this.descView = descView;
        this.expandView = expandView;
    }

    public void bindDesc(CharSequence desc) {
        this.descView.setText(desc);
    }

    /** The width the text extras of the description may take, as the description holder measures it. */
    public float getDescWidth() {
        return this.holder.getTextExtraMaxWidth();
    }

    /**
     * Brings view back to the top of its text; only the description limit lets it scroll. The
     * holder's collapse does the same (resetScroll) before fixing the lines.
     */
    public void applyLayout(ExpandableTextView view) {
        if (DescLimitFlag.isDescLimitEnabled(this.aweme)) {
            view.scrollTo(0, 0);
        }
    }

    /** Keeps translateState in step with the translate control's status. */
    public void updateStatus(int status) {
        this.translateState = status;
    }

    /**
     * Shows text (a translation or the original) with its extras in view. The text is rebound and
     * its lines measured when the fade-in starts; mode 2 is the way back to the original
     * (ellipsized) description.
     */
    public void applyTranslation(ExpandableTextView view, String text, List<TextExtraStruct> extras, int mode) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
        animator.addListener(new DescExpandStartListener(this, view, text, extras, mode));
        animator.start();
    }

    /**
     * Marks the mentions of extras on text when it can hold them, and keeps the extras on view.
     * The view's text is left as it is: every caller has already put the text it shows there.
     */
    public void updateExtras(List<TextExtraStruct> extras, CharSequence text, ExpandableTextView view) {
        if (text instanceof SpannableStringBuilder) {
            new MentionSpanBuilder(view.getContext()).applyMentionSpans((SpannableStringBuilder) text, extras);
        }
        view.setTextExtras(extras);
    }
}
