package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The search word bar at the top of the comment panel: shows the hint text and the word of the
 * params it is given. HighLightSpan reads searchParams and keeps lastKeyword so the word's show
 * event goes out once per word.
 */
public final class CommentTopSearchViewHolder implements ReportDialogHost {
    public final TextView view;
    public SearchEventParams searchParams;
    public String lastKeyword;

    public CommentTopSearchViewHolder(Context context) {
        this.view = new TextView(context);
        this.view.setSingleLine(true);
        this.view.setEllipsize(TextUtils.TruncateAt.END);
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        view.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setPresenter(SearchEventParams presenter) {
        this.searchParams = presenter;
        if (presenter == null) {
            dismiss();
            return;
        }
        // SearchServiceImpl passes the hint text as keyword and the word as clickStartTime.
        String hint = presenter.keyword == null ? "" : presenter.keyword;
        String word = presenter.clickStartTime == null ? "" : presenter.clickStartTime;
        view.setText(hint.isEmpty() ? word : hint + " " + word);
        view.setVisibility(View.VISIBLE);
    }
}
