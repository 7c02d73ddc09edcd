/*
 * Stateless factory that builds a ButtonCell from a context and an attribute set;
 * ButtonCell.getFactory returns the shared INSTANCE.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

public
        final
        class ButtonCellFactory extends CellFactory {
    @Override
    public final CellBase create(Context context, AttributeSet attributeSet) {
        ButtonCell buttonCell = new ButtonCell(context, attributeSet);
        return (CellBase) buttonCell;
    }

    public static final ButtonCellFactory INSTANCE = new ButtonCellFactory();

    public ButtonCellFactory() {
    }
}
