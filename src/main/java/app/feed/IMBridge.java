/*
 * Forwards session title and session list lookups to the IM service instance taken when the bridge
 * is built.
 */
package app.feed;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.ss.android.ugc.aweme.im.api.IIMService;
import com.ss.android.ugc.aweme.im.service.IMServiceImpl;

import java.util.List;

public final class IMBridge implements DMDataSource {
    public IIMService imService = IMServiceImpl.getInstance();

    @Override
    public final String getSessionKey(String str) {
        return this.imService.getSessionTitle(str);
    }

    @Override
    public final List<VideoMessage> listMessages(String str, String str2) {
        return this.imService.getSessionList(str, str2);
    }

    @Override
    public final boolean hasPendingData() {
        // Reports pending data only when IM is enabled and the activity stack does not hold
        // exactly one activity, so zero, two or more activities all count.
        return this.imService.isIMEnabled() && ActivityStack.getActivityStack().length != 1;
    }
}
