/*
 * Factory that builds a new TextCell on each call. The static block creates the single shared
 * INSTANCE when the class loads, and TextCell.getFactory returns it.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

public
        final
        class TextCellFactory extends CellFactory {
    @Override
    public final CellBase create(Context context, AttributeSet attributeSet) {
        TextCell textCell = new TextCell(context, attributeSet);
        return (CellBase) textCell;
    }

    public static final TextCellFactory INSTANCE;
    public TextCellFactory() {
    }

    static {
        TextCellFactory labelCellFactory = new TextCellFactory();
        INSTANCE = labelCellFactory;
    }
}
