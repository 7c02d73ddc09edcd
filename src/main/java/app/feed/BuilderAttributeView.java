/*
 * View whose constructors chain to the byte form, which installs a builder from BuilderFactory.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

public final class BuilderAttributeView extends BaseBuilderView {
    public BuilderAttributeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public BuilderAttributeView(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of i drops the attribute set: the two-argument constructor passes 4, and 4 & 2 is
        // 0, so the set is kept.
        this(context, (i & 2) != 0 ? null : attributeSet, (byte) 0);
    }

    public BuilderAttributeView(Context context, AttributeSet attributeSet, byte b) {
        super(context, attributeSet, (byte) 0);
        setBuilder(BuilderFactory.create(context));
    }
}
