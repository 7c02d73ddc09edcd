/*
 * Shows or hides a disclaimer strip under a feed item, choosing between a promotion notice and a
 * review-status notice. setAweme does the work: a null item hides the strip. A promotable item
 * with non-empty promote text gets that text full-width on a colored background, with the badge
 * hidden, and a show event is logged. Any other item makes the strip clickable and shows it only
 * when review status should be shown. getVisibleViews and onHide2 work on the same strip view that
 * the constructor finds.
 */
package app.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.ad.feed.promote.ICommercePromoteService;
import com.ss.android.ugc.aweme.ad.promote.CommercePromoteService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

public final class AdDisclaimerPresenter extends BaseFeedPresenter {
    public Aweme aweme;
    public View container;
    public View disclaimerView;
    public final List<View> views = new ArrayList<>();
    public TuxTextView textView;
    public ShareRootView badgeView;

    /**
     * Finds the strip inside the holder's view, then the text and badge inside the strip; later
     * methods use these fields without null checks.
     */
    public AdDisclaimerPresenter(BaseViewHolder holder) {
        super(holder);
        this.container = holder.getView();
        this.disclaimerView = this.container.findViewById(R.id.d1f);
        this.textView = this.disclaimerView.findViewById(R.id.clh);
        this.badgeView = this.disclaimerView.findViewById(R.id.bma);
    }

    @Override
    public final void setAweme(Aweme aweme) {
        this.aweme = aweme;
        if (this.aweme == null) {
            ActivityUtils.setViewVisibility(this.disclaimerView, View.GONE);
            return;
        }
        ICommercePromoteService promoteService = CommercePromoteService.getInstance();
        if (promoteService.canPromote(this.aweme)) {
            String text = promoteService.getPromoteInfo(this.aweme).text;
            if (!TextUtils.isEmpty(text)) {
                // Lifts any line cap so long promote text is not cut off.
                this.textView.setMaxLines(Integer.MAX_VALUE);
                this.textView.setText(text);
                this.badgeView.setVisibility(View.GONE);
                this.disclaimerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.disclaimerView.setBackgroundColor(this.disclaimerView.getContext().getResources().getColor(R.color.ns));
                ActivityUtils.setViewVisibility(this.disclaimerView, View.VISIBLE);
                AppLogEventTracker.logEventV3("ad4ad_disclaimer_show", promoteService.getPromoteJson(this.aweme));
                return;
            }
        }

        // Reached when the item cannot be promoted or its promote text is empty; the click
        // listener is attached even when the strip then ends up hidden.
        disclaimerView.setOnClickListener(new com.ss.android.ugc.aweme.main.homepage.viewholder.ReviewDetailClickListener(this));
        if (this.aweme.shouldShowReviewStatus()) {
            // The item's own bottom notice wins; the fixed string is used only when that notice is
            // null or empty.
            if (!TextUtils.isEmpty(this.aweme.getVideoDetailNoticeBottom())) {
                this.textView.setText(this.aweme.getVideoDetailNoticeBottom());
            } else {
                this.textView.setText(R.string.eih);
            }
            ActivityUtils.setViewVisibility(this.disclaimerView, View.VISIBLE);
        } else {
            ActivityUtils.setViewVisibility(this.disclaimerView, View.GONE);
        }
    }

    @Override
    public final List<View> getVisibleViews() {
        // Fills the list on the first call only and returns the same list instance every time
        // after.
        if (this.views.isEmpty() && this.disclaimerView != null) {
            this.views.add(this.disclaimerView);
        }
        return this.views;
    }

    @Override
    public final void onHide2() {
        this.disclaimerView.setVisibility(View.GONE);
    }
}
