/*
 * Builds a promotional feed card on top of an inflated root view and fills it from a
 * ReferralFeedBanner. The constructor adds the root view and looks up the shared views plus the
 * set that matches bannerType 1 or 2. It then wires a click listener on the background image and
 * sets the bottom margin. bindData lazily builds a loading spinner, resets the card to idle, and
 * pushes text, colors and image URLs from the first picture or video entry into those views, using
 * the default, success or fail variant chosen by mode. setLoading swaps the spinner and the
 * message view and arms or cancels a 60-second delayed runnable. Every static and private bind
 * helper checks its view for null, so fields left unset for the other banner type do not break a
 * bind.
 */
package app.feed;

import app.lambda.SwitchRunnable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the card's views as fields; mode is read afresh on each bindData call, so callers set it
 * before binding to pick the variant shown.
 */
public final class InfoCardView extends FrameLayout {
    public final HashMap<String, CachedItem> itemCache;
    public final View rootView;
    public final SpecFeedEventHandler callback;
    public final RelativeLayout contentLayout;
    public final AnchorTextView messageView;
    public final ImageView backgroundImage;
    public final ImageView badgeImage;
    public final FrameLayout loadingContainer;
    public final AnchorTextView statusText;
    /**
     * Posted by setLoading(true) with a 60000 ms delay and removed again by setLoading(false).
     */
    public final Runnable loadingTimeout;
    /**
     * The non-final view fields from here on, except loadingView, are looked up only for
     * bannerType 1 (posterImage, primaryText, secondaryText, logoImage, bottomContainer) or
     * bannerType 2 (the rest), so each stays null on the other type.
     */
    public RemoteImageView iconImage;
    public FrameLayout topContainer;
    public RemoteImageView topImage;
    public LinearLayout footerLayout;
    public AnchorTextView detailText;
    public RemoteImageView posterImage;
    public RemoteImageView avatarImage;
    public AnchorTextView primaryText;
    public AnchorTextView subtitleText;
    public RemoteImageView logoImage;
    public AnchorTextView secondaryText;
    // Selects which variant (0, 1 or 2) of each text and image is bound.
    public int mode;
    public FrameLayout bottomContainer;
    public AnchorTextView nameText;
    /**
     * Created lazily by the first bindData call and placed in loadingContainer; it is null until
     * then, which is why setLoading checks it.
     */
    public ButtonIndicator loadingView;
    public final ReferralFeedBanner dataModel;

    /**
     * Order matters here: dataModel is stored before the bannerType switch and applyBottomMargin
     * read it, and the view lookups run before applyBottomMargin touches contentLayout or
     * bottomContainer.
     */
    public InfoCardView(Context context, ReferralFeedBanner dataModel, View rootView) {
        super(context, null, 0);

        this.dataModel = dataModel;
        this.rootView = rootView;
        this.itemCache = new HashMap<>();
        this.callback = new SpecFeedEventHandler(this, 5);
        this.loadingTimeout = new SwitchRunnable(this, 340);

        // Android's addView throws IllegalStateException when the child already has a parent, so
        // rootView must be passed in detached.
        this.addView(rootView);

        // inflated is the same object as rootView; every lookup below searches that hierarchy.
        View inflated = rootView;
        this.contentLayout = inflated.findViewById(R.id.cqk);
        this.messageView = inflated.findViewById(R.id.cqj);
        this.backgroundImage = inflated.findViewById(R.id.cqg);
        this.badgeImage = inflated.findViewById(R.id.cqi);
        this.loadingContainer = inflated.findViewById(R.id.cqh);
        this.statusText = inflated.findViewById(R.id.cqe);

        // bannerType 1 fetches the picture-layout views, 2 fetches the video-layout views, and any
        // other value fetches neither, leaving all of those fields null.
        int bannerType = dataModel.bannerType;
        if (bannerType != 1) {
            if (bannerType == 2) {
                this.topContainer = inflated.findViewById(R.id.cr0);
                this.topImage = inflated.findViewById(R.id.cr1);
                this.footerLayout = inflated.findViewById(R.id.cqu);
                this.avatarImage = inflated.findViewById(R.id.cqm);
                this.nameText = inflated.findViewById(R.id.cqo);
                this.iconImage = inflated.findViewById(R.id.cqw);
                this.detailText = inflated.findViewById(R.id.cqy);
                this.subtitleText = inflated.findViewById(R.id.cqz);
            }
        } else {
            this.posterImage = inflated.findViewById(R.id.cqp);
            this.primaryText = inflated.findViewById(R.id.cqr);
            this.secondaryText = inflated.findViewById(R.id.cqs);
            this.logoImage = inflated.findViewById(R.id.cqq);
            this.bottomContainer = inflated.findViewById(R.id.cql);
        }

        // Only backgroundImage gets a click listener, and findViewById returns null when the id is
        // absent, hence the check.
        if (backgroundImage != null) {
            backgroundImage.setOnClickListener(new ClickListener(this, 226));
        }

        // Starts on variant 0; a later change to mode takes effect on the next bindData call.
        this.mode = 0;
        this.applyBottomMargin();
    }

