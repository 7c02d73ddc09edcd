/*
 * Turns touches on a TextView into ClickableSpan clicks, and on an ExpandableTextView also records
 * where the press began and ended and which part of the line was hit. Down and up events (action
 * codes 0 and 1) are mapped from view coordinates to a character offset. Only an up event that
 * lands on a span within the line's drawn extent fires onClick. Every event is reported as
 * handled.
 */
package app.feed;

import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class ClickableLinkMovement extends BaseMovementMethod {
    public static ClickableLinkMovement instance;

    @Override // android.text.method.BaseMovementMethod
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == 1 || action == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // View coordinates become layout coordinates by removing the padding and adding the
            // scroll, so a touch at x 120 with 16 of left padding and a scroll of 40 lands at 144.
            int totalPaddingLeft = x - widget.getTotalPaddingLeft();
            int totalPaddingTop = y - widget.getTotalPaddingTop();
            int scrollX = totalPaddingLeft + widget.getScrollX();
            int scrollY = totalPaddingTop + widget.getScrollY();
            Layout layout = widget.getLayout();
            int lineForVertical = layout.getLineForVertical(scrollY);
            float touchX = scrollX;
            int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, touchX);
            ClickableSpan[] spans = buffer.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
            if (action == 0 && (widget instanceof ExpandableTextView)) {
                ((ExpandableTextView) widget).downPoint = TouchPoint.fromEvent(widget, event);
            }
            if (spans.length != 0 && action == 1) {
                boolean isExpandable = widget instanceof ExpandableTextView;
                if (isExpandable) {
                    ((ExpandableTextView) widget).upPoint = TouchPoint.fromEvent(widget, event);
                }
                int lineStart = layout.getLineStart(lineForVertical);
                int lineEnd = layout.getLineEnd(lineForVertical);
                Paint paint = widget.getPaint();
                float lineLeft = layout.getLineLeft(lineForVertical);
                float lineRight = layout.getLineRight(lineForVertical);
                // The accepted range runs from the smaller to the larger edge; left plus right
                // minus the smaller edge gives the larger, so edges 10 and 200 accept 10 to 200.
                float lineMinX = lineLeft < lineRight ? lineLeft : lineRight;
                float lineTextWidth = paint.measureText(widget.getText().subSequence(lineStart, lineEnd).toString());
                // Only touches inside the horizontal extent of the line count as clicks
                if (touchX >= lineMinX && touchX <= (lineLeft + lineRight) - lineMinX) {
                    // When several spans share the offset, SpanSelector decides which one receives
                    // the click.
                    ClickableSpan clickableSpan = SpanSelector.pickSpan(spans);
                    if (isExpandable) {
                        ((ExpandableTextView) widget).beforeMiddle = touchX <= lineTextWidth;
                    }
                    clickableSpan.onClick(widget);
                }
            }
        }
        return true;
    }
}
