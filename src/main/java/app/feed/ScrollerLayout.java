/*
 * LinearLayout that animates its own scroll position with a Scroller. Once inflated, it works out
 * how far it can scroll from its first child's size, and computeScroll moves the content step by
 * step while the Scroller's animation runs.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class ScrollerLayout extends LinearLayout
{
    public int scrollDistance;
    public boolean isOpened;
    public ScrollListener scrollListener;
    public Scroller scroller;
    
    public ScrollerLayout(final Context context, final AttributeSet set) {
        super(context, set);
        this.scroller = new Scroller(context);
    }
    
    @Override
    public void computeScroll() {
        // Called by the framework during drawing. Invalidating after each step schedules the next
        // one, and the loop stops once computeScrollOffset returns false.
        if (this.scroller.computeScrollOffset()) {
            this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            if (this.scrollListener != null) {
                final int currX = this.scroller.getCurrX();
                final int currY = this.scroller.getCurrY();
            }
            try {
                this.invalidate();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Requires a child at index 0 once inflation finishes, and treats its width as pixels. For
        // example, width 200, right margin 10 and 16dp converting to 32px give 200 + 20 + 32 =
        // 252, negated to -252 in right-to-left contexts.
        final LayoutParams layoutParams = (LayoutParams)this.getChildAt(0).getLayoutParams();
        this.scrollDistance = (int)(layoutParams.width + layoutParams.rightMargin * 2 + DensityUtils.dpToPx(this.getContext(), 16.0f));
        if (RtlUtils.isContextRtl(this.getContext())) {
            this.scrollDistance = -this.scrollDistance;
        }
    }
    
    public void setOnScrollListener(final ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
