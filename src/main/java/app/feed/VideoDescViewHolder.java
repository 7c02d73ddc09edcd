/*
 * Binds a feed item's caption into an expandable description view, along with its translation
 * badge, marketplace info row and expand button. setAweme is the entry point. It stores the item,
 * then runs bindDesc, which strips any length filter, sets the display text, attaches tappable
 * spans, picks a movement method and asks DescPresenter whether translation is offered. It then
 * fills the info row and logs a marketplace event. animateExpand later swaps in the full,
 * ellipsized or translated text and animates the view height, while updateDescLayoutDirection
 * aligns text and button with the text's script direction. Fields such as collapsedHeight and
 * collapsedLines are read here but assigned outside this class's methods.
 */
package app.feed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BackgroundClickListener;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.CollapseHeightUpdater;
import com.ss.android.ugc.aweme.main.homepage.viewholder.ExpandHeightUpdater;
import com.ss.android.ugc.aweme.main.homepage.viewholder.SeeMoreClickListener;
import com.ss.android.ugc.aweme.main.homepage.viewholder.TextExtraClickListener;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.zhiliaoapp.musically.tg.R;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BaseFeedPresenter, whose getComponent and getParam supply the pause state and enter_from
 * value used in event logging.
 */
public final class VideoDescViewHolder extends BaseFeedPresenter implements DescriptionAnimationHost {
    /**
     * Area around the description that gets the touch and background-click listeners; it is looked
     * up inside the description container and may be null, in which case no listeners are set.
     */
    public View descTouchArea;
    /** Where the last touch of the description went down and up (TouchPointListener). */
    public android.graphics.PointF downPoint;
    public android.graphics.PointF upPoint;
    /**
     * Item root view from the base holder; every child view is looked up under it.
     */
    public View rootView;
    /** The view the description's span taps are throttled on: the holder's root view. */
    public View host;
    /**
     * Item currently bound; null before the first setAweme, which is why hide, animateExpand and
     * onHiddenChanged check it.
     */
    public Aweme aweme;
    /**
     * Expand/collapse label; isExpanded reads the state from its text, so changing the text also
     * changes the reported state.
     */
    public TuxTextView expandButton;
    /**
     * Cached height of expandButton, read in animateExpand while still 0 and used as the end value
     * of the button's height animation.
     */
    public int buttonHeight;
    public ExpandableTextView descView;
    public TranslationStatusView transStatusView;
    /**
     * Decides translation visibility and applies translated text; created in the constructor only
     * when the description container exists.
     */
    public DescPresenter translationHelper;
    public OnTextExtraClickListener textExtraClickListener;
    /**
     * Copy of the item's text extras, rebuilt on each bind and reused by animateExpand to put
     * spans back on whatever text is shown.
     */
    public List<TextExtraStruct> textExtras = new ArrayList<>();
    public View descContainer;
    /**
     * Compared with the item's transDesc in animateExpand to choose which text to show; not
     * assigned in this class's methods.
     */
    public SpannableStringBuilder descSpanBuilder;
    public Context context;
    /**
     * Height of the description when it shows getMaxLines lines; dividing it by that count gives
     * the per-line height behind every expand target.
     */
    public int collapsedHeight;
    /**
     * Start value of the expanded target in animateExpand when no translated text changes it; it
     * is used there as a pixel height.
     */
    public int collapsedLines;
    /** Line count of the description at its last layout pass. */
    public int lineCount;
    /** Full height of the laid-out description, the base of the per-line height. */
    public int descHeight;
    /** Whether an extra ellipsis is counted after the "more" label when the last line is cut. */
    public boolean appendEllipsis;
    public AnimatorListenerAdapter animatorListener;
    /**
     * Flipped by updateDescLayoutDirection each time it applies the text's own direction.
     */
    public boolean isRtl;
    /**
     * Set when descView was moved to the user's preferred direction, forcing the next
     * directionChanged call to reapply the text direction.
     */
    public boolean layoutDirectionPending;
    public String descText = "";
    public String placeholder = "";
    public SpannableStringBuilder lastBuilder;
    public SpannableStringBuilder cachedBuilder;
    public SpannableStringBuilder contentBuilder;
    /**
     * Marketplace row with price and condition labels, filled by bindInfoViews.
     */
    public LinearLayout infoContainer;
    public TuxTextView infoTextView;
    public TuxTextView infoTagView;
    /**
     * Read once at construction; chooses 14dp text and the font styles instead of 15dp text.
     */
    public boolean useTuxFont = TuxFontExperiment.enabled;
    /**
     * Filled on the first getVisibleViews call and returned as the same list afterwards.
     */
    public List<View> cachedViews = new ArrayList<>();
    /**
     * Character cap last applied to descView; -1 marks the uncapped case (desc limit flag or ad),
     * which updateMaxSize excludes through those same conditions.
     */
    public int maxSize = -1;
    /**
     * Reported with description clicks; stays 0 unless set from outside this class.
     */
    public int listPosition = 0;

    /**
     * Derives state from the button label, not a flag: true when the label equals the d7z string,
     * ignoring case. bindDesc sets the label to the d80 string on every bind.
     */
    public static Boolean isExpanded(VideoDescViewHolder viewHolder) {
        return viewHolder.expandButton.getText().toString().equalsIgnoreCase(viewHolder.context.getString(R.string.d7z));
    }

