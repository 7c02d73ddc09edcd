/*
 * Function1 that builds a TuxIconView from the held TuxIconBuilder and adds it, wrap-content in
 * both directions, to the ViewGroup it receives, returning Unit.
 */
package app.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconAdder extends LambdaBase implements Function1 {
    public TuxIconBuilder iconConfig;

    public IconAdder(TuxIconBuilder tuxIconBuilder) {
        super(1);
        this.iconConfig = tuxIconBuilder;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Integer defaultSize = 24;
        // A negative iconSize counts as unset and becomes 24dp rounded to pixels, e.g. 48 at
        // density 2. The value is written back into the builder, so later uses of the same builder
        // see it too.
        if (this.iconConfig.iconSize < 0) {
            this.iconConfig.iconSize = MathUtils.roundToInt(BoxedDpConverter.dpToPx(defaultSize));
        }
        if (this.iconConfig.iconTint < 0) {
            this.iconConfig.iconTint = MathUtils.roundToInt(BoxedDpConverter.dpToPx(defaultSize));
        }
        Context context = viewGroup.getContext();
        TuxIconView tuxIconView = new TuxIconView(context, null, 0, 6);
        tuxIconView.setTuxIcon(this.iconConfig);
        viewGroup.addView(tuxIconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return Unit.INSTANCE;
    }
}
