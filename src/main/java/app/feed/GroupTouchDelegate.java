/*
 * TouchDelegate that makes the area covered by a group's children a hit area for one delegate
 * view: each event recomputes the children's bounding box, a down event records in state whether
 * it began inside, and later events are forwarded only while state is set.
 */
package app.feed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

public final class GroupTouchDelegate extends TouchDelegate {
    public final View delegateView;
    public final ViewGroup source;
    public boolean state;

    public GroupTouchDelegate(ViewGroup viewGroup, View view) {
        super(new Rect(), view);
        this.source = viewGroup;
        this.delegateView = view;
    }

    // Touches that start inside the union of the children's bounds are forwarded
    // to the delegate view, moved to its centre.
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Rect rect;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Bounds are rebuilt on every event from the children's current positions, and with no
        // children the box is empty, so no gesture starts; e.g. children at (0,0,10,10) and
        // (20,5,40,30) give (0,0,40,30).
        if (this.source.getChildCount() > 0) {
            View childAt = this.source.getChildAt(0);
            rect = new Rect(childAt.getLeft(), childAt.getTop(), childAt.getRight(), childAt.getBottom());
            int childCount = this.source.getChildCount();
            for (int i = 1; i < childCount; i++) {
                View childAt2 = this.source.getChildAt(i);
                if (childAt2.getLeft() < rect.left) {
                    rect.left = childAt2.getLeft();
                }
                if (childAt2.getTop() < rect.top) {
                    rect.top = childAt2.getTop();
                }
                if (childAt2.getRight() > rect.right) {
                    rect.right = childAt2.getRight();
                }
                if (childAt2.getBottom() > rect.bottom) {
                    rect.bottom = childAt2.getBottom();
                }
            }
        } else {
            rect = new Rect();
        }
        boolean z = false;
        // Masked actions: 0 down, 1 up, 2 move, 3 cancel, 4 outside, 5 and 6 secondary pointer
        // down and up.
        switch (motionEvent.getActionMasked()) {
            case 0:
                z = rect.contains(x, y);
                this.state = z;
                break;
            case 1:
            case 2:
            case 5:
            case 6:
                if (this.state) {
                    // A tracked gesture that has moved outside is still forwarded, but keeps its
                    // own coordinates instead of being centred.
                    if (!rect.contains(x, y)) {
                        return this.delegateView.dispatchTouchEvent(motionEvent);
                    }
                    motionEvent.setLocation(this.delegateView.getWidth() / 2, this.delegateView.getHeight() / 2);
                    return this.delegateView.dispatchTouchEvent(motionEvent);
                }
                return false;
            case 3:
                // Cancel is forwarded only if the gesture was tracked, and it always clears state
                // for the next down.
                z = this.state;
                this.state = false;
                break;
            case 4:
            default:
                return false;
        }
        if (!z) {
            return false;
        }
        if (1 != 0) {
            motionEvent.setLocation(this.delegateView.getWidth() / 2, this.delegateView.getHeight() / 2);
        }
        return this.delegateView.dispatchTouchEvent(motionEvent);
    }
}
