/*
 * Runs the given action and then resumes the top fragment of the controller's fragment manager,
 * returning Unit. The resume happens only if the action returns normally.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunThenShowLambda extends LambdaBase implements Function0 {
    public StackNavigator rigger;
    public Function0 action;

    public RunThenShowLambda(StackNavigator controller, Function0 action) {
        super(0);
        this.rigger = controller;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        this.rigger.rigger.getFragmentHelper().resumeTop(this.rigger.rigger.fragmentManager);
        return Unit.INSTANCE;
    }
}
