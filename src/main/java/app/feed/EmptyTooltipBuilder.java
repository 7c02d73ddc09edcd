/*
 * A concrete builder created without a context, adding nothing to the base.
 */
package app.feed;

import android.content.Context;

public final class EmptyTooltipBuilder extends TooltipBuilder<EmptyTooltipBuilder> {
    protected EmptyTooltipBuilder() {
        super((Context) null);
    }
}