    /**
     * Clamps each extra's range to the display text, then configures descView (character cap, text
     * size, color, line limit, tap listener) and wires the touch area; bindDesc runs the same
     * steps inline.
     */
    private void initDescView(String displayDesc) {
        if (this.aweme.textExtra != null && this.aweme.textExtra.size() > 0) {
            for (TextExtraStruct it : this.aweme.textExtra) {
                if (it != null) {
                    // Clamping writes into the item's own extras, so later span code sees the
                    // clamped ranges; only a negative start and an end past the text are
                    // corrected, not a start past the end.
                    if (it.start < 0) {
                        it.start = 0;
                    }
                    if (it.end > displayDesc.length()) {
                        it.end = displayDesc.length();
                    }
                }
            }
        }
        if (!(this.context == null || this.descView == null)) {
            // Cap is 200 characters unless a marketplace item's formatted text is longer; e.g. a
            // 260-character formatted text raises the cap to 260 so nothing is cut.
            int maxSizeValue = 200;
            if (MarketplaceTextHelper.isMarketplaceActive(this.aweme)) {
                int length = MarketplaceTextHelper.descFormatter.format(this.aweme.desc, this.aweme).length();
                if (length > 200) {
                    maxSizeValue = length;
                }
            }
            // Items under the desc limit flag and ads are never capped, and maxSize -1 records
            // that.
            if (DescLimitFlag.isDescLimitEnabled(this.aweme) || this.aweme.isAd()) {
                this.descView.setMaxSize(Integer.MAX_VALUE);
                this.maxSize = -1;
            } else {
                this.descView.setMaxSize(maxSizeValue);
                this.maxSize = maxSizeValue;
            }
            if (this.useTuxFont) {
                this.descView.textSize = DensityUtils.dp2px(14.0);
            } else {
                this.descView.textSize = DensityUtils.dp2px(15.0);
            }
            ExpandableTextView colorView = this.descView;
            colorView.textColor = colorView.getCurrentTextColor();
            this.descView.lineLimit = 1;
            // The same listener is kept in a field and set on the view for span taps.
            TextExtraClickListener listener = new TextExtraClickListener(this);
            this.textExtraClickListener = listener;
            this.descView.clickListener = listener;
        }
        View touchArea = this.descTouchArea;
        if (touchArea != null) {
            // New listener objects are created on each call, replacing earlier ones on the same
            // view.
            touchArea.setOnTouchListener(new TouchPointListener(this));
            this.descTouchArea.setOnClickListener(new BackgroundClickListener(this));
        }
    }

    /**
     * Attaches a drawn span to each extra. Marketplace tags always get a MentionSpan. Other extras
     * get a MentionLinkSpan only when isMentionExtra accepts them against the formatted text, so
     * hashtags and invalid ranges get no span here. Both kinds share the same width limit, color,
     * 12dp icon, 2dp corners and 13dp text size.
     */
    private void addTextExtraSpans(List<TextExtraStruct> textExtras, ExpandableTextView descView) {
        String displayDesc = MarketplaceTextHelper.descFormatter.format(this.aweme.desc, this.aweme).toString();
        for (TextExtraStruct info : textExtras) {
            if (MarketplaceTextHelper.isMarketplaceTag(info)) {
                // Width limit is screen width minus 100dp and the op dimension, the value
                // getTextExtraMaxWidth returns; e.g. a 1080px screen, 300px for 100dp and 60px op
                // give 720.
                float margin = DensityUtils.dpToPx(this.context, 100.0f) + this.context.getResources().getDimension(R.dimen.op);
                int maxTextWidth = Math.round(DensityUtils.getScreenWidth(this.context) - margin);
                int tagColor = this.context.getResources().getColor(R.color.nv);
                MentionSpan tagSpan = new MentionSpan(this.context, maxTextWidth, tagColor, -1, info);
                tagSpan.iconWidth = DensityUtils.dpToPx(this.context, 12.0f);
                tagSpan.cornerRadius = DensityUtils.dpToPx(this.context, 2.0f);
                tagSpan.textSizeOverride = DensityUtils.dpToPx(this.context, 13.0f);
                descView.addSpan(info.start, info.end, tagSpan);
                // Skips the mention check so a tag never also gets a mention span.
                continue;
            }
            if (isMentionExtra(this, displayDesc, info)) {
                float margin = DensityUtils.dpToPx(this.context, 100.0f) + this.context.getResources().getDimension(R.dimen.op);
                float maxTextWidth = Math.round(DensityUtils.getScreenWidth(this.context) - margin);
                int tagColor = this.context.getResources().getColor(R.color.nv);
                MentionLinkSpan mentionSpan = new MentionLinkSpan(maxTextWidth, tagColor, info);
                mentionSpan.iconWidth = DensityUtils.dpToPx(this.context, 12.0f);
                mentionSpan.cornerRadius = DensityUtils.dpToPx(this.context, 2.0f);
                mentionSpan.textSizeOverride = DensityUtils.dpToPx(this.context, 13.0f);
                descView.addSpan(info.start, info.end, mentionSpan);
            }
        }
    }

