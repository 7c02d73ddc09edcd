/*
 * Inflates its layout into itself and styles the two child views found by id. The title gets a
 * font setting, and the subtitle gets a stroke style, text size and attribute-based text color.
 * Its inner text view is limited to two lines and ends with an ellipsis. The casts throw if the
 * layout's views have other types.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

public final class MatchStatusViews extends FrameLayout {
    public final AnchorTextView titleView;
    public final MutualUsersLayout subtitleView;

    public MatchStatusViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.a4g, this, true);
        this.titleView = (AnchorTextView) this.findViewById(R.id.cxg);
        this.titleView.setTuxFont(81);
        this.subtitleView = (MutualUsersLayout) this.findViewById(R.id.cku);
        this.subtitleView.setStrokeStyle(1);
        this.subtitleView.setTuxTextSize(81);
        this.subtitleView.setAllTextColorUseAttrResource(R.attr.a7l);
        this.subtitleView.textView.setMaxLines(2);
        this.subtitleView.textView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
