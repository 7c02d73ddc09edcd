/*
 * Runnable posted by BaseBubbleTip.show that, after the delay, measures the tip's popup content
 * against the screen size and shows the popup anchored to the tip's anchor view.
 */
package app.feed;

import android.graphics.RectF;
import android.view.View;

public final class ShowBubbleTask implements Runnable {
    public int offsetX;
    public BaseBubbleTip bubble;
    public RectF anchorRect;
    public int offsetY;
    public float arrowPosition;

    public ShowBubbleTask(BaseBubbleTip bubble, RectF anchorRect, int offsetX, int offsetY, float arrowPosition) {
        this.bubble = bubble;
        this.anchorRect = anchorRect;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.arrowPosition = arrowPosition;
    }

    @Override
    public final void run() {

        // Read at run time, so it requires the tip's popup to be set; dismiss removes this task
        // from the handler before nulling popup.
        AnchoredPopupWindow window = this.bubble.popup;
        RectF anchorRect = this.anchorRect;
        int offsetX = this.offsetX;
        int offsetY = this.offsetY;
        float arrowPosition = this.arrowPosition;

        int[] location = new int[2];
        this.bubble.anchorView.getLocationOnScreen(location);

        int width = DensityUtil.getScreenWidth(window.getContentView().getContext());
        int specWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int height = DensityUtil.getScreenHeight(window.getContentView().getContext());
        int specHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

        // AT_MOST on both axes lets the content size itself within the screen bounds before the
        // window is positioned.
        window.getContentView().measure(specWidth, specHeight);

        window.anchorRect = anchorRect;
        window.offsetX = offsetX;
        window.offsetY = offsetY;
        window.angle = arrowPosition;
        window.showAnchoredTo(this.bubble.anchorView);
    }
}
