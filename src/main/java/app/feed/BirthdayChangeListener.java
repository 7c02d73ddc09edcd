package app.feed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps the age-gate page's birthday in step with its date picker, as yyyy-MM-dd, and enables
 * Next once a date is chosen.
 */
public final class BirthdayChangeListener implements DateChangeListener {
    public final AgeGateFragment fragment;

    public BirthdayChangeListener(AgeGateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateChanged(Calendar calendar, int dateType) {
        if (calendar == null) {
            return;
        }
        fragment.birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime());
        if (fragment.nextButton != null) {
            fragment.nextButton.setEnabled(true);
        }
    }
}
