/*
 * Builds a cell from a context and an optional XML attribute set.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

public abstract class CellFactory {
    public abstract CellBase create(Context context, AttributeSet attributeSet);
}
