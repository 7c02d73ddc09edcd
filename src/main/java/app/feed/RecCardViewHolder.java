/*
 * Holds a card's view, its context and a click callback, plus two lazily created values that are
 * built on first access.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecCardViewHolder {
    public final View itemView;
    public final Context context;
    public final Function0<Unit> onClick;
    public final LazyFactoryValue titleLazy;
    public final LazyFactoryValue iconLazy;

    public RecCardViewHolder(View view, Context context, Function0<Unit> onClick) {
        this.itemView = view;
        this.context = context;
        this.onClick = onClick;
        // The title factory receives this holder, while the icon factory captures nothing.
        this.titleLazy = LazyFactory.create(new IndexedFunction(this, 122));
        this.iconLazy = LazyFactory.create(new NoCaptureLambda(1));
    }
}
