/*
 * Zero-argument function that returns the R.id.clj child of the parent OverlayLayout.
 * getLayoutView inflates that layout the first time it is needed.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

public final class CljViewLookup extends LambdaBase implements Function0 {
    public OverlayLayout parent;

    public CljViewLookup(OverlayLayout overlayLayout) {
        super(0);
        this.parent = overlayLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.parent.getLayoutView().findViewById(R.id.clj);
    }
}
