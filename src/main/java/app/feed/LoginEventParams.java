package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

/** The parameters every login event carries: where the login page was entered from, and the item that led to it. */
final class LoginEventParams {
    private LoginEventParams() {
    }

    static Map<String, String> of(Aweme aweme, LoginArgsProvider args, Boolean isRegister, Map<String, ?> extra) {
        Map<String, String> params = new HashMap<>();
        if (args != null) {
            params.put("enter_from", args.getHint());
            params.put("enter_method", args.getEnterMethod());
        }
        if (isRegister != null) {
            params.put("is_register", isRegister ? "1" : "0");
        }
        if (aweme != null) {
            params.put("group_id", aweme.aid);
            params.put("author_id", aweme.getAuthorUid());
        }
        if (extra != null) {
            for (Map.Entry<String, ?> e : extra.entrySet()) {
                params.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return params;
    }

    static void putResult(Map<String, String> params, int errorCode, String errorMessage) {
        params.put("status", errorCode == 0 ? "success" : "fail");
        params.put("error_code", String.valueOf(errorCode));
        if (errorMessage != null) {
            params.put("error_msg", errorMessage);
        }
    }
}
