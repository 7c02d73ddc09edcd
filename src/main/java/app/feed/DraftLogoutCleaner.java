/*
 * On logout, drops every stored publish recover record. For each record whose draft still exists
 * and yields a PublishContext, the publish is first reported lost with reason "unlogin". Login
 * success needs no action.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import java.util.Iterator;

public final class DraftLogoutCleaner implements ForegroundListener {
    @Override
    public final void onLoginSuccess() {
    }

    @Override
    public final void onLogout() {
        CreativeToolLog.info("clearRecoverInfoWhenLogout");
        Iterator<PublishRecoverInfo> iterator = PublishRecoverManager.getRecoverInfos().iterator();
        while (iterator.hasNext()) {
            String id = iterator.next().creationId;
            DraftContext draft = DraftQuery.queryDraft(id);
            if (draft != null) {
                PublishContext context = PublishContextFactory.fromDraft(draft);
                if (context != null) {
                    PublishStateDispatcher.reportLost(context, "unlogin");
                }
            }
            // Removal happens whether or not a draft or context was found, so records with no
            // draft are cleared too.
            PublishRecoverManager.removePublishRecoverInfo(id);
        }
    }
}
