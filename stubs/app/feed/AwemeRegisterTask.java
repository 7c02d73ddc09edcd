package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's sign-up event, run on the event logger's executor
 * after an email sign-up or a phone code check succeeds (the item that led to it, the account page,
 * the page's flag, the new user, the platform: "email", "sms_verification" or "whatsapp"): its
 * name appears nowhere in the tree, so nothing is logged.
 */
public final class AwemeRegisterTask implements Function0<Unit> {
    public AwemeRegisterTask(Aweme aweme, LoginArgsProvider page, boolean flag, ItemInfo user, String platform, boolean extra) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