    /**
     * Full rebind of one item, in order: remove the length filter, configure the view, reset the
     * label and line limit, clear the text, set the new text, add spans and movement, then run
     * translation checks through DescPresenter. Text is set only when hasDesc is true; otherwise
     * the container is hidden, but translation is still evaluated.
     */
    private void bindDesc(Aweme aweme) {
        System.currentTimeMillis();
        boolean z = hasDesc();
        TextView textView = this.descView;
        if (textView != null) {
            // Drop the LengthFilter so the view does not cut the description
            InputFilter[] filters = textView.getFilters();
            int length = filters.length;
            if (filters.length != 0) {
                int defFilterIndex = -1;
                for (int i = 0; i < length; i++) {
                    if (filters[i] instanceof InputFilter.LengthFilter) {
                        defFilterIndex = i;
                        break;
                    }
                }
                Logger.log(4, "VideoDescView", "descView,InputFilter size:".concat(String.valueOf(length)));
                // Copies the array without the first LengthFilter; e.g. [A, Length, B] becomes [A,
                // B] through two arraycopy calls, the second skipped when the filter is last.
                if (defFilterIndex >= 0) {
                    InputFilter[] result = (InputFilter[]) Array.newInstance(InputFilter.class, length - 1);
                    System.arraycopy(filters, 0, result, 0, defFilterIndex);
                    if (defFilterIndex < length - 1) {
                        System.arraycopy(filters, defFilterIndex + 1, result, defFilterIndex, (length - defFilterIndex) - 1);
                    }
                    filters = result;
                } else {
                    // With no LengthFilter found, filters end up as an empty array, so the view
                    // keeps no filters at all.
                    filters = null;
                }
                if (filters == null) {
                    Logger.log(4, "VideoDescView", "not find InputFilter.LengthFilter,size:".concat(String.valueOf(length)));
                    filters = new InputFilter[0];
                }
            } else {
                Logger.log(4, "VideoDescView", "not find InputFilter.LengthFilter,size:".concat(String.valueOf(length)));
                filters = new InputFilter[0];
            }
            // The character limit is then applied through setMaxSize rather than through an input
            // filter.
            this.descView.setFilters(filters);
        }
        SpannableStringBuilder spanBuilder = null;
        if (z) {
            // Display text and the clamping bound both come from the formatted text, not from raw
            // desc.
            String displayDesc = MarketplaceTextHelper.descFormatter.format(this.aweme.desc, this.aweme).toString();
            spanBuilder = new SpannableStringBuilder(displayDesc);
            ExpandableTextView colorView = this.descView;
            colorView.textColor = colorView.getCurrentTextColor();
            if (this.aweme.textExtra != null && this.aweme.textExtra.size() > 0) {
                for (TextExtraStruct it : this.aweme.textExtra) {
                    if (it != null) {
                        if (it.start < 0) {
                            it.start = 0;
                        }
                        if (it.end > displayDesc.length()) {
                            it.end = displayDesc.length();
                        }
                    }
                }
            }
            if (!(this.context == null || this.descView == null)) {
                int maxSizeValue = 200;
                if (MarketplaceTextHelper.isMarketplaceActive(this.aweme)) {
                    int descLength = MarketplaceTextHelper.descFormatter.format(this.aweme.desc, this.aweme).length();
                    if (descLength > 200) {
                        maxSizeValue = descLength;
                    }
                }
                if (DescLimitFlag.isDescLimitEnabled(this.aweme) || this.aweme.isAd()) {
                    this.descView.setMaxSize(Integer.MAX_VALUE);
                    this.maxSize = -1;
                } else {
                    this.descView.setMaxSize(maxSizeValue);
                    this.maxSize = maxSizeValue;
                }
                if (this.useTuxFont) {
                    this.descView.textSize = DensityUtils.dp2px(14.0);
                } else {
                    this.descView.textSize = DensityUtils.dp2px(15.0);
                }
                ExpandableTextView colorView2 = this.descView;
                colorView2.textColor = colorView2.getCurrentTextColor();
                this.descView.lineLimit = 1;
                TextExtraClickListener listener = new TextExtraClickListener(this);
                this.textExtraClickListener = listener;
                this.descView.clickListener = listener;
            }
            View touchArea = this.descTouchArea;
            if (touchArea != null) {
                touchArea.setOnTouchListener(new TouchPointListener(this));
                this.descTouchArea.setOnClickListener(new BackgroundClickListener(this));
            }
        } else {
            Logger.log(4, "VideoDescView", "don't show desc,empty?" + TextUtils.isEmpty(this.aweme.desc));
        }
        // Each bind starts in the collapsed look: button hidden and labelled with the d80 string.
        this.expandButton.setVisibility(View.GONE);
        this.expandButton.setText(this.context.getString(R.string.d80));
        if (this.useTuxFont) {
            this.expandButton.setTuxFont(52);
        }
        TextView maxLinesView = this.descView;
        if (maxLinesView != null) {
            // Ads get 4 lines, other items the setting value.
            maxLinesView.setMaxLines(getMaxLines(aweme));
        }
        // Text is cleared and scroll reset before the new text goes in, so a recycled view does
        // not keep the previous item's text or offset.
        setDescText("");
        resetScroll();
        if (z) {
            this.descContainer.setVisibility(View.VISIBLE);
            // setDescText may apply the text later through a precomputed future.
            setDescText(spanBuilder);
            Aweme aweme3 = this.aweme;
            if (this.context != null) {
                if (aweme3 != null && this.descView != null) {
                    // Fresh list per bind so extras from a previous item are not carried into span
                    // building.
                    this.textExtras = new ArrayList<>();
                    if (aweme3.textExtra != null) {
                        this.textExtras.addAll(aweme3.textExtra);
                    }
                    // Null text, 200 and the span width limit are passed in; the returned list
                    // feeds both the view and the span code.
                    List<TextExtraStruct> extraStructs = MarketplaceTextHelper.getExtraStructs(this.textExtras, this.aweme, true, null, 200, getTextExtraMaxWidth());
                    if (!extraStructs.isEmpty() && hasDesc()) {
                        this.descView.setTextExtras(extraStructs);
                        addTextExtraSpans(extraStructs, this.descView);
                        String descStr = MarketplaceTextHelper.descFormatter.format(this.aweme.desc, this.aweme).toString();
                        int descStrLen = descStr.length();
                        // Counts hashtag extras (type 1) whose range, clipped to the formatted
                        // text, is non-empty; e.g. start 5, end 12 on a 10-char text clips to
                        // 5..10 and counts, while start 10, end 10 does not.
                        int hashtagCount = 0;
                        for (TextExtraStruct extraStruct : extraStructs) {
                            if (extraStruct.type == 1 && extraStruct.start <= extraStruct.end && extraStruct.start <= descStrLen && extraStruct.end >= 0) {
                                int start = Math.min(descStr.length(), extraStruct.start < 0 ? 0 : extraStruct.start);
                                int end = Math.min(descStr.length(), extraStruct.end);
                                if (end > start) {
                                    hashtagCount++;
                                }
                            }
                        }
                        if (hashtagCount > 0) {
                            AdTextAreaEventLogger.logAdHashtagShow(this.aweme, hashtagCount);
                        }
                    }
                }
                // PlainMovement under the desc limit flag, the lazily created shared
                // ClickableLinkMovement in right-to-left contexts, otherwise the factory instance;
                // an IndexOutOfBoundsException here is logged and binding continues.
                try {
                    if (DescLimitFlag.isDescLimitEnabled(this.aweme)) {
                        this.descView.setMovementMethod(PlainMovement.instance);
                    } else if (RtlUtils.isContextRtl(this.context)) {
                        TextView movementView = this.descView;
                        if (ClickableLinkMovement.instance == null) {
                            ClickableLinkMovement.instance = new ClickableLinkMovement();
                        }
                        movementView.setMovementMethod(ClickableLinkMovement.instance);
                    } else {
                        this.descView.setMovementMethod(MovementFactory.getInstance());
                    }
                } catch (IndexOutOfBoundsException e) {
                    Logger.logError("", e);
                }
                // A new layout listener is added on every bind, holding the item bound at that
                // moment.
                this.descView.getViewTreeObserver().addOnGlobalLayoutListener(new DescEllipsizeLayoutListener(this, aweme3));
            }
        } else {
            this.descContainer.setVisibility(View.GONE);
        }
        // Translation section: the presenter gets the item and decides whether the translation
        // badge is shown.
        DescPresenter presenter = this.translationHelper;
        presenter.aweme = aweme;
        String aid = aweme.aid;
        boolean isAd = presenter.aweme.isAd();
        // Starts at 8 and is set to 0 only in the two branches whose logs say VISIBLE.
        int visibility = 8;
        // Ads and items without an id skip every translation check and hide the badge at the end.
        if (!isAd && !TextUtils.isEmpty(aid)) {
            presenter.translationView.reset();
            TranslationEntry entry = TranslationCache.getInstance().getEntry(aid);
            String toLang = LanguageCodes.normalize(LocaleProvider.getLocale(null, null, AppContextHolder.application));
            // Source language is descLanguage unless that is empty or "un"; then it is the
            // author's language, or "" when there is no author.
            String fromLang = !(TextUtils.isEmpty(presenter.aweme.descLanguage) ^ true) || TextUtils.equals("un", presenter.aweme.descLanguage) ? presenter.aweme.author == null ? "" : presenter.aweme.author.language : presenter.aweme.descLanguage;
            String desc = presenter.aweme.desc;
            String pureDesc = "";
            if ((!TextUtils.isEmpty(desc)) && presenter.aweme != null) {
                // pureDesc is raw desc with every extra's range removed, then trimmed; e.g. "hi
                // @bob yo" with an extra over 3..7 gives "hi  yo". Ranges are clipped to the
                // string's bounds.
                boolean[] mentionMask = new boolean[desc.length()];
                if (presenter.aweme.textExtra != null) {
                    for (TextExtraStruct extra : presenter.aweme.textExtra) {
                        int start2 = extra.start;
                        int end2 = extra.end;
                        for (int i2 = Math.max(0, start2); i2 < Math.min(desc.length(), end2); i2++) {
                            mentionMask[i2] = true;
                        }
                    }
                }
                StringBuilder pureBuilder = new StringBuilder();
                for (int i3 = 0; i3 < desc.length(); i3++) {
                    if (!mentionMask[i3]) {
                        pureBuilder.append(desc.charAt(i3));
                    }
                }
                pureDesc = pureBuilder.toString().trim();
            }
            String prefix = "aid:" + aid + ",status:";
            boolean hasMention = false;
            if (presenter.aweme.textExtra != null) {
                for (TextExtraStruct it : presenter.aweme.textExtra) {
                    // Any mention extra (type 0 with an id or subType 2) hides the badge.
                    if (it.type == 0 && (!TextUtils.isEmpty(it.awemeId) || 2 == it.subType)) {
                        hasMention = true;
                        break;
                    }
                }
            }
            // Also hidden when the item is not visible to all; translateState -1 marks the hidden
            // case.
            if (hasMention || !AwemeVisibilityHelper.isVisibleToAll()) {
                presenter.translateState = -1;
                Logger.log(3, "VideoDescTranslation", prefix + "duet GONE");
            } else if (entry == null) {
                if (TextUtils.isEmpty(pureDesc) || TextUtils.isEmpty(fromLang) || TextUtils.equals(toLang, fromLang) || TextUtils.equals(presenter.aweme.getAuthorUid(), AccountManager.getInstance().getUid())) {
                    presenter.translateState = -1;
                    Logger.log(3, "VideoDescTranslation", prefix + "not trans but condition true,so GONE");
                } else {
                    Logger.log(3, "VideoDescTranslation", prefix + "not trans VISIBLE");
                    presenter.translateState = 0;
                    visibility = 0;
                }
            } else {
                // A cached entry always shows the badge with its stored status; status 2 also puts
                // the entry's text into descView and rebuilds its extras.
                Logger.log(3, "VideoDescTranslation", prefix + "already trans VISIBLE");
                presenter.translationView.setStatus(entry.translationStatus);
                presenter.translateState = entry.translationStatus;
                if (entry.translationStatus == 2) {
                    CharSequence transText = MarketplaceTextHelper.descFormatter.format(entry.originalText, aweme);
                    presenter.textLayout.setLength(transText.length());
                    presenter.descView.setText(transText);
                    presenter.updateExtras(entry.textExtras, entry.originalText, presenter.descView);
                }
                visibility = 0;
            }
            presenter.translationView.setVisibility(visibility);
            TranslationStatusView translationStatusView = presenter.translationView;
            // Listener and toggle action are replaced on each bind that gets here, capturing this
            // item's id, pureDesc and languages.
            translationStatusView.statusListener = status -> presenter.updateStatus(status);
            translationStatusView.toggleAction = new TranslationToggleAction(presenter, aid, pureDesc, fromLang, toLang, aweme);
            // Returning here skips the hiding call below.
            return;
        }
        presenter.translationView.setVisibility(View.GONE);
    }

