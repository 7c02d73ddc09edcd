/*
 * Binds an Aweme's comment count to a text view, an icon and a click target in the feed. setAweme
 * is the main path. It hides the number for deleted items. Otherwise it derives a count, formats
 * it, installs the click listener and reports how long binding took. setCommentCount and
 * performCommentClick let other code update the number or trigger the same click after binding.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public final class CommentCountViewHolder extends AbsFeedComponent {

    public final View itemView;
    public final ImageView commentIcon;
    public final TextView countText;
    public final View clickTarget;
    public Aweme aweme;

    public CommentCountViewHolder(BaseViewHolder holder) {
        super(holder);
        this.itemView = holder.getView();
        this.countText = (TextView) itemView.findViewById(R.id.bt3);
        this.commentIcon = (ImageView) itemView.findViewById(R.id.bt5);
        this.clickTarget = itemView.findViewById(R.id.btf);
    }

    public static String formatCount(long count) {
        // Zero or negative counts show "0" without reaching the formatter; e.g. -3 gives "0".
        if (count <= 0) return "0";
        return CountFormatter.format(count);
    }

    @Override public final void onFirstAttach() {}

    @Override public final void onLayoutReady(ViewScaler v) {
        super.onLayoutReady(v);
        // In restricted mode the comment icon is replaced with a drawable built from the shadow
        // alt 3 raw resource.
        if (AwemeVisibilityHelper.isRestricted()) {
            TuxIconBuilder iconBuilder = new TuxIconBuilder();
            iconBuilder.iconRes = R.raw.icon_comment_shadow_alt_3;
            commentIcon.setImageDrawable(iconBuilder.build(commentIcon.getContext()));
        }
    }

    @Override public final void setAweme(Aweme aweme) {
        // Captured before any binding work so reportEvent measures the whole bind.
        long start = System.currentTimeMillis();
        super.setAweme(aweme);
        this.aweme = aweme;
        // Clearing both listeners keeps a reused view from holding the previous aweme's handlers;
        // the icon's visibility is left as it was.
        if (aweme.isDelete()) {
            countText.setVisibility(View.INVISIBLE);
            clickTarget.setOnClickListener(null);
            clickTarget.setOnTouchListener(null);
            return;
        }
        countText.setVisibility(View.VISIBLE);
        commentIcon.setVisibility(View.VISIBLE);
        countText.getPaint().setFakeBoldText(true);
        long count = 0;
        // True when the author exists and either the author's or the item's comment setting is
        // CLOSED, or cmtSwt is set; a null author always gives false. When true the count stays 0.
        boolean commentSettingsAllow = (aweme.author == null) ? false : ((aweme.author.commentSetting == CommentSettings.CLOSED) || (aweme.itemCommentSetting == CommentSettings.CLOSED)) || aweme.cmtSwt;
        AwemeStatistics statistics = aweme.statistics;
        if (!commentSettingsAllow && statistics != null) {
            count = statistics.commentCount;
            CommentStruct commentStruct = aweme.getAdCommentStruct();
            // An ad comment struct adds one when there are real comments or mockCount is 1; e.g. 0
            // with mockCount 1 shows 1, 5 shows 6, 0 with mockCount 0 stays 0.
            if (commentStruct != null && (count > 0 || commentStruct.mockCount == 1)) { count++; }
            // Negative statistics are clamped to 0.
            if (count < 0) count = 0;
        }
        // If formatting throws, the exception is logged and "0" is shown instead.
        try {
            countText.setText(formatCount(count));
        } catch (Exception e) {
            LogcatLogger.logThrowable(e);
            countText.setText("0");
        }
        clickTarget.setOnClickListener(new SharedTwoTargetClickListener(this, aweme, 42));
        // Tags the click target with the icon view so code holding only the target can reach the
        // icon.
        clickTarget.setTag(R.id.brz, commentIcon);
        ViewAlpha.apply(clickTarget);
        reportEvent("comment", start);
    }

    @Override public final View getAnchorView() { return clickTarget; }
    @Override public final List<View> getVisibleViews() { return MutableListUtils.listOf(new View[]{countText, commentIcon, clickTarget}); }
    @Override public final View getMainView() { return commentIcon; }
    @Override public final TextView getTitleView() { return countText; }

    /**
     * Uses the same formatting as binding, but skips the closed-comment and ad adjustments.
     */
    public final void setCommentCount(long count) {
        String countStr = formatCount(count);
        countText.setText(countStr);
    }

    /**
     * Fires the listener installed by setAweme; before binding, or for a deleted item, no listener
     * is set.
     */
    public final void performCommentClick() { clickTarget.performClick(); }
}
