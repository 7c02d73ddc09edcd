/*
 * Click action for a related-search card. When the card has a non-empty keyword, it opens a
 * search-result URL built from enter_from, the word id, the keyword, a timestamp and the
 * impression id. Every click also submits a report callable on the app-log executor.
 */
package app.feed;

import callables.FeedReportCallable;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.discover.model.Word;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.RsCardViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RsCardClickAction extends Lambda implements Function0 {
    public RsCardInfo cardInfo;
    public int position;
    public RsCardViewHolder holder;
    public Aweme aweme;

    public RsCardClickAction(RsCardInfo rsCardInfo, int i, RsCardViewHolder holder, Aweme aweme) {
        super(0);
        this.cardInfo = rsCardInfo;
        this.position = i;
        this.holder = holder;
        this.aweme = aweme;
    }

    @Override
    public final Object invoke() {
        Aweme aweme = this.aweme;
        RsCardInfo rsCardInfo = cardInfo;
        FeedContext feedContext = holder.feedContext;
        // A null card or an empty keyword skips navigation, but the report below still runs.
        if (!TextUtils.isEmpty(rsCardInfo == null ? null : rsCardInfo.keyword)) {
            SchemeRouter schemeRouter = SchemeRouter.INSTANCE;
            String time = String.valueOf(System.currentTimeMillis());
            String impressionId;
            Aweme.ImprWrapper imprWrapper;
            // The impression id stays null, not empty, when the aweme or its logPb is missing.
            if (aweme != null && (imprWrapper = aweme.logPb) != null) {
                impressionId = imprWrapper.imprId;
            } else {
                impressionId = null;
            }
            String keyword = "";
            String wordId;
            Word word;
            // The word id falls back to "" when the card, its word or the id is missing.
            if (rsCardInfo == null || (word = rsCardInfo.word) == null || (wordId = word.id) == null) {
                wordId = "";
            }
            // feedContext must be non-null here; only the enter_from value itself is defaulted to
            // "".
            String enterFrom = feedContext.getParam("enter_from");
            if (enterFrom == null) {
                enterFrom = "";
            }
            if (rsCardInfo != null && rsCardInfo.keyword != null) {
                keyword = rsCardInfo.keyword;
            }
            // The search URL carries fixed source labels related_search_keyword and searchResult,
            // plus the current display-mode flag.
            schemeRouter.open(ShareUrlBuilder.buildSearchUrl(enterFrom, wordId, keyword, "", time, 1, impressionId, "related_search_keyword", null, null, false, "searchResult", null, DisplayModeFlags.isMode2or4()));
        }
        RsCardViewHolder viewHolder = holder;
        Aweme aweme2 = this.aweme;
        RsCardInfo rsCardInfo3 = cardInfo;
        int index = position;
        // Reports the card, aweme and position on AppLogEventTracker's executor, whether or not
        // navigation happened.
        TaskExecutor.submit(new FeedReportCallable(viewHolder, index, aweme2, rsCardInfo3, 1), AppLogEventTracker.getExecutor(), null);
        return Unit.INSTANCE;
    }
}
