/*
 * Reads the invitation share-link extras of an Intent into InvitationShareLinkParams.
 */
package app.feed;

import android.content.Intent;

public final class InvitationShareLinkParser {
    public static final InvitationShareLinkParams parse(Intent intent) {
        String shareUrl;
        // Missing string extras stay null, except share_url, which becomes an empty string. A
        // missing share_expose_sharer gives false, and a missing share_link_mode gives 0.
        return new InvitationShareLinkParams(intent.getStringExtra("id"), intent.getStringExtra("share_url_utm_source"), intent.getStringExtra("share_url_link_id"), intent.getStringExtra("share_url_user_id"), intent.getStringExtra("share_sec_url_user_id"), intent.getBooleanExtra("share_expose_sharer", false), intent.getStringExtra("share_url_checksum"), intent.getStringExtra("share_url_timestamp"), intent.getStringExtra("invitation_scene"), intent.getStringExtra("refer"), (shareUrl = intent.getStringExtra("share_url")) == null ? "" : shareUrl, intent.getIntExtra("share_link_mode", 0));
    }
}
