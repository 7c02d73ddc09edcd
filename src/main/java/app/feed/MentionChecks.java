package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

/** Whether a text extra is a user mention that can be opened. */
public final class MentionChecks {
    private MentionChecks() {
    }

    /** Type 0 (a mention) that names a user: an aweme id, or sub type 2. */
    public static boolean isMention(TextExtraStruct struct) {
        return struct.type == 0 && (!TextUtils.isEmpty(struct.awemeId) || 2 == struct.subType);
    }
}
