/*
 * Factory that builds a new SingleLineTextCell on each call; the static block creates the single
 * shared INSTANCE when the class first loads.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

public
        final
        class IconCellFactory extends CellFactory {
    @Override
    public final CellBase create(Context context, AttributeSet attributeSet) {
        SingleLineTextCell iconCell = new SingleLineTextCell(context, attributeSet);
        return (CellBase) iconCell;
    }

    public static final IconCellFactory INSTANCE;
    public IconCellFactory() {
    }

    static {
        IconCellFactory labelCellFactory = new IconCellFactory();
        INSTANCE = labelCellFactory;
    }
}
