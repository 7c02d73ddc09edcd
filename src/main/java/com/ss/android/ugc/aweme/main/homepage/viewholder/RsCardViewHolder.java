package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.FeedContext;
import app.feed.RecordFeedResponse;
import app.feed.RsCardClickAction;
import app.feed.RsCardInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.discover.model.Word;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.WordStruct;

import java.util.List;

/**
 * Feed page for a related-search card (item type 9995). SearchMixFetcher stores the card in the
 * item's inflowRsData; each of its related words becomes a row, and a tap on a row runs
 * RsCardClickAction, which opens the search for that word and reports the click.
 */
public final class RsCardViewHolder extends BaseViewHolder {
    public final FeedContext feedContext;
    public LinearLayout rootView;

    public RsCardViewHolder(FeedContext feedContext) {
        super(feedContext);
        this.feedContext = feedContext;
    }

    @Override
    public final void bind(Aweme aweme, int i) {
        super.bind(aweme, i);
        LinearLayout list = (LinearLayout) getView();
        list.removeAllViews();
        if (aweme == null || !(aweme.inflowRsData instanceof RecordFeedResponse)) {
            return;
        }
        List<WordStruct> words = ((RecordFeedResponse) aweme.inflowRsData).relatedWordList;
        if (words == null) {
            return;
        }
        for (int index = 0; index < words.size(); index++) {
            WordStruct wordStruct = words.get(index);
            RsCardInfo info = new RsCardInfo();
            info.keyword = wordStruct.word;
            info.content = wordStruct.word;
            info.word = new Word();
            info.word.id = wordStruct.wordId;
            TextView row = new TextView(list.getContext());
            row.setText(wordStruct.word);
            RsCardClickAction action = new RsCardClickAction(info, index, this, aweme);
            row.setOnClickListener(v -> action.invoke());
            list.addView(row);
        }
    }

    @Override
    public final View getView() {
        if (this.rootView == null) {
            this.rootView = new LinearLayout(this.context.getContext());
            this.rootView.setOrientation(LinearLayout.VERTICAL);
        }
        return this.rootView;
    }
}
