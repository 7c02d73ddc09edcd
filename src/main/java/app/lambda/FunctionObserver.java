package app.lambda;

import app.feed.EditState;
import app.feed.EditStatus;

import kotlin.jvm.functions.Function1;

/**
 * Module install states handed to a callback, chosen by index: 75 passes true to the callback
 * once the install succeeds and false once it fails or is cancelled. The answer says whether the
 * state was final, so the observer feeding it can stop.
 */
public final class FunctionObserver implements Function1<Object, Boolean> {
    public final Function1 function;
    public final int index;

    public FunctionObserver(Function1 function, int index) {
        this.function = function;
        this.index = index;
    }

    @Override
    public Boolean invoke(Object value) {
        switch (index) {
            case 75: {
                EditState state = (EditState) value;
                if (state == null) {
                    return false;
                }
                if (state.state == EditStatus.ON_SUCCESS) {
                    function.invoke(true);
                    return true;
                }
                if (state.state == EditStatus.ON_FAILURE || state.state == EditStatus.ON_CANCEL) {
                    function.invoke(false);
                    return true;
                }
                return false;
            }
            default:
                throw new IllegalStateException("unknown index " + index);
        }
    }
}
