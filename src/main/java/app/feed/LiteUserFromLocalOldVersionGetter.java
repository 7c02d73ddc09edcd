/*
 * Parses the user stored under the fixed preference key "user_info", passing "" to parseUser when
 * the key is absent.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class LiteUserFromLocalOldVersionGetter extends FunctionReferenceBase implements Function0 {
    public LiteUserFromLocalOldVersionGetter(UserCache receiver) {
        super(0, receiver, UserCache.class, "getLiteUserFromLocalOldVersion", "getLiteUserFromLocalOldVersion()Lcom/ss/android/ugc/aweme/profile/model/User;");
    }

    @Override
    public final Object invoke() {
        return UserCache.parseUser(UserCache.getPrefs().getString("user_info", ""));
    }
}
