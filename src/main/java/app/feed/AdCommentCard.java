/*
 * Ad card that slides up at the end of the comment list once enough progress has been counted. Its
 * content and threshold come from the ad's commentArea. onHide and onItemSelected advance
 * progress, and reaching showThreshold calls showCard. slideView treats a bottom margin of zero or
 * more as "shown" and only animates real changes, logging a show event each time the card appears.
 * onShow resets the state and hides the card. The close button disables auto-show until the next
 * onShow. A container click logs the click, fires tracking URLs and opens the ad.
 */
package app.feed;

import app.lambda.CardRunnable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;
import com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.service.ICommercializeAdService;
import com.zhiliaoapp.musically.tg.R;

public final class AdCommentCard implements View.OnClickListener, CommentCallback {

    // UI
    public final ViewGroup parent;
    public final View rootView;
    public final LinearLayout container;
    public final TextView sourceText;
    public final TextView titleText;
    public final RemoteImageView avatarView;
    public final ActionButton closeButton;

    // 状态
    public final int showThreshold;
    public int progress;
    /**
     * Stops showCard from being called again while the card is already up.
     */
    public boolean cardShown;
    /**
     * Cleared by the close button and set again by onShow, so a closed card stays hidden for the
     * current ad.
     */
    public boolean enabled;

    // 外部
    public Context context;
    public Aweme aweme;

    public AdCommentCard(Context context, ViewGroup anchor, Aweme aweme) {
        this.context = context;
        this.parent = anchor;
        this.aweme = aweme;
        rootView = LayoutInflater.from(context).inflate(R.layout.a2i, anchor, false);
        container = (LinearLayout) rootView.findViewById(R.id.bt0);
        sourceText = (TextView) rootView.findViewById(R.id.bsz);
        titleText = (TextView) rootView.findViewById(R.id.bsx);
        avatarView = (RemoteImageView) rootView.findViewById(R.id.bt1);
        closeButton = (ActionButton) rootView.findViewById(R.id.bsw);
        enabled = true;

        int threshold;
        if (aweme != null
                && aweme.awemeRawAd != null
                && aweme.awemeRawAd.commentArea != null) {
            threshold = aweme.awemeRawAd.commentArea.showButtonNumber;
        } else {
            threshold = 0;
        }
        showThreshold = threshold;
        // Posts a CardRunnable with code 21 to the main looper once the views and threshold are
        // ready.
        MainLooperPoster.post3(new CardRunnable(this, 21));
    }

    /**
     * The card's state is read from the sign of the view's bottom margin, not from cardShown. A
     * show animates only from hidden and a hide only from shown, so repeated calls do nothing. The
     * last two arguments go to createIntAnimator unchanged; callers pass a margin and then 300 or
     * 0.
     */
    private void slideView(View view, int heightFrom, int heightTo, boolean show) {
        if (view == null
                || !((ViewGroup.LayoutParams) view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp == null) {
            return;
        }

        int currentMargin = lp.bottomMargin;
        boolean isShowing = currentMargin >= 0;

        if (show) {
            if (!isShowing) {
                // Track show event
                final Aweme mAweme = aweme;
                // The othershow event is logged once per change from hidden to shown.
                AdEventBuilder card = AdLogEventFactory.newEvent("comment_end_ad", "othershow",
                        mAweme != null ? mAweme.awemeRawAd : null);
                card.send();
                // Execute show
                ViewAnimUtils.createIntAnimator(view, currentMargin, heightFrom, heightTo).start();
            }
        } else {
            if (isShowing) {
                ViewAnimUtils.createIntAnimator(view, currentMargin, heightFrom, heightTo).start();
            }
        }
    }

    private void showCard() {
        cardShown = true;
        int margin16 = RoundedDpUtils.dp2px(16.0);
        slideView(container, margin16, 300, true);
    }

    @Override
    public void onShow() {
        enabled = true;
        // Resets the counter and flags, then hides the card using the hidden dimension as the
        // margin and 0 as the last argument.
        progress = 0;
        cardShown = false;
        int hiddenMargin = context.getResources().getDimensionPixelOffset(R.dimen.n1);
        slideView(container, hiddenMargin, 0, false);
    }

    @Override
    public void onHide() {
        // A non-positive threshold means onHide never shows the card.
        if (showThreshold <= 0) {
            return;
        }
        // With a threshold of 3 and progress at 0, the third onHide raises progress to 3 and shows
        // the card. Later calls do nothing while cardShown is set.
        if (progress >= showThreshold
                && enabled
                && !cardShown) {
            showCard();
        } else if (progress < showThreshold) {
            int next = progress + 1;
            progress = next;
            if (next == showThreshold
                    && enabled
                    && !cardShown) {
                showCard();
            }
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Progress is overwritten rather than added to. With a threshold of 0, any position of 0
        // or more shows the card.
        progress = position;
        if (position >= showThreshold
                && enabled
                && !cardShown) {
            showCard();
        }
    }

    @Override
    public void onAwemeChanged(Aweme aweme) {
        // The new aweme is stored even when it has no raw ad or no commentArea. In those cases the
        // listeners and content are not refreshed.
        if (aweme == null) {
            return;
        }
        final Aweme mAweme = aweme;
        this.aweme = mAweme;
        final AwemeRawAd mAd = mAweme.awemeRawAd;
        if (mAd == null) {
            return;
        }
        final CommentStruct cs = mAd.commentArea;
        if (cs == null) {
            return;
        }
        container.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        closeButton.setAlpha(0.5f);
        // onShow runs before the content is filled in, so every new ad starts hidden with its
        // counter at zero.
        onShow();
        sourceText.setText(cs.source);
        titleText.setText(cs.title);
        ImageLoader.loadUrlModelSized(avatarView, cs.avatarIcon, -1, -1);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtils.dp2px(context, 4.0f));
        String cardBgColor = AdHelper.getBackgroundColor(aweme);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        int parsed = Color.parseColor(cardBgColor);
        bg.setColor(parsed);
        container.setBackground(bg);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams lpRaw = (ViewGroup.LayoutParams) v.getLayoutParams();
        if (!(lpRaw instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lpRaw;
        // Clicks are ignored when the clicked view's own bottom margin is negative.
        if (lp == null || lp.bottomMargin < 0) {
            return;
        }
        Aweme localAweme = aweme;
        if (localAweme == null) {
            return;
        }
        final AwemeRawAd ad = localAweme.awemeRawAd;
        if (ad == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.bt0) {
            // container clicked
            CharSequence type = ad.type;
            // A container click does nothing when the ad type is empty. Otherwise it logs the
            // event, fires the click tracking URLs and asks the ad service to open the ad with
            // code 6.
            if (type == null || type.length() == 0) {
                return;
            }
            AdEventBuilder click = AdLogEventFactory.newEvent("comment_end_ad", "click", ad);
            click.addParam("refer", "button");
            click.send();
            UrlTracker.track("click", ad.clickTrackUrlList, ad.creativeId, ad.logExtra);
            ICommercializeAdService service = CommercializeAdServiceImpl.getInstance();
            if (service != null) {
                service.openAd(context, aweme, 6);
            }
        } else if (id == R.id.bsw) {
            // close button clicked
            enabled = false;
            AdEventBuilder closeEvent = AdLogEventFactory.newEvent("comment_end_ad", "close", ad);
            closeEvent.addParam("refer", "button");
            closeEvent.send();
            cardShown = false;
            int hiddenMargin = context.getResources().getDimensionPixelOffset(R.dimen.n1);
            slideView(container, hiddenMargin, 300, false);
        }
    }
}
