/*
 * Passes each update's send plus receive bytes to accumulateTime on the ZeroRatingServiceImpl
 * instance, leaving the report untouched.
 */
package app.feed;

import com.ss.android.ugc.aweme.zero.rating.ZeroRatingServiceImpl;

public final class ZeroRatingReporter implements TrafficListener {

    @Override
    public final void onTrafficUpdate(TrafficSnapshot snapshot, TrafficReport report) {
        ZeroRatingServiceImpl.getInstance().accumulateTime(snapshot.sendBytes + snapshot.receiveBytes);
    }
}
