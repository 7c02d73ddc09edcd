package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.music.OriginalMusician;

import java.util.Map;

/** What another user's profile page is opened with: the user as the caller knows it and where the visit came from. */
public final class ProfileInputMessage {
    public final String nickname;
    public final UrlModel avatarThumb;
    public final String uniqueId;
    public final String shortId;
    public final int secret;
    public final String signature;
    public final long totalFavorited;
    public final int followStatus;
    public final int followerStatus;
    public final OriginalMusician originalMusician;
    public final String uid;
    public final String secUid;
    public final long clickStartTime;
    public final String groupId;
    public final String requestId;
    public final String previousPage;
    public final String relationType;
    public final boolean isSuggested;
    /** Extra event parameters passed through to the page. */
    public final Map<String, Object> params;

    public ProfileInputMessage(String nickname, UrlModel avatarThumb, String uniqueId, String shortId, int secret,
            String signature, long totalFavorited, int followStatus, int followerStatus,
            OriginalMusician originalMusician, String uid, String secUid, long clickStartTime, String groupId,
            String requestId, String previousPage, String relationType, boolean isSuggested,
            Map<String, Object> params) {
        this.nickname = nickname;
        this.avatarThumb = avatarThumb;
        this.uniqueId = uniqueId;
        this.shortId = shortId;
        this.secret = secret;
        this.signature = signature;
        this.totalFavorited = totalFavorited;
        this.followStatus = followStatus;
        this.followerStatus = followerStatus;
        this.originalMusician = originalMusician;
        this.uid = uid;
        this.secUid = secUid;
        this.clickStartTime = clickStartTime;
        this.groupId = groupId;
        this.requestId = requestId;
        this.previousPage = previousPage;
        this.relationType = relationType;
        this.isSuggested = isSuggested;
        this.params = params;
    }
}
