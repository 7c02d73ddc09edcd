/*
 * Lays out a friends entry screen as a FrameLayout, with a divider at the bottom and a
 * SparkFragmentLayout above it, then gives that layout a map describing the current user. The
 * divider height comes from the tab height. The same value becomes the content's bottom margin, so
 * the content ends where the divider begins. The init map merges profile and account fields with
 * an auth summary built from the same enter_from and enter_method values.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.Map;

import kotlin.Pair;

public final class FriendsEntryView extends FrameLayout {
    public final SparkFragmentLayout eventSender;
    public boolean loaded;
    public final View divider;
    public final int dividerHeight;

    public FriendsEntryView(Context context) {
        super(context, null, 0);
        eventSender = new SparkFragmentLayout(context, null, (byte) 0);

        View divider = new View(context);
        divider.setBackground(new ColorDrawable(ContextCompatUtils.getColor(context, R.color.np)));
        this.divider = divider;

        HomePageServiceProxy service = HomePageServiceProxy.INSTANCE;
        int dividerH = TabHeightUtils.getTabHeightPx();
        this.dividerHeight = dividerH;

        LayoutParams dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerH);
        // 80 is Gravity.BOTTOM, which pins the divider to the bottom edge of the frame.
        dividerParams.gravity = 80;
        addView(divider, dividerParams);

        LayoutParams eventSenderParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int topOffset = StatusBarUtils.getStatusBarHeight();
        // The content starts below the status bar plus a further 44dp.
        eventSenderParams.topMargin = topOffset + BoxedDpConverter.toPx(ValueWrapper.toDp(44));
        eventSenderParams.bottomMargin = dividerH;
        addView(eventSender, eventSenderParams);

        User self = AccountServiceDelegate.instance.getCurUser();
        ProfileServiceProxy p = ProfileServiceProxy.INSTANCE;
        // share_url comes from this profile service user, while uid, sec_user_id and nickname come
        // from the account service's current user.
        User cuser = p.getUser(true);

        Pair[] pairs = new Pair[6];
        String shareUrl;
        if (cuser != null) {
            ShareInfo shareInfo = cuser.shareInfo;
            shareUrl = shareInfo != null ? shareInfo.shareUrl : null;
        } else {
            shareUrl = null;
        }
        // Each value falls back to "" when the user, its share info or the field itself is null,
        // so these lookups never put a null into the map.
        if (shareUrl == null) shareUrl = "";
        pairs[0] = new Pair<>("share_url", shareUrl);
        String uid = self != null ? self.getUid() : null;
        if (uid == null) uid = "";
        pairs[1] = new Pair<>("uid", uid);
        String secUid = self != null ? self.secUid : null;
        if (secUid == null) secUid = "";
        pairs[2] = new Pair<>("sec_user_id", secUid);
        String nickname = self != null ? self.nickname : null;
        if (nickname == null) nickname = "";
        pairs[3] = new Pair<>("nickname", nickname);
        pairs[4] = new Pair<>("enter_from", "homepage_friends");
        pairs[5] = new Pair<>("enter_method", "");
        Map authSummaryMap = MapUtils.mutableMapOf(pairs);

        Map authMap = MapUtils.mapOf(new Pair<>("enter_from", "homepage_friends"), new Pair<>("enter_method", ""));
        Map authSummary = RelationAuthHelper.buildAuthSummary(authMap);

        // Entries from the auth summary overwrite any key of the same name already in the map, and
        // each value is stored as its toString text.
        for (Object entry : authSummary.entrySet()) {
            Map.Entry entry1 = (Map.Entry) entry;
            authSummaryMap.put(entry1.getKey(), entry1.getValue().toString());
        }

        eventSender.setInitData(authSummaryMap);
    }
}
