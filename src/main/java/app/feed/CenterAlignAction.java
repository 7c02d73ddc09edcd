/*
 * Function1 that adds RelativeLayout's vertical-centering rule (15, CENTER_VERTICAL) to the view
 * it receives. It then passes that same view to the optional callback and returns Unit.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenterAlignAction extends LambdaBase implements Function1 {
    public Function1 callback;

    public CenterAlignAction(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The view must already carry RelativeLayout.LayoutParams: null params throw here, and any
        // other params type fails the cast on the next line.
        Objects.requireNonNull(layoutParams, "");
        ((RelativeLayout.LayoutParams) layoutParams).addRule(15);
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(view);
        }
        return Unit.INSTANCE;
    }
}