    /**
     * Marketplace items count as having a description even when desc is empty.
     */
    private boolean hasDesc() {
        return !TextUtils.isEmpty(this.aweme.desc) || MarketplaceTextHelper.isMarketplaceActive(this.aweme);
    }

    /**
     * Ads are fixed at 4 lines; null or non-ad items use DescMaxLinesSetting. animateExpand
     * divides heights by this value to get a per-line height.
     */
    public static int getMaxLines(Aweme aweme) {
        if (aweme == null || !aweme.isAd()) {
            return DescMaxLinesSetting.get();
        }
        return 4;
    }

    public static boolean isMentionExtra(VideoDescViewHolder viewHolder, String str, TextExtraStruct textExtra) {
        return viewHolder.aweme != null && viewHolder.aweme.desc != null && textExtra.start >= 0 && textExtra.end >= 0 && textExtra.end <= str.length() && textExtra.start < str.length() && textExtra.start < textExtra.end && textExtra.type == 0 && (!TextUtils.isEmpty(textExtra.awemeId) || 2 == textExtra.subType) && str.charAt(textExtra.start) == '@';
    }

    @Override
    public void setAweme(Aweme aweme) {
        this.aweme = aweme;
        // Cleared before bindDesc builds the new list.
        this.textExtras.clear();
        bindDesc(aweme);
        bindInfoViews(aweme);
        if (MarketplaceTextHelper.isMarketplaceActive(aweme)) {
            FeedActionHost host = getComponent(FeedActionHost.class);
            // is_pause is false when no FeedActionHost component is found.
            boolean isPaused = host != null ? host.isPaused() : false;
            HashMap<String, String> params = new HashMap<>();
            params.put("enter_from", getParam("enter_from"));
            params.put("group_id", this.aweme.aid);
            params.put("author_id", this.aweme.getAuthorUid());
            params.put("is_pause", String.valueOf(isPaused));
            params.put("position", "feed");
            // show_type is expose when the item is displayable, click_see_more when only the feed
            // scene allows it, and absent otherwise.
            if (MarketplaceTextHelper.isMarketplaceDisplayable(aweme)) {
                params.put("show_type", "expose");
                params.put("infomation_content", MarketplaceTextHelper.getMarketplaceSummary(aweme));
                params.put("is_infomation_show", "1");
            } else if (MarketplaceTextHelper.shouldShowForScene(aweme, "feed")) {
                params.put("show_type", "click_see_more");
                params.put("infomation_content", MarketplaceTextHelper.getMarketplaceSummary(aweme));
                params.put("is_infomation_show", "1");
            }
            EventTracker.logEventV3("marketplace_anchor_show", params);
        }
    }

