/*
 * Reacts to a picked date by enabling the fragment's button and publishing the date to the
 * fragment's view model.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import java.util.Calendar;

public final class DatePickedListener implements CalendarCallback {
  public DateOfBirthFragment
         DateOfBirthFragment;

  public DatePickedListener(
     DateOfBirthFragment DateOfBirthFragment) {
    this.DateOfBirthFragment = DateOfBirthFragment;
  }

  @Override
  public final void onDateSelected(Calendar calendar) {
    LoadingButton loadingButton = (LoadingButton) this.DateOfBirthFragment.
           findCachedView(R.id.cof);
    loadingButton.setEnabled(true);
    // calendar.getTime() creates a new Date, so later changes to the Calendar do not alter the
    // posted value.
    this.DateOfBirthFragment.getViewModel().dateEvent.
           setValue(calendar.getTime());
  }
}
