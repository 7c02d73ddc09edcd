/*
 * Builds the feedback models for an age gate prompt from localized strings taken from
 * `getContext()`, plus two date helpers. `getPopupById` and `getFeedback` each return a
 * dialog-only model with one CONTINUE option. `getPopupByIdAndVersion` returns an error-only model
 * instead. For that model, the numeric code picks both the message and the severity.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class AgeGatePromptBase implements AgeGateHandler {
  /**
   * Field 6 is DAY_OF_YEAR and field 1 is YEAR. Setting the day to this year's actual maximum (365
   * or 366) moves the calendar to 31 December. Going back one year then gives 31 December of the
   * previous year, with the current time of day kept.
   */
  public static final Date lastDayOfPreviousYear() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(6, calendar.getActualMaximum(6));
    calendar.add(1, -1);
    Date time = calendar.getTime();
    return time;
  }

  /**
   * 31536000000 ms is 365 × 86,400,000, a fixed 365 days with no leap-day adjustment.
   */
  public static final Date oneYearAgo() {
    Date date =
        new Date(System.currentTimeMillis() - 31536000000L);
    return date;
  }

  @Override
  public final FeedbackModel2 getPopupById(String str) {
    // The caller's text becomes the dialog's first text argument, and this localized string labels
    // the single CONTINUE option. No error model is attached.
    String string = getContext().getString(R.string.c_u);
    int i = PopupActionType.CONTINUE.code;
    FeedbackModel2 popup = new FeedbackModel2((ErrorModel)null, new DialogModel2(str, (String)null, Collections.singletonList(new AgeConfirmOption2(string, null, i)), ButtonKind.ACTION.code, -1, Orientation.VERTICAL.code, false, false, true, null), -1, null);
    return popup;
  }

  @Override
  public final FeedbackModel2 getPopupByIdAndVersion(String str, Integer num) {
    // Known error codes replace the given message with a localized one.
    if (num != null && num.intValue() == 3008010) {
      // These five codes all use the same plural resource, with quantities 0 to 4. Each quantity
      // is also passed as the format argument, for example code 3008026 gives quantity 3 formatted
      // with 3. Code 3008038 uses a plain string instead.
      str = getContext().getResources().getQuantityString(R.plurals.d7, 0, Integer.valueOf(0));
    } else if (num != null && num.intValue() == 3008012) {
      str = getContext().getResources().getQuantityString(R.plurals.d7, 1, Integer.valueOf(1));
    } else if (num != null && num.intValue() == 3008008) {
      str = getContext().getResources().getQuantityString(R.plurals.d7, 2, Integer.valueOf(2));
    } else if (num != null && num.intValue() == 3008026) {
      str = getContext().getResources().getQuantityString(R.plurals.d7, 3, Integer.valueOf(3));
    } else if (num != null && num.intValue() == 3008020) {
      str = getContext().getResources().getQuantityString(R.plurals.d7, 4, Integer.valueOf(4));
    } else if (num != null && num.intValue() == 3008038) {
      str = getContext().getResources().getString(R.string.ei0);
    } else if (str == null || str.length() == 0) {
      // For an unknown or null code, a non-empty message is kept, and only a null or empty message
      // falls back to this default string.
      str = getContext().getString(R.string.e_e);
    }
    Integer level;
    // Severity is chosen separately from the message. The set lookup runs first, so a code that is
    // in the set and also equal to 3008009 or 3008011 is MAJOR. Every other code is MINOR.
    if (CollectionReadUtils.contains((Iterable) PopupIdSet.ids, (Object) num)) {
      level = ErrorSeverity.MAJOR.level;
    } else if (num != null && (num.intValue() == 3008009 || num.intValue() == 3008011)) {
      level = ErrorSeverity.MEDIUM.level;
    } else {
      level = ErrorSeverity.MINOR.level;
    }
    ErrorModel errorModel = new ErrorModel(level, str, null);
    // The result carries only the error model, with no dialog, unlike the other two builders.
    return new FeedbackModel2(errorModel, (DialogModel2)null, -1, null);
  }

  @Override
  public final FeedbackModel2 getFeedback() {
    // Two localized strings fill the dialog's first two text arguments in swapped declaration
    // order, and a third labels the CONTINUE option.
    String string = getContext().getString(R.string.cj3);
    String string2 = getContext().getString(R.string.cj2);
    String string3 = getContext().getString(R.string.ctb);
    int i = PopupActionType.CONTINUE.code;
    FeedbackModel2 popupFromDetailEntryOrMediaSwipe = new FeedbackModel2((ErrorModel)null, new DialogModel2(string2, string, Collections.singletonList(new AgeConfirmOption2(string3, null, i)), ButtonKind.ACTION.code, -1, Orientation.VERTICAL.code, false, false, true, null), -1, null);
    return popupFromDetailEntryOrMediaSwipe;
  }
}
