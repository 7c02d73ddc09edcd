package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;
import com.ss.android.ugc.aweme.creativetool.prop.PropContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The publish title a creation starts with, taken from the context it was started from. The duet
 * and prop ones return null when that context gives no title, so callers can fall back to the
 * next one; the challenge, tried last, falls back to the empty default title.
 */
public final class ContextCopier {
    /** "@author " mentioning the duet's original author and video. */
    public static PublishTitleInfo copyTitle(DuetContext duet) {
        AVDuetItem item = duet != null ? duet.duetItem : null;
        if (item == null || TextUtils.isEmpty(item.authorName)) {
            return null;
        }
        String title = "@" + item.authorName + " ";
        TitleExtraStruct mention = new TitleExtraStruct(false, 0, title.length() - 1, item.authorId, null, 0, true, null, item.awemeId, 0, 0);
        return new PublishTitleInfo(title, new ArrayList<>(Collections.singletonList(mention)), new ArrayList<>(), null);
    }

    /** The title the props add, as a recording's props give it (RandomIdGen.buildTitleInfo). */
    public static PublishTitleInfo copyTitle(PropContext prop) {
        return RandomIdGen.buildTitleInfo(prop);
    }

    /**
     * The marketplace tag of a title: a mention (type 0) of sub type 3, as
     * MentionChecker.isMarketplaceTag and PublishContextTransformer.transform tell it apart. It
     * covers no text (0..0), like the tag struct the feed builds outside list mode.
     */
    public static TitleExtraStruct createCopier() {
        return new TitleExtraStruct(false, 0, 0, null, null, 0, false, null, null, 3, 0);
    }

    /**
     * A copy of the title info with the marketplace tag put first, as the feed orders it. A title
     * that already holds one is returned as it is, so switching marketplace on twice adds one tag.
     */
    public static PublishTitleInfo copy(TitleExtraStruct tag, PublishTitleInfo info) {
        if (info == null) {
            info = new PublishTitleInfo();
        }
        List<TitleExtraStruct> extras = new ArrayList<>();
        extras.add(tag);
        if (info.titleExtras != null) {
            for (TitleExtraStruct extra : info.titleExtras) {
                if (extra != null && extra.isAtUser() && extra.isSubTypeThree()) {
                    return info;
                }
                extras.add(extra);
            }
        }
        return new PublishTitleInfo(info.title, extras, info.challenges == null ? new ArrayList<>() : new ArrayList<>(info.challenges), info.heading);
    }

    /**
     * The title info without its marketplace tags, for marketplace switched off: the same as
     * EditContextResetter does to the edit title (PublishContextTransformer.transform).
     */
    public static PublishTitleInfo clear(PublishTitleInfo info) {
        return PublishContextTransformer.transform(info);
    }

    /**
     * "#name " tagging the challenge, which is also listed among the title's challenges; with no
     * challenge, the empty default title.
     */
    public static PublishTitleInfo copyTitle(AVChallenge challenge) {
        if (challenge == null || TextUtils.isEmpty(challenge.chaName)) {
            return new PublishTitleInfo(null, null, null, null, 15);
        }
        String title = "#" + challenge.chaName + " ";
        TitleExtraStruct tag = new TitleExtraStruct(false, 0, title.length() - 1, null, challenge.cid, 1, false, challenge.chaName, null, 0, 0);
        return new PublishTitleInfo(title, new ArrayList<>(Collections.singletonList(tag)), new ArrayList<>(Collections.singletonList(challenge)), null);
    }
}
