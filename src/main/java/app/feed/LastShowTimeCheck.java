/*
 * Reloads the last show time from the store into InFeedSurveyState.lastShowTime. It detaches
 * presenterTarget while the interval since that show has not yet passed.
 */
package app.feed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class LastShowTimeCheck<V> implements Callable {
    public static final LastShowTimeCheck instance = new LastShowTimeCheck<>();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        InFeedSurveyState.lastShowTime = InFeedSurveyState.keva.getLong("last_survey_show_time", 0);
        // SurveyFrequencySettings.intervalSeconds is converted as a count of days. A missing
        // stored time reads as 0, so the elapsed time is large and the listener stays.
        if (System.currentTimeMillis() + TimeOffset.timestamp - InFeedSurveyState.lastShowTime < TimeUnit.DAYS.toMillis(SurveyFrequencySettings.intervalSeconds)) {
            AwemeShowDispatcher.removeListener(InFeedSurveyState.presenterTarget);
        }
        return Unit.INSTANCE;
    }
}
