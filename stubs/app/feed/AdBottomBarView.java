package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the ad SDK's bottom-banner ad card: the ad service builds none in this build
 * (CommercializeAdServiceImpl.createCard answers null), so it only holds the views and values the
 * feed ad presenter binds, and a click opens no ad.
 */
public final class AdBottomBarView implements AdCard, View.OnClickListener {
    public View container;
    public TextView buttonView;
    public TextView titleView;
    public LazyValue<TextView> textualView;
    public LazyValue<AvatarImageView> avatarView;
    public Aweme aweme;
    public Context context;
    public AdBottomBarClickCallback clickCallback;

    public final TextView getButtonView() {
        return buttonView;
    }

    public static TextView getTitleView(AdBottomBarView card) {
        return card.titleView;
    }

    /** The text cut with an ellipsis to fit maxWidth pixels in the view's paint. */
    public static CharSequence fitText(String text, TextView view, float maxWidth) {
        if (text == null) {
            return null;
        }
        return TextUtils.ellipsize(text, view.getPaint(), maxWidth, TextUtils.TruncateAt.END);
    }

    /** Opens nothing: there is no ad service to open the ad with. */
    @Override
    public void onClick(View view) {
    }
}
