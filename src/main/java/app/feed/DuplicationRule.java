/*
 * Push rule of type BY_DUPLICATION that rejects a message already recorded as shown. It reads up
 * to three JSON lists from LocalPrefs: displayed ids, externally displayed ids and, for
 * follow-user messages only, uids already pushed for a follow. The message passes only when none
 * of these lists holds it.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

public final class DuplicationRule extends PushRule {

    public DuplicationRule() {
        super(PushRuleType.BY_DUPLICATION);
    }

    @Override
    public boolean check(InnerPushMessage message, boolean suppressDuplicate) {
        // An absent or empty preference yields an empty list, so with nothing recorded every id
        // check passes.
        String displayedJson = LocalPrefs.prefs().getString("record_for_displayed_id_list", "");
        List<Object> displayedList = TextUtils.isEmpty(displayedJson) ? new ArrayList<>() : LocalPrefs.fromJson(displayedJson, Object[].class);
        // Ids are compared as strings: for message.id 42 the stored entry must be the string "42"
        // to match.
        if (displayedList.contains(String.valueOf(message.id))) {
            return false;
        }
        String externalDisplayedJson = LocalPrefs.prefs().getString("record_for_external_displayed_id_list", "");
        List<Object> externalDisplayedList = TextUtils.isEmpty(externalDisplayedJson) ? new ArrayList<>() : LocalPrefs.fromJson(externalDisplayedJson, Object[].class);
        if (externalDisplayedList.contains(String.valueOf(message.id))) {
            return false;
        }
        if (message.type == InAppPushType.FOLLOW_USER.typeValue) {
            PushUiTemplate uiTemplate = message.uiTemplate;
            if (uiTemplate != null) {
                List<User> fromUsers = uiTemplate.fromUsers;
                if (fromUsers != null && !fromUsers.isEmpty()) {
                    // Only the first user in fromUsers is checked. A null template, list, user or
                    // uid skips this check and lets the message pass.
                    User user = fromUsers.get(0);
                    if (user != null) {
                        String uid = user.getUid();
                        if (uid != null) {
                            String followedJson = LocalPrefs.prefs().getString("follow_push_record", "");
                            List<Object> followedList = TextUtils.isEmpty(followedJson) ? new ArrayList<>() : LocalPrefs.fromJson(followedJson, Object[].class);
                            if (followedList.contains(uid)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
