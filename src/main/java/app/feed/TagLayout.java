/*
 * Shows a horizontal strip of tags on a feed item. bindAweme picks one of three modes, checked in
 * order. First, a single promotion tag when the promote service allows the item. Second, a friend
 * tag on the recommend and friends feeds when the item has a friend recommendation. Otherwise, one
 * view per hybrid label. Each mode removes the existing children before adding its own, and the
 * strip hides itself when the item has no hybrid labels.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ad.promote.CommercePromoteService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeHybridLabelModel;
import com.ss.android.ugc.aweme.feed.model.AwemeLabelModel;
import com.ss.android.ugc.aweme.main.homepage.viewholder.RefUrlClickListener;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public class TagLayout extends LinearLayout {
    /**
     * Holds the context passed to the constructor; it is used for inflation, resources and dp
     * conversion.
     */
    public Context context;

    public TagLayout(Context context2, AttributeSet attributeSet) {
        // This two-argument signature is the one view inflation calls. It delegates to the byte
        // overload, which fixes defStyleAttr to 0.
        this(context2, attributeSet, (byte) 0);
    }

    public TagLayout(Context context2, AttributeSet attributeSet, byte b) {
        super(context2, attributeSet, 0);
        this.context = context2;
    }

    /**
     * Shows a single 22 dp-high tag with a background rounded to 2 dp. Its text is the promotion
     * tag text that CommercePromoteService returns for this item. This method and setMutualTagView
     * use the same item layout and colors.
     */
    private void setAd4AdTagView(final Aweme awemeRawAd) {
        removeAllViews();
        int height = (int) DensityUtils.dip2Px(this.context, 22.0F);
        final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        final View inflate = LayoutInflater.from(this.context).inflate(R.layout.a2r, this, false);
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompatUtils.getColor(this.context, R.color.n9));
        gradientDrawable.setCornerRadius(DensityUtils.dip2Px(this.context, 2.0F));
        inflate.setBackground(gradientDrawable);
        final TuxStrokeTextView tuxStrokeTextView = (TuxStrokeTextView) inflate.findViewById(R.id.cs9);
        tuxStrokeTextView.setTextColor(ContextCompatUtils.getColor(this.context, R.color.p1));
        tuxStrokeTextView.switchToTextMode();
        tuxStrokeTextView.textView.setText(CommercePromoteService.getInstance().getPromoteInfo(awemeRawAd).tagText);
        addView(inflate, 0, layoutParams);
    }

    /**
     * If the struct has mutual friends, the view binds them (passing 4 as given) and caps its text
     * width. Otherwise, if a recommend reason exists, plain text is shown. If neither holds,
     * nothing is added, so the strip is left empty while bindAweme has already made it visible.
     */
    private void setMutualTagView(MatchedFriendStruct matchedFriendStruct) {
        removeAllViews();
        int height = (int) DensityUtils.dip2Px(this.context, 22.0F);
        final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        final View inflate = LayoutInflater.from(this.context).inflate(R.layout.a2r, this, false);
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompatUtils.getColor(this.context, R.color.n9));
        gradientDrawable.setCornerRadius(DensityUtils.dip2Px(this.context, 2.0F));
        inflate.setBackground(gradientDrawable);
        final TuxStrokeTextView tuxStrokeTextView = (TuxStrokeTextView) inflate.findViewById(R.id.cs9);
        tuxStrokeTextView.setTextColor(ContextCompatUtils.getColor(this.context, R.color.p1));
        if (FriendRecommendHelper.hasMutualFriends(matchedFriendStruct)) {
            tuxStrokeTextView.bindMutualStruct(matchedFriendStruct.mutualStruct, 4);
            // The cap is 65% of the screen width. For example, a 1080 px wide screen gives a 702
            // px cap.
            tuxStrokeTextView.setTvMaxWidth((int) (PreviewHeightCalculator.getScreenWidth(AppEnvironmentHolder.appContext) * 0.65));
            addView(inflate, 0, layoutParams);
        } else if (FriendRecommendHelper.getFriendRecommendReason(matchedFriendStruct) != null) {
            tuxStrokeTextView.switchToTextMode();
            tuxStrokeTextView.textView.setText(FriendRecommendHelper.getFriendRecommendReason(matchedFriendStruct));
            addView(inflate, 0, layoutParams);
        }
    }

    public final void bindAweme(Aweme aweme, String str) {
        if (CommercePromoteService.getInstance().canPromote(aweme)) {
            setVisibility(View.VISIBLE);
            setAd4AdTagView(aweme);
        } else if ((!TextUtils.equals(str, FeedType.RECOMMEND_FEED.key) && !TextUtils.equals(str, FeedType.FRIENDS_FEED.key)) || !FriendRecommendHelper.hasFriendRecommend(aweme)) {
            // A null or empty label list hides the whole strip and returns. The old children are
            // kept, just invisible.
            if (aweme.hybridLabels == null || aweme.hybridLabels.size() <= 0) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            removeAllViews();
            if (!(aweme == null || aweme.hybridLabels == null)) {
                for (int i = 0; i < aweme.hybridLabels.size(); i++) {
                    // Labels are 19 dp high, lower than the 22 dp single tags. The first label has
                    // no left margin and each later one gets 7 dp.
                    final int height = (int) DensityUtils.dip2Px(this.context, 19.0F);

                    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                    if (i == 0) {
                        layoutParams.leftMargin = (int) DensityUtils.dip2Px(this.context, 0.0F);
                    } else {
                        layoutParams.leftMargin = (int) DensityUtils.dip2Px(this.context, 7.0F);
                    }
                    final AwemeHybridLabelModel awemeHybridLabelModel = aweme.hybridLabels.get(i);
                    if (awemeHybridLabelModel != null) {
                        final View childAt = getChildAt(i);
                        if (childAt != null) {
                            removeView(childAt);
                        }
                        final String str2 = awemeHybridLabelModel.backgroundColor;
                        final String str3 = awemeHybridLabelModel.textColor;
                        int backgroundColor;
                        // If the background color cannot be parsed, including when it is null, a
                        // warning is logged and R.color.n9 is used instead.
                        try {
                            backgroundColor = Color.parseColor(str2);
                        } catch (Exception e) {
                            LogcatLogger.log(5, "TagLayout", String.format("parse background color failed & color: %s", str2));
                            backgroundColor = this.context.getResources().getColor(R.color.n9);
                        }

                        View inflate;
                        // A "transparent" text color selects the layout whose views paint with the background color
                        if ("transparent".equals(str3)) {
                            // In this layout both the icon and the text view paint with the
                            // label's background color.
                            inflate = LayoutInflater.from(this.context).inflate(R.layout.yd, this, false);
                            final TagImageView tagImageView = (TagImageView) inflate.findViewById(R.id.c7w);
                            if (awemeHybridLabelModel.imageUrl != null) {
                                tagImageView.setVisibility(VISIBLE);
                                tagImageView.setPaintColor(backgroundColor);
                                // The callback captures this label's tagImageView, so the fetched
                                // bitmap is set into that view whenever the fetch finishes.
                                ImageLoader.fetchBitmap(awemeHybridLabelModel.imageUrl, 0, 0, new AsyncValueCallback() {
                                    @Override
                                    public final void accept(Object obj) {
                                        tagImageView.setBitmap((Bitmap) obj);
                                    }
                                });
                            } else {
                                tagImageView.setVisibility(GONE);
                            }
                            final RoundedMaskView roundedMaskView = (RoundedMaskView) inflate.findViewById(R.id.cyt);
                            roundedMaskView.setPaintColor(backgroundColor);
                            roundedMaskView.setText(awemeHybridLabelModel.text);
                        } else {
                            // Any other text color builds a plain label. It has a 2 dp rounded
                            // background, and its icon loads at medium priority with an
                            // aspect-ratio listener.
                            inflate = LayoutInflater.from(this.context).inflate(R.layout.ye, this, false);
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(backgroundColor);
                            gradientDrawable.setCornerRadius(DensityUtils.dip2Px(this.context, 2.0F));
                            inflate.setBackground(gradientDrawable);
                            CustomViewBase remoteImageView = (CustomViewBase) inflate.findViewById(R.id.c7w);
                            if (awemeHybridLabelModel.imageUrl != null) {
                                remoteImageView.setVisibility(VISIBLE);
                                UrlModel image = awemeHybridLabelModel.imageUrl;
                                AspectRatioImageListener imageListener = new AspectRatioImageListener(remoteImageView);
                                ImageLoader.loadWithPriority(remoteImageView, image, Priority.MEDIUM, imageListener);
                            } else {
                                remoteImageView.setVisibility(GONE);
                            }
                            TextView textView = (TextView) inflate.findViewById(R.id.cyt);
                            textView.setText(awemeHybridLabelModel.text);
                            int textColor;
                            try {
                                // If the text color cannot be parsed, a warning is logged and
                                // R.color.p1 is used instead.
                                textColor = Color.parseColor(str3);
                            } catch (Exception e2) {
                                LogcatLogger.log(5, "TagLayout", String.format("parse text color failed & color: %s", str3));
                                textColor = this.context.getResources().getColor(R.color.p1);
                            }

                            textView.setTextColor(textColor);
                        }
                        List<AwemeLabelModel> list = aweme.videoLabels;
                        // hybridLabels and videoLabels are matched by position. The tag holds the
                        // label type at the same index, or null when videoLabels is missing, too
                        // short or has a null entry there.
                        if (list == null || i >= list.size() || list.get(i) == null) {
                            inflate.setTag(null);
                        } else {
                            inflate.setTag(list.get(i).labelType);
                        }
                        // Math.min keeps the index within bounds after a null label was skipped,
                        // since addView throws for an index above the child count. For labels [A,
                        // null, C], C has i = 2 but only one child exists, so it is inserted at 1.
                        addView(inflate, Math.min(i, getChildCount()), layoutParams);
                        // Only labels with a non-empty refUrl get a click listener.
                        if (!TextUtils.isEmpty(awemeHybridLabelModel.refUrl)) {
                            inflate.setOnClickListener(new RefUrlClickListener(awemeHybridLabelModel));
                        }
                    }
                }
            }
        } else {
            setVisibility(View.VISIBLE);
            // The friend tag is built from the matched-friend struct that FriendRecommendHelper
            // finds on the item.
            setMutualTagView(FriendRecommendHelper.getMatchedFriendStruct(aweme));
        }
    }
}
