/*
 * Builds the feedback models an age-gate handler returns: either a dialog with a single continue
 * option, or an error model whose severity depends on a numeric code. getPopup sends a PASS result
 * to getFeedback and returns null for every other mode. getPopupByIdAndVersion chooses a message
 * from the code and hands it to getPopupForErrorCode, which ranks the code and wraps the text in
 * an ErrorModel. Every text is read through getContext(), so a usable context must be available
 * before any of these methods run.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.List;

public abstract class AccountDialogFactory implements AgeGateHandler {

  public AccountDialogFactory() {
  }

  @Override
  public final FeedbackModel2 getFeedback() {
    // The three texts become, in order, the dialog's second text, its first text and the label of
    // its only option.
    String string = getContext().getString(R.string.cj3);

    String string2 = getContext().getString(R.string.cj2);

    String string3 = getContext().getString(R.string.ctb);

    int value = PopupActionType.CONTINUE.code;

    List listOf = Collections.singletonList(
            new AgeConfirmOption2(string3, null, value));

    DialogModel2 dialogModel2 = new DialogModel2(
            string2, string, listOf, ButtonKind.ACTION.code, -1, Orientation.VERTICAL.code, false, false, true, null);

    // The result carries only a dialog, and its error slot is null; getPopupForErrorCode builds
    // the reverse shape.
    return new FeedbackModel2(null, dialogModel2, -1, null);
  }


  @Override
  public final FeedbackModel2 getPopup(AgeGateResult pnsAgeGateResult) {
    // Only PASS yields a dialog, so callers must accept a null popup for any other mode.
    switch (pnsAgeGateResult.ageGateMode) {
      case PASS:
        return getFeedback();
      default:
        return null;
    }
  }


  @Override
  public final FeedbackModel2 getPopupById(String str) {
    String string = getContext().getString(R.string.c_u);

    int value = PopupActionType.CONTINUE.code;

    List listOf = Collections.singletonList(
            new AgeConfirmOption2(string, null, value));

    // str goes into the dialog's first text slot and the second slot is null, so a null str leaves
    // both texts empty.
    DialogModel2 dialogModel2 = new DialogModel2(
            str, null, listOf, ButtonKind.ACTION.code, -1, Orientation.VERTICAL.code, false, false, true, null);

    return new FeedbackModel2(null, dialogModel2, -1, null);
  }


  @Override
  public final FeedbackModel2 getPopupByIdAndVersion(String str,
                                                     Integer num) {
    int i = 0;

    // Each known code reads the plural resource with a quantity and a format argument that match,
    // e.g. 3008012 reads quantity 1 formatted with 1, and 3008026 reads quantity 3 formatted with
    // 3.
    if (num != null && num.intValue() == 3008010) {
      String string = getContext().getResources().
              getQuantityString(R.plurals.d7, 0, (Object) i);

      return getPopupForErrorCode(string, num);

    } else if (num != null && num.intValue() == 3008012) {
      int i2 = 1;
      String quantityString2 = getContext().
              getResources().getQuantityString(R.plurals.d7, 1, (Object) i2);
      return getPopupForErrorCode(quantityString2, num);

    } else if (num != null && num.intValue() == 3008008) {
      int i3 = 2;
      String str2 = getContext().getResources().
              getQuantityString(R.plurals.d7, 2, (Object) i3);
      return getPopupForErrorCode(str2, num);

    } else if (num != null && num.intValue() == 3008026) {
      String quantityString3 = getContext().getResources().
              getQuantityString(R.plurals.d7, 3, (Object) 3);
      return getPopupForErrorCode(quantityString3, num);

    } else if (num != null && num.intValue() == 3008020) {
      String string2 = getContext().getResources().
              getQuantityString(R.plurals.d7, 4, (Object) 4);
      return getPopupForErrorCode(string2, num);

    } else if (num != null && num.intValue() == 3008038) {
      // 3008038 uses a plain string resource instead of the plural one.
      String string3 = getContext().getResources().getString(R.string.ei0);
      return getPopupForErrorCode(string3, num);

    } else {
      // Any other code, null included, keeps the caller's text when it is non-empty; i is reused
      // here as the non-empty flag, so a null or empty str, e.g. "" with code 42, gets
      // R.string.e_e instead.
      if (str != null && str.length() != 0) {
        i = 1;
      }
      if (i == 0) {
        str = getContext().getString(R.string.e_e);
      }
      return getPopupForErrorCode(str, num);
    }
  }

  private FeedbackModel2 getPopupForErrorCode(String str, Integer num) {
    Integer num2;
    // Severity is ranked in this order: codes in PopupIdSet.ids are MAJOR, then 3008009 and
    // 3008011 are MEDIUM, and everything else, null included, is MINOR.
    if (CollectionReadUtils.contains((Iterable) PopupIdSet.ids, (Object) num)) {
      num2 = Severity.MAJOR.code;
    } else if (num == null ||
            (num.intValue() != 3008009 && num.intValue() != 3008011)) {
      num2 = Severity.MINOR.code;
    } else {
      num2 = Severity.MEDIUM.code;
    }
    ErrorModel errorModel = new ErrorModel(num2, str, null);
    return new FeedbackModel2(errorModel, null, -1, null);
  }
}
