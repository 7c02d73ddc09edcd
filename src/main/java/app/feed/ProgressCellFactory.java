/*
 * Factory that builds a new SwitchCell on each call; the static block creates the single shared
 * INSTANCE when the class first loads.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

public
        final
        class ProgressCellFactory extends CellFactory {
    @Override
    public final CellBase create(Context context, AttributeSet attributeSet) {
        SwitchCell switchCell = new SwitchCell(context, attributeSet);
        return (CellBase) switchCell;
    }

    public static final ProgressCellFactory INSTANCE;
    public ProgressCellFactory() {
    }

    static {
        ProgressCellFactory labelCellFactory = new ProgressCellFactory();
        INSTANCE = labelCellFactory;
    }
}
