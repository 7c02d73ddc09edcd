/*
 * Two-argument task: once the base execute accepts the arguments, it hands a callable wrapping
 * them to HandlerCallableDispatcher on this.handler and returns true.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

public final class ExecutorTask extends FeedHolderBase<String> {
    @Override
    public final boolean execute(Object... objArr) {
        if (!super.execute(objArr)) {
            return false;
        }
        HandlerCallableDispatcher.getInstance().execute(this.handler, new ACallableS4S0100000_1(objArr, 132), 0);
        return true;
    }

    @Override
    public final boolean validateArgs(Object... objArr) {
        return objArr != null && objArr.length == 2;
    }
}
