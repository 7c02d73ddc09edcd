/*
 * Recomputes a target view's height from scroll state and records layout facts in the shared
 * FeedLayoutState. call() returns early if the activity is null or finishing, or if either view is
 * null. Otherwise it stores container height, expanded flag, scrollY and layoutMode in the holder,
 * chooses a target height and full-screen flag, and resizes the target. It notifies tagged
 * children when the flag or mode changed. The callback runs last, and only on that non-early path.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.concurrent.Callable;

public final class LayoutAdjustTask implements Callable<Object> {
        public Activity activity;

        public ViewGroup container;

        public View target;

        public boolean expanded;

        /**
         * Treated in call() as the width against which offset and scrollY are compared.
         */
        public int totalHeight;

        public int offset;

        public int scrollY;

        public int layoutMode;

        public int paddingDp;

        public boolean fullScreen;

        public FinishCallback callback;

        public LayoutAdjustTask(Activity activity, ViewGroup container, View target, boolean expanded, int totalHeight, int offset, int scrollY, int layoutMode,int paddingDp, boolean fullScreen, FinishCallback callback) {
            this.activity = activity;
            this.container = container;
            this.target = target;
            this.expanded = expanded;
            this.totalHeight = totalHeight;
            this.offset = offset;
            this.scrollY = scrollY;
            this.layoutMode=layoutMode;
            this.paddingDp=paddingDp;
            this.fullScreen=fullScreen;
            this.callback = callback;
        }

        @Override
        public final Object call() {
            Activity liveActivity = this.activity;
            if (liveActivity == null) {
                return null;
            }
            boolean finishing = liveActivity.isFinishing();
            if (finishing) {
                return null;
            }
            if (container == null || target == null) {
                return null;
            }
            FeedLayoutHolder.state.containerHeight = container.getHeight();
            FeedLayoutHolder.state.expanded = expanded;

            int renderWidth = totalHeight;
            // scrollY strictly between 0 and 1/19 of totalHeight counts as a small scroll; e.g.
            // totalHeight 1080 gives a threshold of about 56.8. With totalHeight 0 the threshold
            // is 0, so that branch is never taken.
            double noLimitThreshold = renderWidth * 0.05263157894736842;
            double offsetRatio=offset/(double)renderWidth;
            FeedLayoutHolder.state.scrollY = scrollY;
            // Compared before the holder is overwritten, so listeners below also fire when only
            // the mode changed.
            boolean layoutModeChanged =layoutMode!=FeedLayoutHolder.state.layoutMode;
            FeedLayoutHolder.state.layoutMode = layoutMode;
            boolean shouldExpand=true;
            int targetHeight=0;
            // A small scroll gives the target paddingDp converted to pixels and records scrollY as
            // the offset.
            if(scrollY>0 && scrollY<noLimitThreshold){
                targetHeight=(int)DensityUtils.dpToPx((Context) AppContextHolder.appContext, (float)paddingDp);
                FeedLayoutHolder.state.offset = scrollY;
            }else if(scrollY==0 || fullScreen){
                if(offsetRatio>0.5) {
                    shouldExpand=false;
                    targetHeight = 0;
                    FeedLayoutHolder.state.offset = 0;
                }else{
                    targetHeight = (int) DensityUtils.dpToPx((Context) AppContextHolder.appContext, (float) paddingDp);
                    FeedLayoutHolder.state.offset = 0;
                }
            }else{
                // Larger scrolls outside full-screen mode clear the flag and leave targetHeight at
                // 0.
                shouldExpand=false;
                FeedLayoutHolder.state.offset = 0;
            }


            View targetView = target;
            if (targetView != null) {
                int height=targetHeight;
                // The cast requires the target to sit in a LinearLayout; params are reassigned
                // only on change to avoid an extra layout request.
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) targetView.getLayoutParams();
                if (p.height != height) {
                    p.height = height;
                    targetView.setLayoutParams(p);
                }

                // Listeners are found through the R.id.bzv tag on each direct child; children
                // without a LayoutListener tag are skipped.
                if (FeedLayoutHolder.state.fullScreen != shouldExpand||layoutModeChanged) {
                    FeedLayoutHolder.state.fullScreen = shouldExpand;

                    for(int i = 0; i < this.container.getChildCount(); ++i) {
                        View child = this.container.getChildAt(i);
                        Object tag = child.getTag(R.id.bzv);
                        if (tag instanceof LayoutListener) {
                            ((LayoutListener)tag).onLayoutChanged();
                        }
                    }
                }
            }

            FinishCallback finishCallback = this.callback;
            if (finishCallback != null) {
                finishCallback.onDone();
            }

            return null;
        }

}
