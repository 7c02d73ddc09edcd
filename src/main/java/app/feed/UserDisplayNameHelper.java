/*
 * Picks a user's nickname or uniqueId from the flag and the version, with a null field returned as
 * an empty string. For example, version 1 with alternate false returns the nickname.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

public final class UserDisplayNameHelper {
    public static final String getDisplayName(User user, boolean alternate) {
        String name;
        // version 2 inverts which field the flag selects
        if (AbVersionConfig.getVersion() == 2 ? alternate : !alternate) {
            name = user.nickname;
        } else {
            name = user.uniqueId;
        }
        return name == null ? "" : name;
    }
}
