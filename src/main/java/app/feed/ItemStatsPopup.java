/*
 * Shows a popup of per-type notice counts above an anchor view, with an arrow pointing at the
 * anchor. showAt reads each type's count from the notice session and fills or hides the matching
 * text view. If no count is positive, it dismisses and runs dismissAction; otherwise it shows the
 * window, measures the content, and places the window and arrow. startAnimation plays six timed
 * animators together, whose values go to AnimatorUpdateDispatcher instances. dismissSafely cancels
 * that set and dismisses.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class ItemStatsPopup extends DismissablePopup {
    /**
     * Layout ids of the count views; entry i holds the view for itemTypes[i].
     */
    public Integer[] itemViewIds;
    /**
     * Notice types queried by showAt; types 2, 3, 6 and 7 each also count one extra type.
     */
    public int[] itemTypes;
    /**
     * Taken from the id array's length; it sizes both itemCounts and itemViews.
     */
    public final int itemCount;
    /**
     * Counts from the latest showAt call, indexed like itemTypes.
     */
    public int[] itemCounts;
    public TextView[] itemViews;
    public Activity activity;
    /**
     * Content root measured in showAt; its pivot is moved to the arrow point.
     */
    public ViewGroup container;
    /**
     * Set only by startAnimation, so dismissSafely does nothing until an animation has started.
     */
    public AnimatorSet animatorSet;
    /**
     * Arrow image whose left margin is moved so it points at the anchor.
     */
    public ImageView arrow;

    /**
     * Dismisses only when all of these hold: an animation was started, the activity exists and is
     * not finishing, and the popup is showing. The animator set is cancelled first. A dismiss
     * exception is printed and logged rather than thrown.
     */
    public void dismissSafely() {
        if (animatorSet != null) {
            Activity act = activity;
            if (!(act == null || act.isFinishing())) {
                if (isShowing()) {
                    container.clearAnimation();
                    AnimatorSet set = this.animatorSet;
                    if (set != null) {
                        set.cancel();
                    }
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogcatLogger.logThrowable(e);
                    }
                }
            }
        }
    }

    /**
     * The first three animators form the entry: a 200 ms 0-to-1 run with a show-on-start listener,
     * then a 0 to -10 to 0 bounce ending at 700 ms. The last three start after holdTime. Example
     * with isShort true: holdTime is 1000, so the -10 step starts at 1700 ms, and the return and
     * the 1-to-0 run go from 1850 to 2150 ms.
     */
    public void startAnimation(boolean isShort) {
        // Time between the end of the entry (700 ms) and the start of the exit: 1 s when short, 5
        // s otherwise.
        long holdTime = 1000;
        if (!isShort) {
            holdTime = 5000;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(200);
        animator.setInterpolator(new BezierOutInterpolator());
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 20));
        animator.addListener(new ShowOnStartListener(this));
        ValueAnimator animator2 = ValueAnimator.ofFloat(0.0f, -10.0f);
        animator2.setDuration(200);
        animator2.addUpdateListener(new AnimatorUpdateDispatcher(this, 21));
        ValueAnimator animator3 = ValueAnimator.ofFloat(-10.0f, 0.0f);
        animator3.setDuration(500);
        animator3.addUpdateListener(new AnimatorUpdateDispatcher(this, 22));
        animator3.setStartDelay(200);
        ValueAnimator animator4 = ValueAnimator.ofFloat(0.0f, -10.0f);
        animator4.setDuration(150);
        animator4.setStartDelay(holdTime + 700);
        animator4.addUpdateListener(new AnimatorUpdateDispatcher(this, 23));
        ValueAnimator animator5 = ValueAnimator.ofFloat(-10.0f, 0.0f);
        animator5.setDuration(300);
        animator5.setStartDelay(holdTime + 850);
        animator5.addUpdateListener(new AnimatorUpdateDispatcher(this, 24));
        ValueAnimator animator6 = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator6.setDuration(300);
        animator6.setStartDelay(holdTime + 850);
        animator6.setInterpolator(new FadeOutCurve());
        animator6.addUpdateListener(new AnimatorUpdateDispatcher(this, 25));
        animator6.addListener(new StatsPopupHideOnEndListener(this));
        // All six animators start together; their sequencing comes only from the start delays
        // above.
        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(animator, animator2, animator3, animator4, animator5, animator6);
        AnimatorSet after = this.animatorSet;
        if (after != null) {
            after.start();
        }
    }

    /**
     * Returns false only when no count is positive, after dismissing and running dismissAction.
     * Returns true when the popup was placed, and also when it was already showing or the activity
     * is gone or finishing; in those cases the counts and text views are updated but nothing is
     * shown or moved.
     */
    public boolean showAt(View view) {
        int count;
        int index = 0;
        for (int type : itemTypes) {
            // Types 2, 3, 6 and 7 are summed with a second type (231, 250, 14 and 12
            // respectively); every other type is counted alone. Example: type 6 asks getTotalCount
            // for {6, 14}.
            count = type != 2 ? type != 3 ? type != 6 ? type != 7 ? NoticeCountManagerHolder.getSession().getTotalCount(new int[]{type}) : NoticeCountManagerHolder.getSession().getTotalCount(new int[]{7, 12}) : NoticeCountManagerHolder.getSession().getTotalCount(new int[]{6, 14}) : NoticeCountManagerHolder.getSession().getTotalCount(new int[]{3, 250}) : NoticeCountManagerHolder.getSession().getTotalCount(new int[]{2, 231});
            itemCounts[index] = count;
            // Counts follow itemTypes order and views follow itemViewIds order, so the two arrays
            // must stay paired by index. Each count updates its view here, hiding it when not positive.
            {
                TextView textView = itemViews[index];
                int countValue = itemCounts[index];
                if (countValue <= 0) {
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                } else if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(CountFormatter.format(countValue));
                }
            }
            index++;
        }
        // Stops at the first positive count; hasCount stays false only if every count is zero or
        // negative.
        int[] counts = itemCounts;
        int length = counts.length;
        boolean hasCount = false;
        int position = 0;
        while (true) {
            if (position >= length) {
                break;
            } else if (counts[position] > 0) {
                hasCount = true;
                break;
            } else {
                position++;
            }
        }
        if (!hasCount) {
            // Nothing to show: dismiss, then run the base popup's dismissAction if one is set.
            dismiss();
            Runnable nullable = dismissAction;
            if (nullable != null) {
                nullable.run();
            }
            return false;
        }
        Activity act = activity;
        if (act == null || isShowing() || act.isFinishing()) {
            return true;
        }
        int[] anchorLocation = new int[2];
        view.getLocationInWindow(anchorLocation);
        // First shown at the anchor's x and its y minus its height; update below moves it once the
        // content is measured.
        showAtLocation(view, 51, anchorLocation[0], anchorLocation[1] - view.getHeight());
        // Measuring with zero specs gives the content's unconstrained size. The arrow's measured
        // width read below comes from this same pass.
        container.measure(0, 0);
        boolean isRtl = RtlUtils.isContextRtl(activity);
        int measuredWidth = container.getMeasuredWidth();
        int contentHeight = container.getMeasuredHeight();
        int screenWidth = DensityUtils.getScreenWidth(activity);
        int width = arrow.getMeasuredWidth();
        // Half the anchor width; added to the anchor's x, it gives the anchor centre, screenX.
        float refWidth = (float) view.getMeasuredWidth() / 2.0f;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // By default the popup is centred on the anchor, with the arrow at half the popup width
        // from its left edge.
        float arrowOffsetX = (float) measuredWidth / 2.0f;
        float screenX = (float) location[0] + refWidth;
        // Keep the popup inside the screen and point the arrow at the anchor
        if (isRtl) {
            // RTL: if the centred popup would start at or before x = 0, arrowOffsetX becomes
            // screenX. The window then starts at 0, and the arrow still sits at the anchor centre.
            if (screenX - ((float) (measuredWidth / 2)) <= 0.0f) {
                arrowOffsetX = screenX;
            }
        } else if (((float) (measuredWidth / 2)) + screenX >= ((float) screenWidth)) {
            // LTR overflow: the window's right edge is pinned to the screen edge. Example: width
            // 300, screen 1080, screenX 1000 gives 150 + 1000 >= 1080, so arrowOffsetX = 300 - 80
            // = 220 and the window x = 780.
            arrowOffsetX = ((float) measuredWidth) - (((float) screenWidth) - screenX);
        }
        // The margin centres the arrow image on arrowOffsetX within the content.
        int arrowMarginLeft = (int) (arrowOffsetX - ((float) width / 2.0f));
        ViewGroup.LayoutParams layoutParams = arrow.getLayoutParams();
        // Throws if the arrow has no layout params; the cast below then requires margin params.
        Objects.requireNonNull(layoutParams, "");
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
        layoutParams2.leftMargin = arrowMarginLeft;
        arrow.setLayoutParams(layoutParams2);
        // The final left edge is screenX - arrowOffsetX; the top is the anchor's y minus its
        // height minus 8 dp; the size is the measured content.
        update((int) (screenX - arrowOffsetX), (int) (((float) location[1]) - ((float) view.getHeight()) - DensityUtils.dpToPx(activity, 8.0f)), measuredWidth, contentHeight);
        // The pivot is the arrow's x on the content's bottom edge; transforms of the container
        // centre there.
        container.setPivotX(arrowOffsetX);
        container.setPivotY((float) contentHeight);
        return true;
    }

    public ItemStatsPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        // Types and view ids are paired by index (type 3 with R.id.cbv, type 2 with R.id.cbs, and
        // so on), so the two arrays must change together.
        this.itemTypes = new int[]{3, 2, 6, 7, 99, 228};
        this.itemViewIds = new Integer[]{Integer.valueOf(R.id.cbv), Integer.valueOf(R.id.cbs), Integer.valueOf(R.id.cbr), Integer.valueOf(R.id.cbt), Integer.valueOf(R.id.cbu), Integer.valueOf(R.id.cbw)};
        Integer[] numArr = this.itemViewIds;
        // itemTypes must not be longer than this count, or showAt indexes past the end of
        // itemCounts and itemViews.
        this.itemCount = numArr.length;
        this.itemCounts = new int[this.itemCount];
        this.itemViews = new TextView[this.itemCount];
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.x6, null, false);
        setContentView(inflate);
        setBackgroundDrawable(new ColorDrawable(ContextCompatUtils.getColor(this.activity, R.color.pa)));
        setOutsideTouchable(false);
        setWidth(-2);
        setHeight(-2);
        update();
        int length = numArr.length;
        for (int i = 0; i < length; i++) {
            // A missing id leaves a null entry; showAt checks each view for null before using it.
            this.itemViews[i] = inflate.findViewById(numArr[i].intValue());
        }
        this.container = (ViewGroup) inflate.findViewById(R.id.cbq);
        this.arrow = (ImageView) inflate.findViewById(R.id.cbp);
    }
}
