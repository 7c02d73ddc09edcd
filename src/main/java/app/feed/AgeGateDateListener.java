package app.feed;

import com.zhiliaoapp.musically.tg.R;

import java.util.Calendar;

/** Date picker listener of the age-gate popup page: Next is enabled once a date is chosen. */
public final class AgeGateDateListener implements DateChangeListener {
    public final AgeGateHomeFragment fragment;

    public AgeGateDateListener(AgeGateHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateChanged(Calendar calendar, int dateType) {
        if (calendar != null && fragment.findViewCached(R.id.cof) != null) {
            fragment.findViewCached(R.id.cof).setEnabled(true);
        }
    }
}
