/*
 * Handles a newly picked birth date by updating the activity's age-gate view model and the popup
 * view model. It compares the pick with the service's default date, records when the first pick
 * was made, and stores the date. It then publishes the age in years and the formatted date, and
 * sets the loading flag. Last, it sends the popup view model a date string made with the
 * activity's own lazily created formatter.
 */
package com.ss.android.ugc.aweme.pns.agegate.ui.view;

import app.feed.AgeGatePresenter;
import app.feed.AgeUtils;
import app.feed.ChangeListener;
import app.feed.AgeGateHandler;
import app.feed.PopupViewModel;

import androidx.lifecycle.LiveData;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BirthdayChangedObserver implements ChangeListener {
    public final PNSAgeGateActivity activity;
    public final PopupViewModel viewModel;

    public BirthdayChangedObserver(PNSAgeGateActivity activity, PopupViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        PNSAgeGateActivity activity = this.activity;
        PopupViewModel viewModel = this.viewModel;
        Date date = (Date) obj;
        AgeGatePresenter pNSAgeGateViewModel = PNSAgeGateActivity.getViewModel(activity);
        // The calendar starts at the current time. The configured default date replaces it only
        // when both the service and its default date are non-null, so otherwise the pick is
        // compared with today's month and day.
        Calendar calendar = Calendar.getInstance();
        AgeGateHandler ageGateService = pNSAgeGateViewModel.ageGateService;
        if (ageGateService != null) {
            Date configBirthDate = ageGateService.getConfig().getDefaultDate();
            if (configBirthDate != null) {
                calendar.setTime(configBirthDate);
            }
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Month and day of month differ from the stored birth date
        if (!(calendar.get(2) == instance.get(2) && calendar.get(5) == instance.get(5))) {
            // Calendar fields 2 and 5 are MONTH and DAY_OF_MONTH, so the year is ignored. A
            // default of 1 Jan 2000 and a pick of 1 Jan 1990 leave skipVerification unchanged.
            pNSAgeGateViewModel.skipVerification = false;
        }
        // Zero means no date has been picked yet, so only the first change sets the timestamp and
        // later picks keep it.
        if (pNSAgeGateViewModel.requestTime == 0) {
            pNSAgeGateViewModel.requestTime = System.currentTimeMillis();
        }
        // The date must be stored before the next line, because the age is computed from this
        // field and not from the local variable.
        pNSAgeGateViewModel.birthDate = date;
        pNSAgeGateViewModel.resultCode.setValue(Integer.valueOf(AgeUtils.yearsSince(pNSAgeGateViewModel.birthDate)));
        LiveData birthDateInput = pNSAgeGateViewModel.birthDateInput;
        Date birthDate = pNSAgeGateViewModel.birthDate;
        String empty = "";
        String formattedInput;
        // Falls back to the empty string when no date is stored or when the display formatter
        // returns null. The assignment inside the condition runs only when birthDate is non-null.
        if (birthDate == null || (formattedInput = pNSAgeGateViewModel.displayDateFormat.format(birthDate)) == null) {
            formattedInput = empty;
        }
        ((androidx.lifecycle.MutableLiveData) birthDateInput).setValue(formattedInput);
        pNSAgeGateViewModel.loadingFlag.setValue(Boolean.valueOf(true));
        // This string comes from a separate formatter held by the activity and is formatted from
        // the raw picked date. It can therefore differ from the display string above.
        String format = ((DateFormat) activity.resultLazy.getValue()).format(date);
        if (format == null) {
            format = empty;
        }
        viewModel.setPopupId(format);
    }
}
