/*
 * Reports login and UID diagnostics, with kind choosing the body. Kind 0 forwards the captured
 * values, plus values read live from LoginUtils, to LoginUtils.logUidIssue under "api_back". Kind
 * 1 logs a check_uid_issue event directly. value holds an ErrorCode for kind 0 and an Integer for
 * kind 1, so it must match the kind. Both bodies return Unit.INSTANCE.
 */
package Y;

import app.feed.ErrorCode;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.LoginUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS0S4100000_1 implements Callable {
    // Selects which of the merged lambda bodies call() runs.
    public final int kind;
    public Object value;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;

    public ACallableS0S4100000_1(Object obj, String str, String str2, String str3, String str4, int i) {
        this.kind = i;
        this.value = obj;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.fourthText = str4;
    }

    public static final Object logApiBack(ACallableS0S4100000_1 callable) {
        // The LoginUtils getters are read when call() runs, not when the callable is built, so
        // they reflect the values at that moment.
        String str = LoginUtils.getRequestUrl();
        String str2 = LoginUtils.getLoginLogId();
        String str3 = LoginUtils.getLoginTimestamp();
        // The timestamp goes to logUidIssue as a decimal string, whereas kind 1 puts the raw long
        // from System.currentTimeMillis().
        String timestamp = String.valueOf(System.currentTimeMillis());
        String str4 = LoginUtils.getLoginDataSaved();
        String str5 = LoginUtils.getUserId();
        LoginUtils.logUidIssue("api_back", (ErrorCode) callable.value, callable.firstText, callable.secondText,
                callable.thirdText, str, str2, str3, callable.fourthText, timestamp, str4, str5, null);
        return Unit.INSTANCE;
    }

    public static final Object logUidIssue(ACallableS0S4100000_1 callable) {
        EventParams eventParams = new EventParams();
        eventParams.put("scene", "compare_error_code");
        // scene is fixed to "compare_error_code". The four captured strings map in order to
        // message, login_hook_uid, login_hook_url and login_hook_logid.
        eventParams.put("error_code", (Integer) callable.value);
        eventParams.put("message", callable.firstText);
        eventParams.put("login_hook_uid", callable.secondText);
        eventParams.put("login_hook_url", callable.thirdText);
        eventParams.put("login_hook_logid", callable.fourthText);
        eventParams.put("login_timestamp", System.currentTimeMillis());
        AppLogEventTracker.logMap("check_uid_issue", eventParams.params);
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return logApiBack(this);
            case 1:
                return logUidIssue(this);
            default:
                return null;
        }
    }
}
