package app.feed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Data bundle for notice configuration including timing and display parameters.
 */
public final class FloatingNoticeBundle {
    public Function1<? super FrameLayout, Unit> iconAction = null;
    /**
     * Time in milliseconds before the auto-dismiss hide starts.
     */
    public long duration = 3000L;
    public boolean autoDismiss = true;
    public CharSequence title = null;
    public CharSequence message = null;
    public CharSequence actionText = null;
    public int bottomOffset;
    public int iconSize;
    public int styleRes;
    public View.OnClickListener clickListener;
    public View.OnClickListener actionClickListener;
    /**
     * Told when the user closes the notice with its close icon, before the notice is dismissed
     * (with reason 2); null tells no one.
     */
    public View.OnClickListener cancelListener;
    /** Height in pixels the notice's card keeps at least; 0 leaves it to its content. */
    public int height;
    /** Lines the title may take; 0 or less keeps the layout's own limit. */
    public int titleMaxLines;
    /** Whether the leading icon (set with setIcon) is shown; false hides it even when set. */
    public boolean showLeadingIcon = true;
    public Function1<? super Integer, Unit> onDismiss;
    public boolean highlighted;
    /** Padding the notice's content row gets, passed to the toast as given. */
    public int sideMargin;
    /** Row mode: 1 makes the whole row clickable with the alternate icon, 0 keeps the close icon. */
    public int messageRes;
    /** Width in pixels the center toast gives its action button when positive; 0 keeps the layout's. */
    public int bottomMargin;

    public FloatingNoticeBundle() {
        // Default bottom offset 80 and icon size 36, both passed through BoxedDpConverter.toPx.
        this(BoxedDpConverter.toPx(ValueWrapper.of(Integer.valueOf(80))), BoxedDpConverter.toPx(ValueWrapper.of(Integer.valueOf(36))));
    }

    public FloatingNoticeBundle(int i, int i2) {
        this.bottomOffset = i;
        this.iconSize = i2;
        this.styleRes = 0;
        this.clickListener = null;
        this.actionClickListener = null;
        this.onDismiss = null;
        this.highlighted = false;
    }

    private Object[] fields() {
        // equals, hashCode and toString all use this array, and the two null slots always compare
        // equal. Keep it in step with the 15 placeholders in toString().
        return new Object[]{this.iconAction, this.duration, this.autoDismiss, this.title, this.message, this.actionText, this.bottomOffset, null, this.iconSize, this.styleRes, this.clickListener, this.actionClickListener, this.onDismiss, this.highlighted, null};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatingNoticeBundle)) {
            return false;
        }
        FloatingNoticeBundle tuxFloatingNoticeBundle = (FloatingNoticeBundle) obj;
        return FormatUtils.arrayEquals(tuxFloatingNoticeBundle.fields(), fields());
    }

    public final int hashCode() {
        // Objects.hash receives the array as its varargs, so it hashes the elements rather than
        // the array identity.
        return Objects.hash(fields());
    }

    public final String toString() {
        return FormatUtils.format("TuxFloatingNoticeBundle:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fields());
    }
}