    /**
     * With opt_textview_measure at 0 the text is set directly; otherwise it is measured on the
     * background executor with descView's metrics params and handed over through setTextFuture, so
     * it is not set synchronously. Any exception is logged.
     */
    public void setDescText(CharSequence descText) {
        try {
            SettingsManager.getInstance();
            if (SettingsManager.getInt(true, "opt_textview_measure", 0) == 0) {
                this.descView.setText(descText);
            } else {
                this.descView.setTextFuture(PrecomputedTextCompat.getTextFuture(descText, TextViewCompat.getTextMetricsParams(this.descView), TaskExecutors.backgroundExecutor));
            }
        } catch (Exception e) {
            Logger.logError("", e);
        }
    }

    /**
     * Row shown only for displayable marketplace items; the price and condition labels are each
     * shown only when their data exists.
     */
    private void bindInfoViews(Aweme aweme) {
        if (MarketplaceTextHelper.isMarketplaceDisplayable(aweme)) {
            this.infoContainer.setVisibility(View.VISIBLE);
            if (MarketplaceTextHelper.hasPrice(aweme)) {
                this.infoTextView.setVisibility(View.VISIBLE);
                this.infoTextView.setText(MarketplaceTextHelper.getPriceText(aweme));
            } else {
                this.infoTextView.setVisibility(View.GONE);
            }
            if (MarketplaceTextHelper.hasCondition(aweme)) {
                this.infoTagView.setVisibility(View.VISIBLE);
                this.infoTagView.setText(MarketplaceTextHelper.getConditionText(aweme));
                return;
            }
            this.infoTagView.setVisibility(View.GONE);
            return;
        }
        this.infoContainer.setVisibility(View.GONE);
    }

    /**
     * Repeats bindDesc's span, hashtag-logging, movement and layout-listener steps without
     * touching the text itself.
     */
    private void bindTextLinks() {
        Aweme aweme = this.aweme;
        if (this.context != null) {
            if (aweme != null && this.descView != null) {
                this.textExtras = new ArrayList<>();
                if (aweme.textExtra != null) {
                    this.textExtras.addAll(aweme.textExtra);
                }
                List<TextExtraStruct> extraStructs = MarketplaceTextHelper.getExtraStructs(this.textExtras, this.aweme, true, null, 200, getTextExtraMaxWidth());
                if (!extraStructs.isEmpty() && hasDesc()) {
                    this.descView.setTextExtras(extraStructs);
                    addTextExtraSpans(extraStructs, this.descView);
                    String descStr = MarketplaceTextHelper.descFormatter.format(this.aweme.desc, this.aweme).toString();
                    int descStrLen = descStr.length();
                    int hashtagCount = 0;
                    for (TextExtraStruct extraStruct : extraStructs) {
                        if (extraStruct.type == 1 && extraStruct.start <= extraStruct.end && extraStruct.start <= descStrLen && extraStruct.end >= 0) {
                            int start = Math.min(descStr.length(), extraStruct.start < 0 ? 0 : extraStruct.start);
                            int end = Math.min(descStr.length(), extraStruct.end);
                            if (end > start) {
                                hashtagCount++;
                            }
                        }
                    }
                    if (hashtagCount > 0) {
                        AdTextAreaEventLogger.logAdHashtagShow(this.aweme, hashtagCount);
                    }
                }
            }
            try {
                if (DescLimitFlag.isDescLimitEnabled(this.aweme)) {
                    this.descView.setMovementMethod(PlainMovement.instance);
                } else if (RtlUtils.isContextRtl(this.context)) {
                    TextView movementView = this.descView;
                    if (ClickableLinkMovement.instance == null) {
                        ClickableLinkMovement.instance = new ClickableLinkMovement();
                    }
                    movementView.setMovementMethod(ClickableLinkMovement.instance);
                } else {
                    this.descView.setMovementMethod(MovementFactory.getInstance());
                }
            } catch (IndexOutOfBoundsException e) {
                Logger.logError("", e);
            }
            this.descView.getViewTreeObserver().addOnGlobalLayoutListener(new DescEllipsizeLayoutListener(this, aweme));
        }
    }

