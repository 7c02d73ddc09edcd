package app.feed;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One callback for many callers: first and second are what the caller captured and index picks
 * the body. It serves as a Runnable or a function of zero, one or two arguments, whichever the
 * caller needs; an index with no body ignores the call.
 */
public class ConsentCallbackTask implements Runnable, Function0, Function1, Function2 {
    public final Object first;
    public final Object second;
    public final int index;

    public ConsentCallbackTask(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.index) {
            case 9: {
                // Bluetooth permissions: enabling goes on only when every one was granted.
                Function1<? super Boolean, Unit> callback = (Function1<? super Boolean, Unit>) this.second;
                for (Boolean granted : (List<Boolean>) value) {
                    if (!Boolean.TRUE.equals(granted)) {
                        callback.invoke(false);
                        return Unit.INSTANCE;
                    }
                }
                BluetoothChecker.requestEnable((Activity) this.first, callback);
                return Unit.INSTANCE;
            }
            case 11: {
                // A failed token request answers with the error's code and message.
                Map<String, Object> result = (Map<String, Object>) value;
                LoginException2 error = (LoginException2) this.second;
                result.put("error_code", error.code);
                result.put("error_msg", String.valueOf(error.getMessage()));
                BaseBridgeMethod2.sendResponse(((GetThirdLoginTokenMethod) this.first).callback, 0, String.valueOf(error.getMessage()), result);
                return Unit.INSTANCE;
            }
            case 13:
            case 14:
            case 15: {
                // An appeal dialog option hands the dialog and its slot (0 primary, 1 secondary,
                // 2 destructive) to the button's listener.
                CompliancePopupHandler handler = (CompliancePopupHandler) this.first;
                AppealDialogButtonState state = (AppealDialogButtonState) this.second;
                if (state.listener != null) {
                    state.listener.invoke(handler.dialog != null ? handler.dialog.getDialog() : null, this.index - 13);
                }
                return Unit.INSTANCE;
            }
            case 28:
                // The callback runs only when the marketplace answers yes.
                if (Boolean.TRUE.equals(value)) {
                    ((Function0) this.second).invoke();
                }
                return Unit.INSTANCE;
            case 40: {
                // The batch of read records goes into friends_red_dot_read in one transaction; an
                // aid already there is replaced.
                SQLiteDatabase db = (SQLiteDatabase) value;
                db.beginTransaction();
                try {
                    for (AwemeReadRecord record : (List<AwemeReadRecord>) this.second) {
                        ContentValues row = new ContentValues();
                        row.put("aid", record.aid);
                        row.put("uid", record.uid);
                        row.put("read_time", record.readTime);
                        row.put("page_type", record.pageType);
                        row.put("aweme_type", record.awemeType);
                        db.insertWithOnConflict("friends_red_dot_read", null, row, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 42:
                // A failed download goes to the request's error callback.
                ((Function1) this.second).invoke(value);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object a, Object b) {
        return Unit.INSTANCE;
    }
}
