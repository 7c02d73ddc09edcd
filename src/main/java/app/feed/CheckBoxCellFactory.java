/*
 * Factory that builds a new CheckBoxCell on each call. The static block creates the single shared
 * INSTANCE when the class loads, and CheckBoxCell.getFactory returns it.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

public
        final
        class CheckBoxCellFactory extends CellFactory {
    @Override
    public final CellBase create(Context context, AttributeSet attributeSet) {
        CheckBoxCell checkBoxCell = new CheckBoxCell(context, attributeSet);
        return (CellBase) checkBoxCell;
    }

    public static final CheckBoxCellFactory INSTANCE;
    public CheckBoxCellFactory() {
    }

    static {
        CheckBoxCellFactory labelCellFactory = new CheckBoxCellFactory();
        INSTANCE = labelCellFactory;
    }
}
