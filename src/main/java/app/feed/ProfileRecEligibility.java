/*
 * True only when relation_auth_type and profile_rec_user_auth both read nonzero. Both default to
 * 0, so with neither set the result is false.
 */
package app.feed;

public final class ProfileRecEligibility {
    public static boolean isEligible() {
        if (RelationAuthCheck.isRelationAuthEnabled()) {
            LayeredConfigManager.getInstance();
            if (LayeredConfigManager.getInt(true, "profile_rec_user_auth", 0) != 0) {
                return true;
            }
        }
        return false;
    }
}
