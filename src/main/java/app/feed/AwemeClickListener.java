/*
 * Handles a click by gathering three Aweme objects (the one bound to this listener, and the
 * current and next ones from the holder's FeedAwemeProvider) and passing them, with the view and
 * the holder's FeedListView, to PersonalDetailClickHandler.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AwemeClickListener implements View.OnClickListener {
    public Aweme aweme;
    public AuthorInfoHolder holder;
    public String enterFrom;

    public AwemeClickListener(AuthorInfoHolder holder, Aweme aweme, String enterFrom) {
        this.holder = holder;
        this.aweme = aweme;
        this.enterFrom = enterFrom;
    }

    @Override
    public final void onClick(View view) {
        String str = "feed_title";
        // When the offline gate returns true for the holder's status, the click is ignored.
        if (!OfflineModeGate.shouldEnterOffline(this.holder.statusHolder)) {
            FeedAwemeProvider awemeProvider2 = this.holder.getComponent(FeedAwemeProvider.class);
            Aweme aweme = null;
            // The provider is looked up twice, and either lookup may return null, which leaves
            // that Aweme null in the map.
            Aweme current = awemeProvider2 != null ? awemeProvider2.getCurrentAweme() : null;
            FeedAwemeProvider awemeProvider22 = this.holder.getComponent(FeedAwemeProvider.class);
            if (awemeProvider22 != null) {
                aweme = awemeProvider22.getNextAweme();
            }
            Aweme aweme2 = aweme;
            Aweme aweme3 = this.aweme;
            // LinkedHashMap keeps the three entries in insertion order; the provider's next aweme
            // is stored under holder_aweme.
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("user_clicked_aweme", aweme3);
            linkedHashMap.put("adapter_aweme", current);
            linkedHashMap.put("holder_aweme", aweme2);
            // The source is fixed to feed_title, and enter_from is read from the holder's status
            // as well as passed separately as enterFrom.
            PersonalDetailClickHandler.handleClick(view, this.aweme, str, this.enterFrom, linkedHashMap, this.holder.getComponent(FeedListView.class), this.holder.statusHolder.getParam("enter_from"));
        }
    }
}
