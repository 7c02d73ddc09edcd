/*
 * Task that, once the base execute accepts its arguments, either posts a runnable on this.handler
 * after 700 ms or dispatches a ParamsTask immediately, depending on bit 0 of FlagsConfig.value.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import com.ss.android.ugc.aweme.mob.ParamsTask;

public final class ThrottledTask extends FeedHolderBase {
    @Override
    public final boolean execute(Object... objArr) {
        if (!super.execute(objArr)) {
            return false;
        }
        // Bit 0 set, as in the value 3, takes the 700 ms delayed path, while the value 2
        // dispatches at once.
        if ((((Number) FlagsConfig.value.getValue()).intValue() & 1) == 1) {
            this.handler.postDelayed(new ARunnableS0S0200000_1(this, objArr, 75), 700L);
        } else {
            HandlerCallableDispatcher.getInstance().execute(this.handler, new ParamsTask(objArr), 0);
        }
        return true;
    }

    /**
     * The first argument must be the AnalyticsEventParams that every caller builds. Null or empty arguments fail.
     */
    @Override
    public final boolean validateArgs(Object... objArr) {
        return objArr != null && objArr.length > 0 && (objArr[0] instanceof AnalyticsEventParams);
    }
}
