/*
 * Function0 adapter whose invoke returns UserCache.loadCachedUser(), a static call that does not
 * use the bound receiver.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class UltraLiteUserGetter extends FunctionReferenceBase implements Function0 {
    public UltraLiteUserGetter(UserCache receiver) {
        super(0, receiver, UserCache.class, "getUltraLiteUserFromLocal", "getUltraLiteUserFromLocal()Lcom/ss/android/ugc/aweme/profile/model/User;");
    }

    @Override
    public final Object invoke() {
        return UserCache.loadCachedUser();
    }
}
