package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Title-info changes made while a publish context is put together.
 */
public final class PublishContextTransformer {
    private PublishContextTransformer() {
    }

    /**
     * Copy of the title info without its marketplace mentions: EditContextResetter calls this when
     * marketplace is switched off for the post. A marketplace mention is a user mention (type 0)
     * with sub type 3, as MentionChecker.isMarketplaceTag tells them apart; its text stays in the
     * title as plain text. A null info is returned as is.
     */
    public static PublishTitleInfo transform(PublishTitleInfo info) {
        if (info == null) {
            return null;
        }
        List<TitleExtraStruct> extras = new ArrayList<>();
        if (info.titleExtras != null) {
            for (TitleExtraStruct extra : info.titleExtras) {
                if (extra != null && !(extra.isAtUser() && extra.isSubTypeThree())) {
                    extras.add(extra);
                }
            }
        }
        return new PublishTitleInfo(info.title, extras, info.challenges == null ? new ArrayList<>() : new ArrayList<>(info.challenges), info.heading);
    }

    /**
     * The title info with the part's title appended to its title. The part's extras are moved by
     * the length of the text before them, and its challenges follow the info's own. A null part
     * leaves the info as it is.
     */
    public static PublishTitleInfo appendTitle(PublishTitleInfo info, PublishTitleInfo part) {
        if (part == null) {
            return info;
        }
        if (info == null) {
            return part;
        }
        String title = info.title == null ? "" : info.title;
        String partTitle = part.title == null ? "" : part.title;
        int offset = title.length();
        List<TitleExtraStruct> extras = new ArrayList<>();
        if (info.titleExtras != null) {
            extras.addAll(info.titleExtras);
        }
        if (part.titleExtras != null) {
            for (TitleExtraStruct extra : part.titleExtras) {
                if (extra != null) {
                    extras.add(extra.withRange(extra.start + offset, extra.end + offset));
                }
            }
        }
        List challenges = new ArrayList<>();
        if (info.challenges != null) {
            challenges.addAll(info.challenges);
        }
        if (part.challenges != null) {
            challenges.addAll(part.challenges);
        }
        return new PublishTitleInfo(title + partTitle, extras, challenges, info.heading);
    }
}
