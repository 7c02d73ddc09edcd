/*
 * Loads the lite user for the current foreground uid by reading preference key uid +
 * "_aweme_user_info" and parsing it; a null or empty uid returns null without a read.
 */
package app.feed;

import android.text.TextUtils;

import kotlin.jvm.functions.Function0;

public final class LiteUserFromLocalGetter extends FunctionReferenceBase implements Function0 {
    public LiteUserFromLocalGetter(UserCache receiver) {
        super(0, receiver, UserCache.class, "getLiteUserFromLocal", "getLiteUserFromLocal()Lcom/ss/android/ugc/aweme/profile/model/User;");
    }

    @Override
    public final Object invoke() {
        String uid = UserCache.getCurrentForegroundUid();
        return !TextUtils.isEmpty(uid) ? UserCache.parseUser(UserCache.getPrefs().getString(uid + "_aweme_user_info", "")) : null;
    }
}
