/*
 * Builds one of four analytics events from four captured strings, with kind choosing the body.
 * Kind 0 is a loading-error event named by fourthText, kinds 1 and 2 are user and tab events named
 * by firstText, and kind 3 has the fixed name touch_point_request_start. Each text field plays a
 * different role per kind, so arguments must be passed in the order the chosen body reads them.
 * Kind 0 returns null, kinds 1 to 3 return Unit.INSTANCE, and an unknown kind returns null without
 * logging.
 */
package Y;

import app.feed.LoadingErrorPopupConstants;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.MapUtils;
import app.feed.ProfileTabTracker;
import app.feed.StringSearchKt;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public class ACallableS0S4000000_1 implements Callable {
    // Selects which of the merged lambda bodies call() runs.
    public final int kind;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;

    public ACallableS0S4000000_1(String str, String str2, String str3, String str4, int i) {
        this.kind = i;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.fourthText = str4;
    }

    public static final Object logScenarioError(ACallableS0S4000000_1 callable) {
        EventParams eventParams = new EventParams();
        // Any scenario containing "df_language" is reported as "language_package". For example,
        // "df_language_fr" is sent as "language_package", while "camera" passes through unchanged.
        String scenarioString = (StringSearchKt.containsText((CharSequence) callable.firstText, (CharSequence) "df_language", false) ? "language_package" : callable.firstText);
        eventParams.put("scenario", scenarioString);
        eventParams.put("error_type", callable.secondText);
        eventParams.put("enter_from", LoadingErrorPopupConstants.defaultEnterFrom);
        String clickType = callable.thirdText;
        // click_type is added only when thirdText is non-null; every other key is always put.
        if (clickType != null) {
            eventParams.put("click_type", clickType);
        }
        AppLogEventTracker.logMap(callable.fourthText, eventParams.params);
        return null;
    }

    public static final Object logUserEvent(ACallableS0S4000000_1 callable) {
        String eventName = callable.firstText;
        // secondText feeds both the to_user_id value and the ProfileTabTracker.getEnterFrom lookup
        // that yields enter_from.
        Pair[] pairs = new Pair[]{new Pair<>("enter_from", ProfileTabTracker.getEnterFrom(callable.secondText)),
                new Pair<>("to_user_id", callable.secondText), new Pair<>("group_id", callable.thirdText),
                new Pair<>("scene", callable.fourthText)};
        AppLogEventTracker.logMap(eventName, MapUtils.fromPairsOrdered(pairs));
        return Unit.INSTANCE;
    }

    public static final Object logTabEvent(ACallableS0S4000000_1 callable) {
        String eventName = callable.firstText;
        Pair[] pairs = new Pair[]{new Pair<>("tab_name", callable.secondText),
                new Pair<>("enter_from", callable.thirdText), new Pair<>("enter_method", callable.fourthText)};
        AppLogEventTracker.logMap(eventName, MapUtils.fromPairsOrdered(pairs));
        return Unit.INSTANCE;
    }

    public static final Object logTouchPointRequestStart(ACallableS0S4000000_1 callable) {
        EventParams eventParams = new EventParams();
        // All four values are sent exactly as the strings given, so the caller decides how flags
        // such as is_settings_ready are spelled.
        eventParams.put("is_settings_ready", callable.firstText);
        eventParams.put("can_request_touch_points", callable.secondText);
        eventParams.put("is_page_ready", callable.thirdText);
        eventParams.put("call_method_name", callable.fourthText);
        AppLogEventTracker.logMap("touch_point_request_start", eventParams.params);
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return logScenarioError(this);
            case 1:
                return logUserEvent(this);
            case 2:
                return logTabEvent(this);
            case 3:
                return logTouchPointRequestStart(this);
            default:
                return null;
        }
    }
}
