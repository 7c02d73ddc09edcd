package app.feed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

/**
 * Text view whose text extras (mentions) become clickable, styled spans over the text it shows.
 */
public class MentionTextView extends TuxTextView {
    public List<TextExtraStruct> textExtras;

    public MentionTextView(Context context) {
        super(context);
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the extras on the text already set, so set the text first. */
    public void setTextExtras(List<TextExtraStruct> textExtras) {
        this.textExtras = textExtras;
        SpannableStringBuilder text = new SpannableStringBuilder(getText());
        new MentionSpanBuilder(getContext()).applyMentionSpans(text, textExtras);
        setText(text);
    }
}
