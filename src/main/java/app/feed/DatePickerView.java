package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * Date of birth picker. Each change is reported to listener with the whole date, and to
 * changeListener with the field that changed: 1 year, 2 month, 3 day.
 */
public class DatePickerView extends FrameLayout implements DatePicker.OnDateChangedListener {
    public CalendarCallback listener;
    public DateChangeListener changeListener;
    public final DatePicker picker;
    public final Calendar current = Calendar.getInstance();

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new DatePicker(context);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        picker.init(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH), this);
    }

    public final void setDate(Date date) {
        current.setTime(date);
        picker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
    }

    /** Dates after the bound cannot be picked. */
    public final void setUpperBoundDate(Calendar upperBound) {
        picker.setMaxDate(upperBound.getTimeInMillis());
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int day) {
        int field = year != current.get(Calendar.YEAR) ? 1 : month != current.get(Calendar.MONTH) ? 2 : 3;
        current.set(year, month, day);
        Calendar date = (Calendar) current.clone();
        if (listener != null) {
            listener.onDateSelected(date);
        }
        if (changeListener != null) {
            changeListener.onDateChanged(date, field);
        }
    }
}