    /**
     * The byte argument is ignored; this overload only delegates to the three-argument
     * constructor.
     */
    public InfoCardView(Context context, ReferralFeedBanner dataModel, View rootView, byte flag) {
        this(context, dataModel, rootView);
    }

    /**
     * Fills a text view from a TextContent with fallbacks of empty text, size 17 and opaque white.
     * Text and color fall back independently, each only when null. When style is non-null its size
     * always replaces 17, even when it is 0. A non-null view is made visible in every case, so a
     * null style shows an empty white label rather than hiding the view.
     */
    public static void bindTextStyle(AnchorTextView view, TextContent style) {
        String text = "";
        float size = 17.0F;
        String color = "#FFFFFFFF";
        if (style != null) {
            String styleText = style.text;
            if (styleText != null) {
                text = styleText;
            }
            if (style.color != null) {
                color = style.color;
            }
            size = style.size;
        }
        if (view != null) {
            view.setText(text);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // malformed style.color aborts the whole bind.
            view.setTextColor(Color.parseColor(color));
            view.setTextSize(size);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows primary.text with its color and, when a highlight is found inside it, recolors that
     * range. A null or empty primary text clears and hides the view instead. A null highlight
     * leaves the plain primary text in place.
     */
    public static void bindSpannableText(
            AnchorTextView view,
            Title primary,
            Title highlight) {
        CharSequence primaryText = primary != null ? primary.text : null;
        if (primaryText != null && primaryText.length() != 0) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            if (!android.text.TextUtils.isEmpty(primary != null ? primary.text : null) && view != null) {
                view.setText(primary != null ? primary.text : null);
            }

            // The color is applied only when non-empty, so otherwise the view keeps whatever color
            // it had from an earlier bind.
            if (!android.text.TextUtils.isEmpty(primary != null ? primary.color : null) && view != null) {
                view.setTextColor(Color.parseColor(primary != null ? primary.color : null));
            }

            CharSequence highlightText = highlight != null ? highlight.text : null;
            // Both highlight text and highlight color must be non-empty; a highlight missing
            // either leaves the primary text unstyled.
            if (highlightText != null && highlightText.length() != 0) {
                CharSequence highlightColor = highlight != null ? highlight.color : null;
                if (highlightColor != null && highlightColor.length() != 0) {
                    // Trace: with primary text 'Invite 3 friends' and highlight '3', if indexOf
                    // reports 7 then end is 7 + 1 = 8 and only that one character takes the
                    // highlight color.
                    if (primary != null && primary.text != null && CharSequenceSearchUtils.containsText((CharSequence) primary.text, highlight != null ? highlight.text : null, false)) {
                        int index = CharSequenceSearchUtils.indexOf(primary.text, highlight != null ? highlight.text : null, 0, false, 6);
                        int end = index + highlight.text.length();
                        // The builder replaces the plain text set above only when a match is
                        // found; with no match the plain text stays as set.
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at
                        // either edge of the range does not take the highlight color.
                        builder.append(primary.text).setSpan(
                                new android.text.style.ForegroundColorSpan(Color.parseColor(highlight.color)),
                                index,
                                end,
                                33);
                        if (view != null) {
                            view.setText(builder);
                        }
                    }
                }
            }
            return;
        }

        // Reached for null or empty primary text; the text is cleared as well as hidden, so
        // content from a previous bind cannot reappear if the view is shown again.
        if (view != null) {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Binds an image URL and sizes the view in dp: sizeDp becomes the height and extraDp, when
     * positive, the width. Callers pass imageHeight and imageWidth in that order. A missing URL or
     * a null or non-positive height hides the view. Example: height 40 with a null width converts
     * 40 dp for the height and leaves the layout's width untouched.
     */
    private void bindImageSized(
            RemoteImageView imageView,
            String url,
            Integer sizeDp,
            Integer extraDp) {
        if (url == null || url.length() == 0
                || sizeDp == null || sizeDp.intValue() <= 0) {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            return;
        }

        // The view's own layout params object is edited in place and set back afterwards, which
        // makes the view request a new layout with the new size.
        android.view.ViewGroup.LayoutParams params = null;
        if (imageView != null) {
            params = imageView.getLayoutParams();
            if (params != null) {
                params.height = (int) DensityHelper.dpToPx(getContext(), sizeDp.intValue());
            }
        }

        // A width is applied only when params exist and extraDp is positive; 0 or null keeps the
        // width from the layout file.
        if (extraDp != null && extraDp.intValue() > 0 && params != null) {
            params.width = (int) DensityHelper.dpToPx(getContext(), extraDp.intValue());
        }

        if (imageView != null) {
            imageView.setLayoutParams(params);
            imageView.setImageURI(url);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads a non-empty URL into the view but sets VISIBLE only when prefetchOnly is true; with
     * false the view keeps its current visibility. A null or empty URL hides the view.
     */
    public static void bindImage(
            RemoteImageView imageView,
            String url,
            boolean prefetchOnly) {
        if (url == null || url.length() == 0) {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            return;
        }

        if (imageView != null) {
            imageView.setImageURI(url);
        }

        if (prefetchOnly && imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recolors the image's drawable only when it is a GradientDrawable; any other drawable, a null
     * view or an empty color leaves the image unchanged.
     */
    public static void tintBackground(ImageView imageView, String colorHex) {
        if (colorHex == null || colorHex.length() == 0) {
            return;
        }

        Drawable drawable = imageView != null ? imageView.getDrawable() : null;
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(Color.parseColor(colorHex));
        }
    }

    /**
     * Adds a 51.75dp bottom margin, and only while SpecFeedBannerManager.instance.count is 0. bannerType 2
     * moves contentLayout; bannerType 1 moves bottomContainer; other types change nothing.
     */
    public final void applyBottomMargin() {
        // A non-zero count skips the margin entirely, and nothing in this method removes a margin
        // applied earlier.
        if (SpecFeedBannerManager.instance.count != 0) {
            return;
        }

        int bannerType = dataModel.bannerType;
        if (bannerType != 1) {
            if (bannerType == 2) {
                ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                // The cast requires contentLayout to carry FrameLayout params; under a different
                // parent type the params class differs and the cast throws ClassCastException.
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                frameParams.bottomMargin = (int) DensityHelper.dpToPx(getContext(), 51.75F);
                contentLayout.setLayoutParams(frameParams);
            }
            return;
        }

        ViewGroup.LayoutParams params = bottomContainer != null
                ? bottomContainer.getLayoutParams()
                : null;
        // bannerType 1 applies the same 51.75 dp margin to bottomContainer, which likewise needs
        // FrameLayout params for this cast.
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
        frameParams.bottomMargin = (int) DensityHelper.dpToPx(getContext(), 51.75F);
        if (bottomContainer != null) {
            bottomContainer.setLayoutParams(frameParams);
        }
    }

    /**
     * Pushes the data model into the views. prefetchOnly is passed on to bindImage, where true
     * also makes the poster or cover visible. Only the first entry of pictures (type 1) or videos
     * (type 2) is read; later entries are ignored.
     */
    public final void bindData(boolean prefetchOnly) {
        Context context = getContext();
        // The spinner is built once; later calls skip this block and reuse it, so its color
        // reflects the data seen on the first bind.
        if (loadingView == null) {
            // -1 is the ARGB int 0xFFFFFFFF, opaque white, used when no loading color is
            // configured.
            int color = -1;
            loadingView = new ButtonIndicator(context, null, 0, 6);

            if (dataModel.bannerType == 1) {
                List<InfoCardPicture> pictures = dataModel.pictures;
                if (pictures == null || pictures.isEmpty()) {
                    color = -1;
                } else {
                    InfoCardPicture item = pictures.get(0);
                    CharSequence loadingColor = item != null && item.button != null
                            ? item.button.loadingColor
                            : null;
                    // The color is parsed only when the first picture's button supplies a
                    // non-empty loadingColor; an unparsable string makes Color.parseColor throw.
                    if (loadingColor != null && loadingColor.length() != 0) {
                        List<InfoCardPicture> picturesList = dataModel.pictures;
                        color = Color.parseColor(
                                picturesList != null
                                        ? picturesList.get(0).button.loadingColor
                                        : null);
                    }
                }
            } else if (dataModel.bannerType == 2) {
                List<PopupMaterialVideoInfo> videos = dataModel.videos;
                if (videos == null || videos.isEmpty()) {
                    color = -1;
                } else {
                    PopupMaterialVideoInfo section = videos.get(0);
                    PopupView popupView = section != null ? section.popupView : null;
                    CharSequence loadingColor = popupView != null && popupView.button != null
                            ? popupView.button.loadingColor
                            : null;
                    // Same rule as for pictures, read from the first video's popup button.
                    if (loadingColor != null && loadingColor.length() != 0) {
                        List<PopupMaterialVideoInfo> videosList = dataModel.videos;
                        color = Color.parseColor(
                                videosList != null
                                        ? videosList.get(0).popupView.button.loadingColor
                                        : null);
                    }
                }
            }

            ButtonIndicator spinner = loadingView;
            if (spinner != null) {
                spinner.setSpinner(R.raw.icon_spinner_normal, color);
            }

            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // A 24 dp square centered in loadingContainer; it starts hidden until setLoading(true)
            // shows it.
            params.height = params.width = (int) DensityHelper.dpToPx(context, 24.0F);
            if (loadingView != null) {
                loadingView.setLayoutParams(params);
            }

            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            // loadingContainer must exist in every layout, because it is used here without a null
            // check.
            loadingContainer.addView(loadingView);
        }

        // Each bind resets the card to idle: the status text is restored from resources, and
        // setLoading(false) hides the spinner, shows the message and cancels any pending timeout.
        statusText.setText(getResources().getString(R.string.ebd));
        setLoading(false);

        if (dataModel.bannerType == 1) {
            List<InfoCardPicture> pictures = dataModel.pictures;
            // A null or empty list yields a null item; the image and title helpers then hide their
            // views, tintBackground does nothing, and bindTextStyle shows an empty white label.
            InfoCardPicture item = pictures != null && !pictures.isEmpty() ? pictures.get(0) : null;

            bindImage(posterImage, item != null ? item.backgroundImage : null, prefetchOnly);
            bindSpannableText(secondaryText, item != null ? item.subTitle : null, null);
            tintBackground(
                    backgroundImage,
                    item != null && item.button != null ? item.button.backgroundColor : null);

            // mode 0, 1 and 2 pick the default, success and fail fields of the same objects; any
            // other value skips the switch and leaves the message, logo and title views as they
            // were.
            switch (mode) {
                case 0:
                    FeedButton buttonStyle = item != null ? item.button : null;
                    bindTextStyle(
                            messageView,
                            buttonStyle != null ? buttonStyle.defaultContent : null);
                    bindImageSized(
                            logoImage,
                            item != null && item.middleImage != null
                                    ? item.middleImage.defaultImage
                                    : null,
                            item != null && item.middleImage != null
                                    ? item.middleImage.imageHeight
                                    : null,
                            item != null && item.middleImage != null
                                    ? item.middleImage.imageWidth
                                    : null);
                    bindSpannableText(
                            primaryText,
                            item != null && item.title != null
                                    ? item.title.defaultTitle
                                    : null,
                            item != null && item.highlightTitle != null
                                    ? item.highlightTitle.defaultTitle
                                    : null);
                    break;
                case 1:
                    FeedButton successButton = item != null ? item.button : null;
                    bindTextStyle(
                            messageView,
                            successButton != null ? successButton.successContent : null);
                    bindImageSized(
                            logoImage,
                            item != null && item.middleImage != null
                                    ? item.middleImage.successImage
                                    : null,
                            item != null && item.middleImage != null
                                    ? item.middleImage.imageHeight
                                    : null,
                            item != null && item.middleImage != null
                                    ? item.middleImage.imageWidth
                                    : null);
                    bindSpannableText(
                            primaryText,
                            item != null && item.title != null
                                    ? item.title.successTitle
                                    : null,
                            item != null && item.highlightTitle != null
                                    ? item.highlightTitle.successTitle
                                    : null);
                    break;
                case 2:
                    FeedButton failButton = item != null ? item.button : null;
                    bindTextStyle(
                            messageView,
                            failButton != null ? failButton.failContent : null);
                    bindImageSized(
                            logoImage,
                            item != null && item.middleImage != null
                                    ? item.middleImage.failImage
                                    : null,
                            item != null && item.middleImage != null
                                    ? item.middleImage.imageHeight
                                    : null,
                            item != null && item.middleImage != null
                                    ? item.middleImage.imageWidth
                                    : null);
                    bindSpannableText(
                            primaryText,
                            item != null && item.title != null
                                    ? item.title.failTitle
                                    : null,
                            item != null && item.highlightTitle != null
                                    ? item.highlightTitle.failTitle
                                    : null);
                    break;
            }
        } else if (dataModel.bannerType == 2) {
            // section and popupView stay null when videos is null or empty, so the helpers below
            // fall back exactly as in the picture branch.
            PopupMaterialVideoInfo section = null;
            List<PopupMaterialVideoInfo> videos = dataModel.videos;
            PopupView popupView = null;
            if (videos != null && !videos.isEmpty()) {
                section = videos.get(0);
                popupView = section != null ? section.popupView : null;
            }

            tintBackground(
                    backgroundImage,
                    popupView != null && popupView.button != null
                            ? popupView.button.backgroundColor
                            : null);

            // The footer's background is recolored inline with the same rule as tintBackground:
            // only a GradientDrawable changes, and a null footerLayout is skipped.
            String backgroundColor = popupView != null
                    ? popupView.backgroundColor
                    : null;
            if (backgroundColor != null && backgroundColor.length() != 0) {
                Drawable drawable = footerLayout != null ? footerLayout.getBackground() : null;
                if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(Color.parseColor(backgroundColor));
                }
            }

            // The cover goes through bindImage without sizing, while the avatar and icon below use
            // bindImageSized with their configured dp height and width.
            bindImage(topImage, section != null ? section.videoCover : null, prefetchOnly);
            bindSpannableText(
                    subtitleText,
                    popupView != null ? popupView.subTitle : null,
                    null);

            // Same mode mapping as the picture branch: both images, both title pairs and the
            // button text switch together to default, success or fail.
            switch (mode) {
                case 0:
                    bindImageSized(
                            avatarImage,
                            popupView != null && popupView.firstImage != null
                                    ? popupView.firstImage.defaultImage
                                    : null,
                            popupView != null && popupView.firstImage != null
                                    ? popupView.firstImage.imageHeight
                                    : null,
                            popupView != null && popupView.firstImage != null
                                    ? popupView.firstImage.imageWidth
                                    : null);
                    bindImageSized(
                            iconImage,
                            popupView != null && popupView.secondImage != null
                                    ? popupView.secondImage.defaultImage
                                    : null,
                            popupView != null && popupView.secondImage != null
                                    ? popupView.secondImage.imageHeight
                                    : null,
                            popupView != null && popupView.secondImage != null
                                    ? popupView.secondImage.imageWidth
                                    : null);
                    bindSpannableText(
                            nameText,
                            popupView != null && popupView.firstMainTitle != null
                                    ? popupView.firstMainTitle.defaultTitle
                                    : null,
                            popupView != null && popupView.firstHighlightTitle != null
                                    ? popupView.firstHighlightTitle.defaultTitle
                                    : null);
                    bindSpannableText(
                            detailText,
                            popupView != null && popupView.secondMainTitle != null
                                    ? popupView.secondMainTitle.defaultTitle
                                    : null,
                            popupView != null && popupView.secondHighlightTitle != null
                                    ? popupView.secondHighlightTitle.defaultTitle
                                    : null);
                    FeedButton defaultStyle = popupView != null ? popupView.button : null;
                    bindTextStyle(
                            messageView,
                            defaultStyle != null ? defaultStyle.defaultContent : null);
                    break;
                case 1:
                    bindImageSized(
                            avatarImage,
                            popupView != null && popupView.firstImage != null
                                    ? popupView.firstImage.successImage
                                    : null,
                            popupView != null && popupView.firstImage != null
                                    ? popupView.firstImage.imageHeight
                                    : null,
                            popupView != null && popupView.firstImage != null
                                    ? popupView.firstImage.imageWidth
                                    : null);
                    bindImageSized(
                            iconImage,
                            popupView != null && popupView.secondImage != null
                                    ? popupView.secondImage.successImage
                                    : null,
                            popupView != null && popupView.secondImage != null
                                    ? popupView.secondImage.imageHeight
                                    : null,
                            popupView != null && popupView.secondImage != null
                                    ? popupView.secondImage.imageWidth
                                    : null);
                    bindSpannableText(
                            nameText,
                            popupView != null && popupView.firstMainTitle != null
                                    ? popupView.firstMainTitle.successTitle
                                    : null,
                            popupView != null && popupView.firstHighlightTitle != null
                                    ? popupView.firstHighlightTitle.successTitle
                                    : null);
                    bindSpannableText(
                            detailText,
                            popupView != null && popupView.secondMainTitle != null
                                    ? popupView.secondMainTitle.successTitle
                                    : null,
                            popupView != null && popupView.secondHighlightTitle != null
                                    ? popupView.secondHighlightTitle.successTitle
                                    : null);
                    FeedButton successStyle = popupView != null ? popupView.button : null;
                    bindTextStyle(
                            messageView,
                            successStyle != null ? successStyle.successContent : null);
                    break;
                case 2:
                    bindImageSized(
                            avatarImage,
                            popupView != null && popupView.firstImage != null
                                    ? popupView.firstImage.failImage
                                    : null,
                            popupView != null && popupView.firstImage != null
                                    ? popupView.firstImage.imageHeight
                                    : null,
                            popupView != null && popupView.firstImage != null
                                    ? popupView.firstImage.imageWidth
                                    : null);
                    bindImageSized(
                            iconImage,
                            popupView != null && popupView.secondImage != null
                                    ? popupView.secondImage.failImage
                                    : null,
                            popupView != null && popupView.secondImage != null
                                    ? popupView.secondImage.imageHeight
                                    : null,
                            popupView != null && popupView.secondImage != null
                                    ? popupView.secondImage.imageWidth
                                    : null);
                    bindSpannableText(
                            nameText,
                            popupView != null && popupView.firstMainTitle != null
                                    ? popupView.firstMainTitle.failTitle
                                    : null,
                            popupView != null && popupView.firstHighlightTitle != null
                                    ? popupView.firstHighlightTitle.failTitle
                                    : null);
                    bindSpannableText(
                            detailText,
                            popupView != null && popupView.secondMainTitle != null
                                    ? popupView.secondMainTitle.failTitle
                                    : null,
                            popupView != null && popupView.secondHighlightTitle != null
                                    ? popupView.secondHighlightTitle.failTitle
                                    : null);
                    FeedButton failStyle = popupView != null ? popupView.button : null;
                    bindTextStyle(
                            messageView,
                            failStyle != null ? failStyle.failContent : null);
                    break;
            }
        }

        // The badge follows needGuide on every bind, whatever the bannerType and mode; badgeImage
        // is used without a null check, so the layout must contain it.
        if (dataModel.needGuide) {
            badgeImage.setVisibility(VISIBLE);
        } else {
            badgeImage.setVisibility(GONE);
        }
    }

    /**
     * Toggles between the spinner and the message view. true posts loadingTimeout to run after
     * 60000 ms, one minute, on this view's queue. false hides the spinner and removes every
     * pending post of that runnable, so two true calls followed by one false leave nothing queued.
     */
    public final void setLoading(boolean enabled) {
        if (enabled) {
            // loadingView is null before the first bindData; in that case only the message view
            // and the timeout change.
            if (loadingView != null) {
                loadingView.setVisibility(VISIBLE);
            }
            messageView.setVisibility(GONE);
            postDelayed(loadingTimeout, 60000L);
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(GONE);
            }
            messageView.setVisibility(VISIBLE);
            removeCallbacks(loadingTimeout);
        }
    }
}
