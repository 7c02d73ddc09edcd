package feed;

import android.view.View;
import android.widget.FrameLayout;

import app.feed.SurveyCallback;

import java.util.List;

/**
 * Where a survey panel goes on a page: the views it hides while showing, the views it dims, the
 * views it moves up, the indicator bar, the container it shows in, and who hears about it.
 */
public class SurveyLayout {
    public final List<View> hiddenViews;
    public final List<View> dimmedViews;
    public final List<View> movedViews;
    public final View indicatorBar;
    public final FrameLayout container;
    public final SurveyLayoutHelper helper;
    public final SurveyCallback callback;

    public SurveyLayout(List<View> hiddenViews, List<View> dimmedViews, List<View> movedViews, View indicatorBar, FrameLayout container, SurveyLayoutHelper helper, SurveyCallback callback) {
        this.hiddenViews = hiddenViews;
        this.dimmedViews = dimmedViews;
        this.movedViews = movedViews;
        this.indicatorBar = indicatorBar;
        this.container = container;
        this.helper = helper;
        this.callback = callback;
    }
}
