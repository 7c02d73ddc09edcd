/*
 * Handles the two repost guide card buttons. The primary button dismisses the owner's menu dialog.
 * The secondary button dismisses it too, then opens a one-off half-screen repost popup panel at a
 * URL built from the item and the owner's page.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class RepostPopupCallback implements RecCardActionCallback {
    public Aweme aweme;

    @Override
    public void onPrimary() {
        this.owner.holder.dismissDialog();
    }

    public RepostPopupCallback(RecommendAction action, Aweme aweme) {
        this.owner = action;
        this.aweme = aweme;
    }

    public RecommendAction owner;

    @Override
    public void onSecondary() {
        String resolveUrl = LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.REPOST_GUIDE_POPUP);
        // Parameters are appended starting with '&', so the resolved base URL must already carry a
        // query. Values are appended as they are, without encoding.
        String url = new StringBuilder(resolveUrl)
                .append("&repost_popup_guide_type=" + RepostGroupConfig.getDisplayGroup())
                .append("&enter_from=" + this.owner.enterFrom)
                .append("&enter_method=panel")
                .append("&panel_source=long_press")
                .append("&author_id=" + this.aweme.getAuthorUid())
                .append("&group_id=" + this.aweme.aid)
                .toString();
        // The share menu is dismissed before the panel opens.
        this.owner.holder.dismissDialog();
        HalfScreenPanelLauncher launcher = ShareManager.holder.getLauncher();
        int mode = PanelMode.ONE_OFF;
        HalfScreenPanelType panelType = HalfScreenPanelType.REPOST_POPUP;
        // The third argument is 360 when the round-one group is 1 and 224 otherwise; every other
        // argument is fixed.
        LoginRequestConfig config = new LoginRequestConfig(false, 8, RepostGroupConfig.getRoundOneGroup() == 1 ? 360 : 224, false, false, null, false, false, null, 505);
        config.autoDismiss = true;
        launcher.openPanel(mode, panelType, url, config, null);
    }
}
