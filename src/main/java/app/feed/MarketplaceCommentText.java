package app.feed;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

import kotlin.Pair;

/**
 * The text a marketplace comment shows and the mention extras that go with it; such comments are
 * shown as written, with no reply prefix and no translation.
 */
public final class MarketplaceCommentText {
    private MarketplaceCommentText() {
    }

    public static Pair<CharSequence, List<TextExtraStruct>> build(Comment comment) {
        String text = comment.text != null ? comment.text : "";
        return new Pair<>(text, comment.textExtra);
    }
}
