/*
 * Singleton implementing IIMAbilityService by forwarding every call unchanged to the service from
 * IMAbilityServiceImpl.getIMAbilityService().
 */
package app.feed;

import com.ss.android.ugc.aweme.im.service.IIMAbilityService;
import com.ss.android.ugc.aweme.im.service.IMAbilityServiceImpl;
import com.ss.android.ugc.aweme.profile.model.User;

public final class MessagePermissionChecker implements IIMAbilityService {

    public static final MessagePermissionChecker instance = new MessagePermissionChecker();

    /**
     * Fetched once, when the static instance is created; later calls reuse this same reference.
     */
    public final IIMAbilityService service = IMAbilityServiceImpl.getIMAbilityService();

    @Override
    public void registerListener(LoginEventResultCallback callback) {
        service.registerListener(callback);
    }

    @Override
    public void unregisterListener(LoginEventResultCallback callback) {
        service.unregisterListener(callback);
    }

    @Override
    public boolean isIMAvailable() {
        return service.isIMAvailable();
    }

    @Override
    public void updateChatState(User user) {
        service.updateChatState(user);
    }

    @Override
    public boolean isChatEnabled() {
        return service.isChatEnabled();
    }

    /**
     * Chat permission answers come straight from the wrapped service, and nothing is cached here.
     */
    @Override
    public boolean canChatWithUser(User user) {
        return service.canChatWithUser(user);
    }

    @Override
    public boolean canChatWithUid(String uid) {
        return service.canChatWithUid(uid);
    }

    @Override
    public void showChatEntry() {
        service.showChatEntry();
    }
}
