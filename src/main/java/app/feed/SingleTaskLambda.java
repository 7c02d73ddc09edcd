/*
 * Brings a page forward in single-task style. It ensures the fragment is added at Page level,
 * hides the evaluator record's fragment when the given stack is not empty, and shows the tagged
 * fragment only if it is not already visible, logging that show. It returns Unit.
 */
package app.feed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingleTaskLambda extends LambdaBase implements Function0 {
    public StackNavigator rigger;
    public String tag;
    public Function1 callback;
    public List stack;
    public FragmentRecord evaluator;

    public SingleTaskLambda(StackNavigator controller, String tag, Function1 callback, List stack, FragmentRecord option) {
        super(0);
        this.rigger = controller;
        this.tag = tag;
        this.callback = callback;
        this.stack = stack;
        this.evaluator = option;
    }

    @Override
    public final Object invoke() {
        this.rigger.ensureFragmentAdded(this.tag, RiggerLevel.Page, this.callback);

        // An empty stack leaves evaluator visible. stack must be non-null, since isEmpty is called
        // on it directly.
        if (!this.stack.isEmpty()) {
            this.rigger.setVisible(this.evaluator.tag, false);
        }

        // Checking visibility first avoids showing a visible fragment again, so the log line
        // records only real shows.
        if (!this.rigger.rigger.isFragmentVisible(this.tag)) {
            this.rigger.rigger.getFragmentHelper().showFragment(this.rigger.rigger.fragmentManager, this.tag);
            LoggerHolder.logger.info("Rigger", "singleDictatorialTask, show fragment, tag: " + this.tag);
        }

        return Unit.INSTANCE;
    }
}
