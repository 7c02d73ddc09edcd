/*
 * Logs one of two analytics events through AppLogEventTracker.logMap, with kind choosing the body:
 * a profile share-fetch error (kind 0) or an edit-save event whose name the caller supplies (kind
 * 1). Each body reads the captured fields, sends flag as "1" or "0" and returns Unit.INSTANCE; an
 * unknown kind returns null without logging.
 */
package Y;

import app.feed.AppLogEventTracker;
import app.feed.MapUtils;
import app.feed.ProfileKeyMapper;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public class ACallableS0S3010000_1 implements Callable {
    // Selects which of the merged lambda bodies call() runs.
    public final int kind;
    /**
     * Sent as the tab_type value in kind 0 but used as the event name itself in kind 1.
     */
    public String firstText;
    public String secondText;
    public boolean flag;
    public String thirdText;

    public ACallableS0S3010000_1(String str, String str2, boolean z, String str3, int i) {
        this.kind = i;
        this.firstText = str;
        this.secondText = str2;
        this.flag = z;
        this.thirdText = str3;
    }

    public static final Object logShareFetchError(ACallableS0S3010000_1 callable) {
        String str = callable.firstText;
        // data_size is always sent as "0"; secondText and thirdText become error_type and
        // error_msg.
        Pair[] pairArr = new Pair[]{new Pair<>("tab_type", str),
                new Pair<>("is_refresh", callable.flag ? "1" : "0"), new Pair<>("data_size", "0"),
                new Pair<>("error_type", callable.secondText),
                new Pair<>("error_msg", callable.thirdText)};
        AppLogEventTracker.logMap("lite_profile_aweme_share_fetch",
                MapUtils.fromPairs(pairArr));
        return Unit.INSTANCE;
    }

    public static final Object logEditSaveEvent(ACallableS0S3010000_1 callable) {
        String str2 = callable.firstText;
        // thirdText goes through ProfileKeyMapper.mapKey before it is sent as edit_type, and this
        // body uses the ordered map builder where kind 0 uses fromPairs.
        Pair[] pairArr2 = new Pair[]{new Pair<>("enter_from", callable.secondText),
                new Pair<>("save_status", callable.flag ? "1" : "0"),
                new Pair<>("edit_type", ProfileKeyMapper.mapKey(callable.thirdText))};
        AppLogEventTracker.logMap(str2, MapUtils.fromPairsOrdered(pairArr2));
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return logShareFetchError(this);
            case 1:
                return logEditSaveEvent(this);
            default:
                return null;
        }
    }
}
