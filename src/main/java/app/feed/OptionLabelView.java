package app.feed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One option row of a pair-list page: shows the option's label and carries its key as the tag.
 */
public class OptionLabelView extends AppCompatTextView {
    public OptionLabelView(Context context) {
        super(context);
    }
}
