/*
 * Applies the trim panel state to an ActionBuilder for EditPanel.EditTrim. A true request calls
 * hideFragmentThen with no follow-up callback, and false calls hideFragment.
 */
package app.feed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditTrimAction extends LambdaBase implements Function1 {
    public boolean requestedEnabled;

    public EditTrimAction(boolean z) {
        super(1);
        this.requestedEnabled = z;
    }

    @Override
    public Object invoke(Object obj) {
        ActionBuilder fragmentOperations = (ActionBuilder) obj;
        if (this.requestedEnabled) {
            fragmentOperations.hideFragmentThen(EditPanel.EditTrim.name(), null);
        } else {
            fragmentOperations.hideFragment(EditPanel.EditTrim.name());
        }
        return Unit.INSTANCE;
    }
}
