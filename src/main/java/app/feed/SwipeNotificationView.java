/*
 * Floating notification card that shows a NotificationContent and reacts to a downward swipe. bind
 * chooses which image views are visible from the content type and sets the state, and the state
 * sets the height to collapsed, expanded, or unchanged. In state 0, onTouchEvent tracks one
 * pointer, expands and shifts the card once the touch passes a small threshold, and on release
 * scrolls it back through the Scroller. computeScroll drives that scroll frame by frame. After the
 * release the view moves to state 2 and reports code 4 to the action listener, while in any other
 * state touches reach only the gesture detector.
 */
package app.feed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwipeNotificationView extends FrameLayout {
    /**
     * Receives integer action codes; the touch handling here sends only 4, after a swipe is
     * released.
     */
    public Function1<? super Integer, Unit> actionListener;
    public boolean swipeTriggered;
    /**
     * 0 and 1 are collapsed, 3 is expanded, and 2 is set after a swipe release; only state 0 runs
     * the swipe handling in onTouchEvent.
     */
    public int state;
    public final View contentView;
    public final DraweeImageView primaryLine;
    public final DraweeImageView secondaryLine;
    public final DraweeImageView tertiaryLine;
    public final DraweeImageView iconView;
    public final TextView titleView;
    public final TextView textView;
    public final float dragThreshold;
    public final float collapsedHeight;
    public final float expandedHeight;
    /**
     * -1 means no tracked pointer; up and move events then return false.
     */
    public int activePointerId;
    public int screenHeight;
    public final Scroller scroller;
    public final GestureDetector gestureDetector;

    public SwipeNotificationView(Context context, byte b) {
        // The byte argument is ignored.
        this(context);
    }

    public SwipeNotificationView(Context context) {
        super(context, null, 0);
        // View.inflate with this as root attaches the layout and returns this view, so contentView
        // is the card itself and setHeight resizes the whole card.
        View inflate = View.inflate(context, R.layout.a1a, this);
        this.contentView = inflate;
        this.primaryLine = (DraweeImageView) inflate.findViewById(R.id.bn7);
        this.secondaryLine = (DraweeImageView) inflate.findViewById(R.id.bmm);
        this.tertiaryLine = (DraweeImageView) inflate.findViewById(R.id.bmo);
        this.iconView = (DraweeImageView) inflate.findViewById(R.id.bmn);
        this.titleView = (TextView) inflate.findViewById(R.id.cd3);
        this.textView = (TextView) inflate.findViewById(R.id.bvh);
        this.dragThreshold = DensityUtils.dpToPx(context, 25.0f);
        this.collapsedHeight = DensityUtils.dpToPx(context, 80.0f);
        this.expandedHeight = DensityUtils.dpToPx(context, 160.0f);
        this.activePointerId = -1;
        this.screenHeight = DensityUtils.getScreenHeight(context);
        this.scroller = new Scroller(context);
        this.gestureDetector = new GestureDetector(context, new GestureCallbackListener(this));
        View findViewById = inflate.findViewById(R.id.btq);
        // Elevation plus a background outline make the shadow follow the background's shape; this
        // step is skipped if the layout has no such view.
        if (findViewById != null) {
            findViewById.setElevation(ValueWrapper.convert(4));
            findViewById.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
    }

    // States 0 and 1 use the collapsed height, state 3 the expanded one
    private final void applyState(int i) {
        // The state is stored in every case; state 2 or any other value leaves the height as it
        // is.
        this.state = i;
        if (i == 0 || i == 1) {
            setHeight((int) this.collapsedHeight);
        } else if (i != 3) {
        } else {
            setHeight((int) this.expandedHeight);
        }
    }

    public static void invalidateSafely(SwipeNotificationView view) {
        // An exception from invalidate is printed and swallowed, so a failed redraw does not
        // interrupt the release or scroll code that calls this.
        try {
            view.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void setHeight(int i) {
        ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
        // Without layout params, new ones are created with MATCH_PARENT width.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i);
        }
        // Setting the layout params again requests a new layout pass at the new height.
        layoutParams.height = i;
        this.contentView.setLayoutParams(layoutParams);
    }

    // Type 1 shows two images, types 0, 2 and 3 a single one
    public final void bind(NotificationContent content) {
        // Null content leaves the view unchanged.
        if (content == null) {
            return;
        }
        int type = content.type;
        if (type == 1) {
            this.primaryLine.setVisibility(View.GONE);
            this.secondaryLine.setVisibility(View.VISIBLE);
            this.iconView.setVisibility(View.VISIBLE);
            this.tertiaryLine.setVisibility(View.VISIBLE);
            List<String> items = content.items;
            // The first URL goes to secondaryLine and the second to iconView, while tertiaryLine
            // is made visible but receives no image here. A null list passes null to both loads.
            ImageLoader.loadUrlDefault(this.secondaryLine, items != null ? ListUtils.firstOrNull(items) : null);
            List<String> moreItems = content.items;
            ImageLoader.loadUrlDefault(this.iconView, moreItems != null ? ListUtils.getOrNull(moreItems, 1) : null);
        } else if (type == 0 || type == 2 || type == 3) {
            this.primaryLine.setVisibility(View.VISIBLE);
            this.secondaryLine.setVisibility(View.GONE);
            this.tertiaryLine.setVisibility(View.GONE);
            this.iconView.setVisibility(View.GONE);
            List<String> items = content.items;
            ImageLoader.loadUrlDefault(this.primaryLine, items != null ? ListUtils.firstOrNull(items) : null);
        }
        this.titleView.setText(content.title);
        this.textView.setText(content.text);
        // Type 0 keeps the current state and reapplies its height; any other type becomes the new
        // state. Example: type 3 sets state 3 and the expanded height, while type 2 sets state 2,
        // keeps the height and turns off the swipe handling.
        if (content.type == 0) {
            applyState(this.state);
            return;
        }
        applyState(content.type);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // A gesture the detector consumes, or any state other than 0, returns true before the
        // swipe logic, so the event is still claimed.
        if (motionEvent == null || this.gestureDetector.onTouchEvent(motionEvent) || this.state != 0) {
            return true;
        }
        int action = motionEvent.getAction();
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; both end the gesture.
        if (action == 1 || action == 3) {
            if (motionEvent.findPointerIndex(this.activePointerId) < 0) {
                return false;
            }
            // A triggered swipe scrolls from the current offset back to 0 over 300 ms and moves to
            // state 2, so later touches skip the swipe logic.
            if (this.swipeTriggered) {
                this.swipeTriggered = false;
                int scrollY = getScrollY();
                this.scroller.startScroll(0, scrollY, 0, -scrollY, 300);
                invalidateSafely(this);
                this.activePointerId = -1;
                this.state = 2;
                Function1<? super Integer, Unit> function1 = this.actionListener;
                if (function1 != null) {
                    function1.invoke(4);
                }
            }
            this.activePointerId = -1;
        } else if (action != 2) {
            // Action 6 is ACTION_POINTER_UP. If the tracked pointer lifts, tracking moves to the
            // pointer at index 0, or index 1 when index 0 is the one lifting.
            if (action == 6) {
                int actionIndex = motionEvent.getActionIndex();
                if (motionEvent.getPointerId(actionIndex) == this.activePointerId) {
                    this.activePointerId = motionEvent.getPointerId(actionIndex == 0 ? 1 : 0);
                }
            }
        } else {
            // Action 2 is ACTION_MOVE, handled only while a pointer is tracked and still present
            // in the event.
            int i = this.activePointerId;
            if (i == -1) {
                return false;
            }
            if (motionEvent.findPointerIndex(i) < 0) {
                return false;
            }
            // Subtracting 0 leaves the raw screen Y, and min caps it at the threshold, so the test
            // is really rawY above a quarter of the threshold. Example: with a 40 px threshold,
            // rawY 30 gives 30 > 10 and triggers, while rawY 8 does not. swipeTriggered keeps this
            // from running twice in one gesture.
            if (Math.min(motionEvent.getRawY() - 0.0f, this.dragThreshold) > this.dragThreshold / 4.0f && !this.swipeTriggered) {
                setHeight((int) this.expandedHeight);
                // A negative scroll moves the content down by the threshold; the release path
                // later scrolls it back to 0.
                scrollBy(0, -((int) this.dragThreshold));
                this.swipeTriggered = true;
                return true;
            }
        }
        return true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void setActionListener(Function1<? super Integer, Unit> function1) {
        this.actionListener = function1;
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // Each frame copies the scroller position and invalidates, which brings another
        // computeScroll until the scroller finishes. Example: a release at scrollY -40 calls
        // startScroll(0, -40, 0, 40, 300) and returns to 0 over 300 ms.
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            invalidateSafely(this);
        }
    }
}
