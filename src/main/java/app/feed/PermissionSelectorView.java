/*
 * Three-row permission selector. Each row's cell must be a CheckableCell and gets its own check
 * listener, and each row also gets a click handler; every handler is constructed with this view.
 * setPermissionSelected checks only the row whose id matches. Ids map to rows out of layout order:
 * 0 is the first cell, 2 the second and 1 the third. Listeners and the interceptor are stored
 * through the PermissionView setters.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionSelectorView extends FrameLayout implements PermissionView {
    public Function1<? super Integer, Unit> clickListener;
    public Function1<? super Integer, Unit> permissionChangeListener;
    public Function0<Boolean> clickInterceptor;
    public AccessoryBar firstCell;
    public AccessoryBar secondCell;
    public AccessoryBar thirdCell;

    public PermissionSelectorView(Context context) {
        this(context, null);
    }

    public PermissionSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    /**
     * The byte argument only selects this constructor and is ignored; defStyleAttr is always 0.
     */
    public PermissionSelectorView(Context context, AttributeSet attrs, byte unused) {
        super(context, attrs, 0);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.a6a, this);
        firstCell = (AccessoryBar) root.findViewById(R.id.c8w);
        secondCell = (AccessoryBar) root.findViewById(R.id.c8v);
        thirdCell = (AccessoryBar) root.findViewById(R.id.c8x);
        CellBase cellBase = this.firstCell.cell;
        // A missing cell throws NullPointerException, and a cell that is not a CheckableCell
        // throws ClassCastException, so the layout must supply checkable cells for all three rows.
        Objects.requireNonNull(cellBase, "");
        ((CheckableCell) cellBase).setOnCheckedChangeListener(new PermissionZeroCheckListener(this));
        this.firstCell.setOnClickListener(new ActionBindingHandler(this, 239));
        CellBase cellBase2 = secondCell.cell;
        Objects.requireNonNull(cellBase2, "");
        ((CheckableCell) cellBase2).setOnCheckedChangeListener(new PermissionTwoCheckListener(this));
        secondCell.setOnClickListener(new ActionBindingHandler(this, 240));
        CellBase cellBase3 = thirdCell.cell;
        Objects.requireNonNull(cellBase3, "");
        ((CheckableCell) cellBase3).setOnCheckedChangeListener(new PermissionOneCheckListener(this));
        thirdCell.setOnClickListener(new ActionBindingHandler(this, 241));
    }

    /**
     * For example, id 2 unchecks the first and third cells and checks the second. An id outside 0
     * to 2 leaves all three unchecked.
     */
    public final void setPermissionSelected(int id) {
        CellBase cellBase = firstCell.cell;
        Objects.requireNonNull(cellBase, "");
        ((CheckableCell) cellBase).setChecked(id == 0);
        CellBase cellBase2 = secondCell.cell;
        Objects.requireNonNull(cellBase2, "");
        ((CheckableCell) cellBase2).setChecked(id == 2);
        CellBase cellBase3 = thirdCell.cell;
        Objects.requireNonNull(cellBase3, "");
        ((CheckableCell) cellBase3).setChecked(id == 1);
    }

    @Override
    public final void setOnSelectedListener(Function1<? super AccessoryBar, Unit> function1) {
        // The function is invoked immediately with the third cell rather than stored, so it runs
        // once, at registration.
        function1.invoke(thirdCell);
    }

    @Override
    public final void setInteractive(boolean enabled) {
        // Only the third cell's enabled state changes; the first two rows keep theirs.
        thirdCell.setCellEnabled(enabled);
    }

    @Override
    public final void setOnClickListener(Function1<? super Integer, Unit> listener) {
        // The row click handlers read this field, so a click before it is set finds no listener.
        clickListener = listener;
    }

    @Override
    public final void setChecked(int n) {
        // Uses the same id mapping as setPermissionSelected.
        setPermissionSelected(n);
    }

    @Override
    public final void setPermissionChangeListener(Function1<? super Integer, Unit> permissionChangeListener) {
        this.permissionChangeListener = permissionChangeListener;
    }

    /**
     * Returning true is meant to swallow a click before clickListener sees it; null lets every click
     * through. Nothing reads it yet: the row bodies (ActionBindingHandler 239-241) call clickListener
     * directly.
     */
    @Override
    public final void setClickInterceptor(Function0<Boolean> interceptor) {
        this.clickInterceptor = interceptor;
    }

    @Override
    public final void setPublishPermissionText(String publishPermissionText) {
        // Only the first cell's title is replaced.
        firstCell.setTitle(publishPermissionText);
    }
}
