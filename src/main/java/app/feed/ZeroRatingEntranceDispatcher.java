/*
 * Routes an entrance either straight into ManagerProxy or, for any other action type, to a
 * runnable posted with a delay on the main thread.
 */
package app.feed;

import Y.ARunnableS3S0100000_2;

import android.os.Handler;
import android.os.Looper;

public final class ZeroRatingEntranceDispatcher {
    public static void dispatch(EntranceInfo entrance) {
        ARunnableS3S0100000_2 runnable = new ARunnableS3S0100000_2(entrance, 9);
        if(entrance.dispatchActionType==EntranceAction.SCHEMA.code){
            ManagerProxy.INSTANCE.addEntrance(entrance);
        } else {
            Looper mainLooper = Looper.getMainLooper();
            // A negative latency is clamped to zero, so -5 posts with no delay, while 1500 waits
            // 1.5 seconds.
            new Handler(mainLooper).postDelayed(runnable,entrance.showLatency >=0L ? entrance.showLatency:0L);
        }
    }
}
