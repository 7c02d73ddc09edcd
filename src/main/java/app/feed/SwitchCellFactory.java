/*
 * Factory that builds a new IconButtonCell on each call; the static block creates the single
 * shared INSTANCE when the class first loads.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

public
        final
        class SwitchCellFactory extends CellFactory {
    @Override
    public final CellBase create(Context context, AttributeSet attributeSet) {
        IconButtonCell iconButtonCell = new IconButtonCell(context, attributeSet);
        return (CellBase) iconButtonCell;
    }

    public static final SwitchCellFactory INSTANCE;
    public SwitchCellFactory() {
    }

    static {
        SwitchCellFactory labelCellFactory = new SwitchCellFactory();
        INSTANCE = labelCellFactory;
    }
}
