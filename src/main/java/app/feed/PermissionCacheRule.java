/*
 * Cache rule that gates push messages by a settings key chosen per type.
 */
package app.feed;

import java.util.Map;

public final class PermissionCacheRule extends BaseCacheRule {

    public PermissionCacheRule() {
        super(PushDecision.BY_PERMISSION);
    }

    @Override
    public final boolean shouldKeep(InnerPushMessage data, boolean forceMarkRead) {
        int type = data.type;
        ProfileServiceProxy proxy = ProfileServiceProxy.INSTANCE;
        Map permissionMap = (Map) PushPermissionKeySettings.settings.getValue();
        // The map is looked up with the boxed int type. A type with no key is kept; otherwise
        // isUserBlocked for that key decides.
        String key = (String) permissionMap.get(type);
        return key == null ? true : proxy.isUserBlocked(key);
    }
}
