/*
 * Works out the survey's size and position from the on-screen layout of the top tab bar, an anchor
 * view and the holder's views, and returns a SurveyAdaptionResult. The views must already be laid
 * out, because every measure comes from getHeight or getLocationOnScreen.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.tab.top.TopTabManager;
import com.zhiliaoapp.musically.tg.R;

public final class SurveyLayoutCalculator {
    public static final int defaultOffset = ((int) DimenConverter.dp2px(80));

    public static SurveyAdaptionResult computeLayout(View view, LayoutViewHolder layoutViewHolder, View targetView) {
        View anchorView = view.findViewById(R.id.cwc);
        TopTabHolder topTabHolder = TopTabManager.tabLayout;
        View tabView;
        if (topTabHolder != null) {
            tabView = topTabHolder.tabView;
        } else {
            tabView = null;
        }
        View infoView = layoutViewHolder.infoView;
        View containerView = layoutViewHolder.containerView;
        View bottomView = layoutViewHolder.bottomView;
        // Bottom edge of the top tab bar on screen, or a fixed offset without one.
        int tabBottom;
        if (tabView != null) {
            int[] location = new int[2];
            tabView.getLocationOnScreen(location);
            location[1] = location[1] + tabView.getHeight();
            tabBottom = location[1];
        } else {
            tabBottom = defaultOffset;
        }
        // top is the tab bar's bottom edge moved up by the anchor's height.
        int top = tabBottom - anchorView.getHeight();
        int containerHeight = containerView.getHeight();
        int infoHeight = infoView.getHeight();
        float space = containerHeight - bottomView.getHeight() - top - infoHeight - DimenConverter.dp2px(160);
        // Converts the pixel space to dp, rounding to the nearest value by adding 0.5.
        int spaceDp = (int) (space / view.getContext().getResources().getDisplayMetrics().density + 0.5f);
        int targetHeight = targetView.getHeight();
        float size;
        float offset;
        // With a space of 300 px at density 3, spaceDp is 100. That is above 50, so size is
        // dp2px(160) and offset is 120 px. At 50 dp or less, the size shrinks with the space and
        // the offset is fixed at 12 dp.
        if (spaceDp > 50) {
            size = DimenConverter.dp2px(160);
            offset = space * 0.4f;
        } else {
            size = DimenConverter.dp2px(spaceDp + 110);
            offset = DimenConverter.dp2px(12);
        }
        float shiftedTop = top + offset;
        // The ratio divides by targetHeight, so a zero-height target gives an infinite or NaN
        // ratio, which isValid rejects.
        return new SurveyAdaptionResult(size / targetHeight, shiftedTop - ((containerHeight - size) / 2.0f), shiftedTop + size);
    }
}
