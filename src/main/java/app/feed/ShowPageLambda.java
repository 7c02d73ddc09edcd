/*
 * Ensures the tagged fragment is added at Page level, hides the evaluator record's fragment when a
 * result tag is present, then shows the tagged fragment and returns whatever showFragment returns.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowPageLambda extends LambdaBase implements Function0 {
    public StackNavigator rigger;
    public String tag;
    public Function1 callback;
    public String resultTag;
    public FragmentRecord evaluator;

    public ShowPageLambda(StackNavigator controller, String tag, Function1 callback, String riggerTag, FragmentRecord option) {
        super(0);
        this.rigger = controller;
        this.tag = tag;
        this.callback = callback;
        this.resultTag = riggerTag;
        this.evaluator = option;
    }

    @Override
    public final Object invoke() {
        // The callback goes to ensureFragmentAdded, so it runs, if at all, before any hide or show
        // below.
        this.rigger.ensureFragmentAdded(this.tag, RiggerLevel.Page, this.callback);
        CharSequence resultTagText = this.resultTag;
        boolean isEmpty;
        // A null or zero-length resultTag counts as empty and leaves evaluator visible. For
        // example, "a" has length 1, so isEmpty is false and evaluator.tag is hidden.
        if (resultTagText != null) {
            isEmpty = 0 == resultTagText.length();
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            this.rigger.setVisible(this.evaluator.tag, false);
        }

        return this.rigger.rigger.getFragmentHelper().showFragment(this.rigger.rigger.fragmentManager, this.tag);
    }
}
