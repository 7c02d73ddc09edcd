package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Creates CheckboxCell instances. The static block builds INSTANCE once, when the class is first
 * loaded.
 */
public
        final
        class LabelCellFactory extends CellFactory {
    @Override
    public final CellBase create(Context context, AttributeSet attributeSet) {
        CheckboxCell labelCell = new CheckboxCell(context, attributeSet);
        return (CellBase) labelCell;
    }

    public static final LabelCellFactory INSTANCE;
    public LabelCellFactory() {
    }

    static {
        LabelCellFactory labelCellFactory = new LabelCellFactory();
        INSTANCE = labelCellFactory;
    }
}
