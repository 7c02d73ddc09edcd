package app.feed;

import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

/**
 * Shows a video's description in descView and expands or collapses it, with expandView as the
 * "more"/"less" control; the heights are what the expand animation runs between.
 */
public class DescPresenter {
    public final ExpandableTextView descView;
    public final TuxTextView expandView;
    public Aweme aweme;
    // -1 when the description can't be translated, otherwise the last translation status.
    public int translateState;
    public int lineHeight;
    public int collapsedHeight;
    public int expandedHeight;

    public DescPresenter(ExpandableTextView descView, TuxTextView expandView) {
        this.descView = descView;
        this.expandView = expandView;
    }

    public void bindDesc(CharSequence desc) {
        this.descView.setText(desc);
    }

    /** Marks the mentions of extras on text, keeps the extras on view and shows the marked text. */
    public void updateExtras(List<TextExtraStruct> extras, SpannableStringBuilder text, ExpandableTextView view) {
        new MentionSpanBuilder(view.getContext()).applyMentionSpans(text, extras);
        view.setTextExtras(extras);
        view.setText(text);
    }
}
