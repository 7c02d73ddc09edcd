/*
 * Inflates layout R.layout.a4u into the given OverlayLayout. Because the overlay is passed as
 * root, View.inflate attaches the views to it and returns the overlay itself.
 */
package app.feed;

import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

public final class LayoutViewFactory extends LambdaBase implements Function0 {
    public OverlayLayout parent;

    public LayoutViewFactory(OverlayLayout overlayLayout) {
        super(0);
        this.parent = overlayLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return View.inflate(this.parent.context, R.layout.a4u, this.parent);
    }
}
