/*
 * Captures a tag in a one-argument function that, given an ActionBuilder, hides that tag's
 * fragment through it and returns Unit.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HideFragmentAction extends LambdaBase implements Function1 {
    public String tag;

    public HideFragmentAction(String tag) {
        super(1);
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object builder) {
        ((ActionBuilder) builder).hideFragment(tag);
        return Unit.INSTANCE;
    }
}
