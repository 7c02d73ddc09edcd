package app.feed;

import android.view.View;

/**
 * Posted by BottomTabController once the survey panel's layout has run, chosen by index. Both
 * first compute the panel's layout from the tab view's root (as SwipeProgressListener does when its
 * cached state is invalid). 5 (ATTACHED) then draws the tab at fraction 0, 6 (SHOWING) at
 * fraction 1.
 */
public final class TabAction implements Runnable {
    public final BottomTabController controller;
    public final View view;
    public final AnimationItems items;
    public final int index;

    public TabAction(BottomTabController controller, View view, AnimationItems items, int index) {
        this.controller = controller;
        this.view = view;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void run() {
        this.controller.state = SurveyLayoutCalculator.computeLayout(this.view.getRootView(), this.items.layoutViews, this.items.anchorView);
        switch (this.index) {
            case 5:
                this.controller.updateTabProgress(this.items, 0.0F);
                break;
            case 6:
                this.controller.updateTabProgress(this.items, 1.0F);
                break;
            default:
                break;
        }
    }
}
