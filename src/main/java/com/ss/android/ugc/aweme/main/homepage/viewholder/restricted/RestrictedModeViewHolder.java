/*
 * Feed item for a restricted video that shows a status view with a protection icon, plus the title
 * and text from the video's content classification mask. init must run before bind, because
 * statusView is assigned only in init and bind does nothing while it is null.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder.restricted;

import app.feed.BoxedDpConverter;
import app.feed.FeedLayoutState;
import app.feed.FeedContext;
import app.feed.LazyFactory;
import app.feed.LazyInitializer;
import app.feed.LazyFactoryValue;
import app.feed.ErrorStatusConfig;
import app.feed.StatusView;
import app.feed.TabHeightUtils;
import app.feed.TuxIconBuilder;
import app.feed.ValueWrapper;
import app.feed.VideoMaskInfo;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.zhiliaoapp.musically.tg.R;

public final class RestrictedModeViewHolder extends BaseViewHolder {

    public StatusView statusView;

    public final LazyFactoryValue rootView = LazyFactory.create(new LazyInitializer(this, 483));

    private View getRootView() { return (View) rootView.getValue(); }

    public RestrictedModeViewHolder(FeedContext feedContext) { super(feedContext); }

    @Override
    public final View getView() { return getRootView(); }

    @Override
    public final void bind(Aweme aweme, int position) {
        super.bind(aweme, position);

        StatusView statusView = this.statusView;
        if (statusView != null) {
            final ErrorStatusConfig statusModel = new ErrorStatusConfig();

            TuxIconBuilder icBox = new TuxIconBuilder();
            icBox.iconRes = R.raw.icon_protection;
            icBox.tintColorRes = R.attr.a3k;

            statusModel.icon = icBox;

            VideoMaskInfo videoMaskInfo;
            String title;
            // The title falls back to "" when the aweme, its mask info or the title is null. The
            // description on the next statement follows the same rule with the mask's content.
            statusModel.title = aweme == null || (videoMaskInfo = aweme.getContentClassificationMaskInfo()) == null || (title = videoMaskInfo.title) == null ? "" : title;

            VideoMaskInfo videoMaskInfo2;
            String str;
            statusModel.description = aweme == null || (videoMaskInfo2 = aweme.getContentClassificationMaskInfo()) == null || (str = videoMaskInfo2.content) == null ? "" : str;

            // Both sides of the status icon use the fixed value 72, passed through
            // BoxedDpConverter.
            statusModel.width = BoxedDpConverter.convert(ValueWrapper.of(72));
            statusModel.height = BoxedDpConverter.convert(ValueWrapper.of(72));

            statusView.setStatus(statusModel);
        }
    }

    @Override
    public final void init() {
        super.init();
        this.statusView = (StatusView) getRootView().findViewById(R.id.crr);
        // The bottom margin starts at 16 and grows by the tab height when FeedLayoutState is
        // enabled. For example, a tab height of 48 gives 64 before conversion.
        float f = 16.0f;
        ViewGroup.LayoutParams lParams = getRootView().findViewById(R.id.c3q).getLayoutParams();
        // If the layout params are not margin params, the cast yields null and the margin is left
        // unchanged.
        ViewGroup.MarginLayoutParams mLayoutParams = lParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lParams : (ViewGroup.MarginLayoutParams) null;

        if (mLayoutParams != null) {
            if (FeedLayoutState.isEnabled()) {
                f += (float) TabHeightUtils.getTabHeight();
            }
            mLayoutParams.bottomMargin = BoxedDpConverter.convert(ValueWrapper.of(Integer.valueOf((int) f)));
        }
    }
}
