package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The feed page's container that also carries the in-feed survey panel: the holder of the
 * current item binds it, and its status says whether the panel shows.
 */
public class SurveyView extends FrameLayout {
    public SurveyState status = SurveyState.NONE;
    /** The survey panel laid over the feed, when one is added. */
    public View panel;

    public SurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurveyStatus(SurveyState status) {
        this.status = status;
        if (panel != null) {
            panel.setVisibility(status == SurveyState.SHOWING ? View.VISIBLE : View.GONE);
        }
    }
}
