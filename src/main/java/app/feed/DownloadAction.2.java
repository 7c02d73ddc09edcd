package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class DownloadAction extends AwemeOptionAction {
    public DownloadAction(ShareMenuBuilder builder) {
        super(builder);
    }

    /**
     * Logs a long-press direct download using the item's page type and request id. The limiter's
     * dialog flag is set before the event is handed off.
     */
    public final void sendDownloadEvent() {
        Map mapOf = MapUtils.mapOf(new Pair("enter_from", "enter_from_download"), new Pair("download_method", "long_press_download"), new Pair("share_platform", "direct_download"));
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("enter_from", sourceTag.pageType);
        linkedHashMap.put("request_id", sourceTag.sourceTag);
        linkedHashMap.put("download_enter_method", "DownloadAction");
        DownloadLimiter.limitDialogShown = true;
        VideoDownloadManager.INSTANCE.onEvent(linkedHashMap, aweme, mapOf);
    }

    @Override
    public final void handleClick(View view) {
        Aweme aweme = this.aweme;
        if (aweme != null) {
            // When the limiter refuses this item id, login is started with entry
            // "unlogin_download" and nothing is downloaded. A null aweme does nothing.
            if (!DownloadLimiter.canDownload(aweme.aid)) {
                EnterFromConstants.current = "unlogin_download";
                IAccountService accountService = AccountManager.getAccountService();
                if (accountService != null) {
                    accountService.login(new ActionListenerAdapter(this), false, null, null);
                }
                return;
            }
            sendDownloadEvent();
        }
    }
}