    /**
     * Rounded screen width minus 100dp and the op dimension, the same limit addTextExtraSpans
     * computes for its spans.
     */
    float getTextExtraMaxWidth() {
        return Math.round(DensityUtils.getScreenWidth(this.context) - (DensityUtils.dpToPx(this.context, 100.0f) + this.context.getResources().getDimension(R.dimen.op)));
    }

    /**
     * Only descriptions under the limit flag are scrolled back to the top.
     */
    public void resetScroll() {
        if (DescLimitFlag.isDescLimitEnabled(this.aweme)) {
            this.descView.scrollTo(0, 0);
        }
    }

    /**
     * Order is descView, expandButton, transStatusView, infoContainer, taken as the fields were on
     * the first call, null entries included.
     */
    @Override
    public List<View> getVisibleViews() {
        if (this.cachedViews.isEmpty()) {
            this.cachedViews.add(this.descView);
            this.cachedViews.add(this.expandButton);
            this.cachedViews.add(this.transStatusView);
            this.cachedViews.add(this.infoContainer);
        }
        return this.cachedViews;
    }

    /**
     * All child lookups happen only when the bva container exists; without it, the view fields
     * stay null and translationHelper is never created.
     */
    public VideoDescViewHolder(BaseViewHolder baseViewHolder) {
        super(baseViewHolder);
        View view = baseViewHolder.getView();
        this.rootView = view;
        this.host = view;
        this.context = view.getContext();
        View container = this.rootView.findViewById(R.id.bva);
        if (container != null) {
            this.descContainer = container;
            this.transStatusView = (TranslationStatusView) this.rootView.findViewById(R.id.cwh);
            // With the font experiment on, the badge gets a 6dp top margin when its parent is a
            // LinearLayout.
            if (TuxFontExperiment.enabled) {
                ViewGroup.LayoutParams layoutParams = this.transStatusView.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                    layoutParams2.setMargins(layoutParams2.leftMargin, DensityUtils.dp2px(6.0), layoutParams2.rightMargin, layoutParams2.bottomMargin);
                }
            }
            this.descView = (ExpandableTextView) this.rootView.findViewById(R.id.desc);
            this.descView.setPaddingRelative(0, 0, 0, 0);
            this.expandButton = (TuxTextView) this.rootView.findViewById(R.id.d05);
            this.expandButton.setOnClickListener(new SeeMoreClickListener(this));
            PressAlphaHelper.bind(this.expandButton, 0.75f);
            if (this.useTuxFont) {
                this.descView.setTuxFont(51);
            }
            this.infoContainer = (LinearLayout) this.rootView.findViewById(R.id.c9u);
            this.infoTextView = (TuxTextView) this.rootView.findViewById(R.id.cyy);
            this.infoTagView = (TuxTextView) this.rootView.findViewById(R.id.cyx);
            // The presenter gets the badge, description and button views it updates.
            this.translationHelper = new DescPresenter(this.context, this, this.transStatusView, this.descView, this.expandButton);
            this.descTouchArea = container.findViewById(R.id.bvi);
        }
    }

    @Override
    public void show() {
    }

    /**
     * Acts only on marketplace items. With badge status 0 the description is rebound from scratch.
     * Otherwise the item's cached ellipsized and translated fields are cleared and the cache
     * entry's text is reapplied through translationHelper. The container then follows isHidden,
     * and the info row is refreshed.
     */
    @Override
    public void hide() {
        if (this.aweme == null) {
            return;
        }
        if (!this.aweme.isMarketplace()) {
            return;
        }
        if (hasDesc()) {
            this.expandButton.setVisibility(View.GONE);
            if (this.transStatusView.status == 0) {
                bindDesc(this.aweme);
            } else {
                this.aweme.ellipsizeDesc = null;
                this.aweme.transDesc = null;
                this.aweme.processedDesc = null;
                this.aweme.ellipsizeTransDesc = null;
                this.aweme.transDescLines = 0;
                TranslationEntry entry = TranslationCache.getInstance().getEntry(this.aweme.aid);
                this.translationHelper.applyTranslation(this.descView, entry.originalText, entry.textExtras, 0);
            }
            if (!isHidden()) {
                this.descContainer.setVisibility(View.VISIBLE);
            } else {
                this.descContainer.setVisibility(View.GONE);
            }
        } else {
            this.descContainer.setVisibility(View.GONE);
        }
        bindInfoViews(this.aweme);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    /**
     * True hides the container; false shows it again only when a bound item has a description,
     * leaving it unchanged otherwise.
     */
    @Override
    public void onHiddenChanged(boolean isSeriesOpen) {
        if (isSeriesOpen) {
            this.descContainer.setVisibility(View.GONE);
        } else if (this.aweme != null && hasDesc()) {
            this.descContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addAnimationListener(AnimatorListenerAdapter listenerAdapter) {
        this.animatorListener = listenerAdapter;
    }

    /**
     * Covers the whole original text with one TextLinkSpan holding the translated builder,
     * starting at alpha 0.
     */
    public void setTransSpan(SpannableStringBuilder originBuilder, SpannableStringBuilder transBuilder, boolean showTranslatedContent, boolean isExpanding) {
        ClickableLinkSpan innerString = new TextLinkSpan(this, transBuilder, showTranslatedContent, isExpanding);
        innerString.alpha = 0;
        originBuilder.setSpan(innerString, 0, originBuilder.length(), 17);
    }

    /**
     * Sets text for the new state and animates between collapsedHeight and a target height. The
     * target starts at collapsedLines; with a shown translation (status 2) it becomes
     * collapsedHeight times transDescLines over getMaxLines, capped at 12 lines under the limit
     * flag, e.g. 120 * 5 / 3 = 200.
     */
    public void animateExpand(SpannableStringBuilder builder, boolean isExpanding, boolean isViewInvisible) {
        int lines = this.collapsedLines;
        boolean statusVisible = this.transStatusView.getVisibility() == View.VISIBLE;
        int targetLines = 12;
        if (this.aweme != null) {
            if (this.transStatusView != null && statusVisible) {
                if (this.transStatusView.status == 2 && this.aweme.transDesc != null) {
                    if (DescLimitFlag.isDescLimitEnabled(this.aweme) && this.aweme.transDescLines > 12) {
                        lines = (this.collapsedHeight * 12) / getMaxLines(this.aweme);
                    } else {
                        lines = (this.collapsedHeight * this.aweme.transDescLines) / getMaxLines(this.aweme);
                    }
                    CharSequence transDesc;
                    // Full translation when expanding, else the ellipsized translation if present.
                    if (isExpanding) {
                        transDesc = this.aweme.transDesc;
                    } else if (!TextUtils.isEmpty(this.aweme.ellipsizeTransDesc)) {
                        transDesc = this.aweme.ellipsizeTransDesc;
                    } else {
                        transDesc = this.aweme.transDesc;
                    }
                    builder = new SpannableStringBuilder(transDesc);
                    setDescText(builder);
                } else if (this.transStatusView.status != 0 || this.aweme.transDesc == null
                        || !TextUtils.equals(this.aweme.transDesc, this.descSpanBuilder) && !TextUtils.equals(this.aweme.desc, this.aweme.getEllipsizeDesc())) {
                    setDescText(builder);
                } else {
                    CharSequence value = isExpanding ? this.aweme.getProcessedDesc() : this.aweme.getEllipsizeDesc();
                    builder = new SpannableStringBuilder(MarketplaceTextHelper.descFormatter.format(value, this.aweme));
                    setDescText(builder);
                }
            } else {
                setDescText(builder);
            }
        } else {
            setDescText(builder);
        }
        // Spans are rebuilt against the text now in descView, since the text may have been
        // replaced above.
        List<TextExtraStruct> extraStructs = MarketplaceTextHelper.getExtraStructs(this.textExtras, this.aweme, true, this.descView.getText(), 200, getTextExtraMaxWidth());
        if (!extraStructs.isEmpty()) {
            this.descView.setTextExtras(extraStructs);
            addTextExtraSpans(extraStructs, this.descView);
        }
        if (this.aweme != null) {
            View statusView = this.transStatusView;
            // With a non-zero badge status and a translation, a line count differing from both
            // getMaxLines and transDescLines replaces transDescLines and the target; e.g. 7 lines,
            // collapsedHeight 120, max 3 gives 280. Under the limit flag, counts above 12 are
            // ignored.
            if (statusView != null && statusView.getVisibility() == View.VISIBLE && this.transStatusView.status != 0 && this.aweme.transDesc != null) {
                int curCharactorLines = this.descView.getLineCount();
                if ((!DescLimitFlag.isDescLimitEnabled(this.aweme) || curCharactorLines <= 12)
                        && curCharactorLines != getMaxLines(this.aweme) && curCharactorLines != this.aweme.transDescLines) {
                    this.aweme.transDescLines = curCharactorLines;
                    lines = (this.collapsedHeight * curCharactorLines) / getMaxLines(this.aweme);
                }
            }
        }
        String label;
        ValueAnimator animator;
        // Expanding runs collapsedHeight to target. Collapsing runs target back to collapsedHeight
        // and passes getMaxLines, instead of 12, to the end listener.
        if (isExpanding) {
            label = "expansion";
            animator = ValueAnimator.ofInt(this.collapsedHeight, lines);
        } else {
            label = "hidden";
            targetLines = getMaxLines(this.aweme);
            animator = ValueAnimator.ofInt(lines, this.collapsedHeight);
        }
        animator.addUpdateListener(new ExpandHeightUpdater(this));
        animator.addListener(new DescExpandAnimatorListener(this, isExpanding, targetLines));
        // A 0 height measured now stays 0 and is measured again on the next call.
        if (this.buttonHeight == 0) {
            this.buttonHeight = this.expandButton.getHeight();
        }
        // Button animator runs 0 to buttonHeight over 100ms after a 150ms delay, played together
        // with the height animation.
        ValueAnimator animator2 = ValueAnimator.ofInt(0, this.buttonHeight);
        animator2.addUpdateListener(new CollapseHeightUpdater(this));
        animator2.setDuration(100L);
        animator2.setStartDelay(150L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator2);
        animatorSet.start();
        // Logged only when isViewInvisible is true and an item is bound; the event name depends on
        // whether the tap hit text.
        if (this.aweme != null && isViewInvisible) {
            FeedActionHost host = getComponent(FeedActionHost.class);
            boolean isPaused = host != null ? host.isPaused() : false;
            EventParams params = new EventParams();
            params.put("enter_from", getParam("enter_from"));
            params.put("group_id", this.aweme.aid);
            params.put("author_id", this.aweme.getAuthorUid());
            params.put("action_type", label);
            params.put("is_pause", Boolean.valueOf(isPaused));
            AwemeEventUtils.addAwemeParams(params, this.aweme);
            EventTracker.logEventV3(this.descView.characterClick ? "click_character" : "click_blank", params.data);
        }
    }

    /**
     * Only raises the cap, and only for non-ad marketplace items without the limit flag; e.g.
     * maxSize 200 with 350 requested becomes 350, while a request of 150 is ignored.
     */
    public void updateMaxSize(int newMaxSize) {
        if (!this.aweme.isAd() && MarketplaceTextHelper.isMarketplaceActive(this.aweme) && this.maxSize < newMaxSize && !DescLimitFlag.isDescLimitEnabled(this.aweme)) {
            this.descView.setMaxSize(newMaxSize);
            this.maxSize = newMaxSize;
        }
    }

    public void reportDescClick(String eventName, String clickType, String clickValue) {
        // Passes the label-derived expansion state, listPosition and the line limit along with the
        // click details.
        AdTextAreaEventLogger.logAdDescClick(this.aweme, eventName, isExpanded(this).booleanValue(), this.listPosition, getMaxLines(this.aweme), clickType, clickValue);
    }

    public void showDescPopup() {
        // Opens the item through UrlLauncher unless handleBlockedClick consumes the click.
        if (!handleBlockedClick(this.descView, this.aweme)) {
            UrlLauncher.launch(this.context, this.aweme, 1);
        }
    }

    /**
     * Compares the preferred direction (1 for a right-to-left context, else 0) with the direction
     * detected in the formatted text. With directionChanged false, it only moves descView to the
     * preferred direction, flagging layoutDirectionPending if that changed anything. With
     * directionChanged true, it applies the text direction and moves the button and margins to
     * match.
     */
    public void updateDescLayoutDirection(boolean directionChanged) {
        int direction;
        if (this.context != null && this.aweme != null && this.aweme.desc != null) {
            String text = MarketplaceTextHelper.descFormatter.format(this.aweme.desc, this.aweme).toString();
            int userPreferredDirection = RtlUtils.isContextRtl(this.context) ? 1 : 0;
            TextDirectionDetector instance = TextDirectionDetector.getInstance();
            if (instance.isRtl(text)) {
                direction = 1;
            } else {
                direction = 0;
            }
            boolean needUpdateDirection = true;
            if (userPreferredDirection == direction) {
                needUpdateDirection = false;
            }
            ViewGroup.MarginLayoutParams descLayoutParams = (ViewGroup.MarginLayoutParams) this.descView.getLayoutParams();
            if (!directionChanged) {
                if (this.descView.getLayoutDirection() != userPreferredDirection) {
                    this.layoutDirectionPending = true;
                    this.descView.setLayoutDirection(userPreferredDirection);
                }
            } else if (this.layoutDirectionPending || (needUpdateDirection ? !this.isRtl : this.isRtl)) {
                this.layoutDirectionPending = false;
                this.isRtl = !this.isRtl;
                this.descView.setLayoutDirection(direction);
                ViewGroup.LayoutParams expandParams = this.expandButton.getLayoutParams();
                // FrameLayout parent: gravity switches between two values by direction; otherwise
                // the constraint params tie the button with leftToLeft for a non-zero direction or
                // rightToRight for 0, clearing the other and endToEnd.
                if (expandParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams expandBtnLayoutParams = (FrameLayout.LayoutParams) expandParams;
                    expandBtnLayoutParams.gravity = direction != 0 ? 83 : 85;
                    expandBtnLayoutParams.leftMargin = DensityUtils.dp2px(15.0);
                } else {
                    ConstraintLayoutParams expandBtnLayoutParams2 = (ConstraintLayoutParams) expandParams;
                    expandBtnLayoutParams2.endToEnd = -1;
                    if (direction != 0) {
                        expandBtnLayoutParams2.rightToRight = -1;
                        expandBtnLayoutParams2.leftToLeft = 0;
                    } else {
                        expandBtnLayoutParams2.leftToLeft = -1;
                        expandBtnLayoutParams2.rightToRight = 0;
                    }
                }
                ((ViewGroup.MarginLayoutParams) expandParams).setMarginStart((int) DensityUtils.dpToPx(this.context, 15.0f));
                this.expandButton.setLayoutParams(expandParams);
                // Text whose direction differs from the preferred one gets its 15dp margin on the
                // end side; matching text gets it on the start side, with the legacy left/right
                // margins set alike.
                if (needUpdateDirection) {
                    descLayoutParams.rightMargin = DensityUtils.dp2px(15.0);
                    descLayoutParams.leftMargin = DensityUtils.dp2px(0.0);
                    int dpToPx = (int) DensityUtils.dpToPx(this.context, 15.0f);
                    int dpToPx2 = (int) DensityUtils.dpToPx(this.context, 0.0f);
                    descLayoutParams.setMarginEnd(dpToPx);
                    descLayoutParams.setMarginStart(dpToPx2);
                } else {
                    descLayoutParams.leftMargin = DensityUtils.dp2px(15.0);
                    descLayoutParams.rightMargin = DensityUtils.dp2px(0.0);
                    int dpToPx3 = (int) DensityUtils.dpToPx(this.context, 15.0f);
                    int dpToPx4 = (int) DensityUtils.dpToPx(this.context, 0.0f);
                    descLayoutParams.setMarginStart(dpToPx3);
                    descLayoutParams.setMarginEnd(dpToPx4);
                }
                this.descView.setLayoutParams(descLayoutParams);
            }
        }
    }
}
