package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of short tags describing an advertised app, one text per tag. */
public class AdTagView extends LinearLayout {
    public AdTagView(Context context) {
        this(context, null);
    }

    public AdTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the shown tags with the given ones, in order. */
    public void setTagList(String[] tags) {
        removeAllViews();
        int gap = (int) (getResources().getDisplayMetrics().density * 4);
        for (String tag : tags) {
            TextView tagText = new TextView(getContext());
            tagText.setText(tag);
            tagText.setSingleLine(true);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(gap);
            addView(tagText, params);
        }
    }
}
