package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.profile.model.AgeGateInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * The age gate an existing account is asked to pass (AccountManager.createAgeGateRequest): a
 * birthday picker opening one year ago and capped at the last day of the previous year, a continue
 * dialog after a passing result, and the server's message (or a fixed text) after a failure.
 */
public final class AgeGateHandlerImpl implements AgeGateHandler {
    public final Context context;
    public final AgeGateInfo info;

    public AgeGateHandlerImpl(Context context, AgeGateInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public AgeGateUiModel getConfig() {
        // 365 days back, leap days not counted.
        Date oneYearAgo = new Date(System.currentTimeMillis() - 31536000000L);
        Calendar lastDay = Calendar.getInstance();
        lastDay.set(Calendar.DAY_OF_YEAR, lastDay.getActualMaximum(Calendar.DAY_OF_YEAR));
        lastDay.add(Calendar.YEAR, -1);
        NavButton back = new NavButton(Side.LEFT, HeaderButtonType.BACK, "", "", null);
        return new AgeGateUiModel(null, context.getString(R.string.cj5), null, context.getString(R.string.dn5), null,
                context.getString(R.string.dn4), oneYearAgo, lastDay.getTime(), null, AgeGateIndicatorVisibility.HIDE,
                Collections.singletonList(back), null, Boolean.TRUE, null);
    }

    /** A one-button continue dialog. */
    @Override
    public FeedbackModel2 getFeedback() {
        AgeConfirmOption2 ok = new AgeConfirmOption2(context.getString(R.string.ctb), null, PopupActionType.CONTINUE.code);
        DialogModel2 dialog = new DialogModel2(context.getString(R.string.cj2), context.getString(R.string.cj3),
                Collections.singletonList(ok), ButtonKind.ACTION.code, -1, Orientation.VERTICAL.code, false, false, true, null);
        return new FeedbackModel2(null, dialog, -1, null);
    }

    /** Only a passing result gets a popup; every other mode gets none. */
    @Override
    public FeedbackModel2 getPopup(AgeGateResult result) {
        return result.ageGateMode == AgeGatePassLevel.PASS ? getFeedback() : null;
    }

    /** A continue dialog with the given text. */
    @Override
    public FeedbackModel2 getPopupById(String id) {
        AgeConfirmOption2 ok = new AgeConfirmOption2(context.getString(R.string.c_u), null, PopupActionType.CONTINUE.code);
        DialogModel2 dialog = new DialogModel2(id, null, Collections.singletonList(ok), ButtonKind.ACTION.code, -1,
                Orientation.VERTICAL.code, false, false, true, null);
        return new FeedbackModel2(null, dialog, -1, null);
    }

    /** The server's message as an error, with a fixed text when it sent none. */
    @Override
    public FeedbackModel2 getPopupByIdAndVersion(String message, Integer code) {
        String text = message == null || message.length() == 0 ? context.getString(R.string.e_e) : message;
        return new FeedbackModel2(new ErrorModel(code != null ? code : -1, text, null), null, -1, null);
    }
}
