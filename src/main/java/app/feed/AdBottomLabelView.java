/*
 * Ad button shown at the bottom of a feed item, with its width set from the screen size and its
 * look chosen by the ad's animationType. Availability and visibility checks read the bound
 * awemeData. onDimensionsMeasured builds a rounded background and either applies it at once or
 * animates it from the default colour. In both cases it picks the text colour and icon for
 * download mode or for the other mode.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ad.feed.button.AdBottomLabelButtonShowAnimatorListener;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.zhiliaoapp.musically.tg.R;

public class AdBottomLabelView extends AdActionButtonView {

    public AdBottomLabelView(Context context, AttributeSet attrs) {
        // The byte argument is a placeholder: both constructors pass 0 to the superclass.
        this(context, attrs, (byte) 0);
    }

    public AdBottomLabelView(Context context, AttributeSet attrs, byte ignored) {
        super(context, attrs, (byte) 0);
        // This default colour is the starting point of the colour animation in
        // onDimensionsMeasured.
        setDefaultColor(ContextCompatUtils.getColor(context, R.color.oa));
    }

    @Override
    public final void refreshLayout() {
        int screenWidth = PreviewHeightCalculator.getScreenWidth(getContext());
        View container = containerView.findViewById(R.id.c0c);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The width is the screen width less 110dp. For example, a 1080px screen at density 3
        // gives 1080 − 330 = 750px.
        int marginDp = (int) DensityUtils.dp2px(getContext(), 110.0f);
        params.width = screenWidth - marginDp;
        container.setLayoutParams(params);
    }

    @Override
    public void setLabelVisibility(int visibility) {
        setVisibility(visibility);
    }

    @Override
    public final boolean isAdAvailable() {
        // The ad counts as available only for an ad item that has a non-empty web URL or that
        // AdHelper.canOpenAd accepts.
        if (awemeData == null) {
            return false;
        }
        if (!awemeData.isAd()) {
            return false;
        }
        AwemeRawAd ad = awemeData.awemeRawAd;
        return !TextUtils.isEmpty(ad.webUrl) || AdHelper.canOpenAd(awemeData);
    }

    @Override
    public final boolean isButtonVisible() {
        Aweme aweme = awemeData;
        if (aweme == null || !aweme.isAd()) {
            return false;
        }
        AwemeRawAd ad = aweme.awemeRawAd;
        // The button shows only when there is a web URL and animationType is 1 or 2.
        if (!TextUtils.isEmpty(ad.webUrl) && (ad.animationType == 1 || ad.animationType == 2)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isDownloadMode() {
        // Download mode is animationType 1 or 3, so type 1 is both visible and in download mode.
        return awemeData != null
                && awemeData.awemeRawAd != null
                && (awemeData.awemeRawAd.animationType == 1 || awemeData.awemeRawAd.animationType == 3);
    }

    @Override
    public final void onDimensionsMeasured(int newHeight, int oldHeight) {
        GradientDrawable bg = new GradientDrawable();
        float dp2 = DensityUtils.dp2px(getContext(), 2.0f);
        bg.setCornerRadius(dp2);

        // The newHeight argument is cached in clickCount and applied as the background colour. The
        // work is skipped when it equals a non-zero cached value, but a cached 0 always lets it
        // run.
        if (clickCount == 0 || clickCount != newHeight) {
            clickCount = newHeight;
            // When oldHeight is 0, the colour is set directly. Otherwise the background starts at
            // the default colour and ViewAnimUtils animates it, with a listener on the animation.
            if (oldHeight == 0) {
                bg.setColor(newHeight);
                setBackground(bg);
                // Download mode uses the o0 text colour, the af8 icon and updateButtonIcon(false).
                // Other modes use nx, a_w and true. Both branches repeat this choice.
                if (!isDownloadMode()) {
                    textView.setTextColor(ContextCompatUtils.getColor(getContext(), R.color.nx));
                    iconView.setImageResource(R.drawable.a_w);
                    updateButtonIcon(true);
                } else {
                    textView.setTextColor(ContextCompatUtils.getColor(getContext(), R.color.o0));
                    iconView.setImageResource(R.drawable.af8);
                    updateButtonIcon(false);
                }
            } else {
                bg.setColor(getDefaultColor());
                ViewAnimUtils.animateColor(this, bg, getDefaultColor(), newHeight, oldHeight,
                        new AdBottomLabelButtonShowAnimatorListener(this));
                if (!isDownloadMode()) {
                    textView.setTextColor(ContextCompatUtils.getColor(getContext(), R.color.nx));
                    iconView.setImageResource(R.drawable.a_w);
                    updateButtonIcon(true);
                } else {
                    textView.setTextColor(ContextCompatUtils.getColor(getContext(), R.color.o0));
                    iconView.setImageResource(R.drawable.af8);
                    updateButtonIcon(false);
                }
            }
        }
    }
}
