/*
 * Callback that fills an accessibility node for a ButtonModel. It reports the Button class when a
 * click handler is set, and when a cell is attached it sets a view id and lets the cell add its
 * own details.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccessibilityInitializer
        extends LambdaBase
        implements Function1 {

    public ButtonModel owner;

    public AccessibilityInitializer(ButtonModel buttonModel) {
        super(1);
        owner = buttonModel;
    }

    @Override
    public final Object invoke(Object o) {
        AccessibilityNode accessibilityNode = (AccessibilityNode) o;
        if (owner.onClick != null) {
            accessibilityNode.setClassName("android.widget.Button");
        }
        CellBase cellBase = owner.cell;
        if (cellBase != null) {
            owner.setViewId(R.id.bqy);
            cellBase.initAccessibility(accessibilityNode);
        }
        // The node is changed in place; Unit is returned only because Function1 needs a value.
        return Unit.INSTANCE;
    }

}
