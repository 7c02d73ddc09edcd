/*
 * Renders a pinned ad comment row and reports its impressions and clicks. The constructor looks up
 * every child view and takes the ad from the global ad helper, so aweme is whatever ad was current
 * when the holder was built, not the bound item. bind styles the avatar, builds the comment text
 * with tag, click and timestamp spans over fixed character ranges, and restores the like icon from
 * the key-value repo. onClick sends like taps to a stored toggle and other tracked taps through
 * reportClick before opening the ad.
 */
package app.feed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.base.ImageModelLoadRunnable;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;
import com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.utils.GlobalAdInfoHelper;
import com.ss.android.ugc.aweme.utils.IGlobalAdInfoHelper;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdFirstCommentViewHolder extends AdCommentViewHolder implements View.OnClickListener {
    /**
     * Ad read by every event and click path. When it is null, events carry a null ad and onClick
     * ignores all taps.
     */
    public Aweme aweme;
    public final DraweeImageView avatarView;
    public final LinearLayout ctaContainer;
    public final Function0<Unit> clickAction;
    /**
     * Comment data for the row, replaced on each bind. onClick does nothing while it is null.
     */
    public CommentStruct commentStruct;
    public final MentionTextView contentView;
    public final View divider;
    public final TextView extraLabel;
    public final TextView hiddenLabel;
    /**
     * Key-value store opened under "ad_comment". It holds one like flag per ad id, keyed by
     * getDiggKey.
     */
    public final Keva kevaRepo;
    public final LinearLayout linkContainer;
    public final TuxIconView likeButton;
    public final RelativeLayout likeContainer;
    public final TextView nameLabel;
    public final TuxTextView nicknameView;

    @Override
    public final void onAdShown() {
        // A missing ad still sends the event, with a null raw ad.
        Aweme aweme2 = this.aweme;
        AdEventFactory.create("comment_first_ad", "othershow", aweme2 != null ? aweme2.awemeRawAd : null).send();
    }

    /**
     * Uses the colour bound to theme attribute i, and falls back to colour resource i2 when the
     * current theme does not resolve it.
     */
    private final int resolveColor(int i, int i2) {
        Integer attrColor = AttrResolver.resolveAttr(this.itemView.getContext(), i);
        if (attrColor == null) {
            return ContextCompatUtils.getColor(this.itemView.getContext(), i2);
        }
        return attrColor.intValue();
    }

    private final void updateLikeIcon() {
        // The stored flag defaults to false, so an ad never liked shows the outlined heart.
        if (this.kevaRepo.getBoolean(getDiggKey(), false)) {
            this.likeButton.setIconRes(R.raw.icon_heart_fill);
            this.likeButton.setTintColorRes(R.attr.a66);
            return;
        }
        this.likeButton.setIconRes(R.raw.icon_heart);
        this.likeButton.setTintColorRes(R.attr.a5f);
    }

    /**
     * Appends the ad id to the prefix, so aid "123" gives "COMMENT_DIGG123". With no ad,
     * StringBuilder appends the text "null", so all such rows share one key.
     */
    private final String getDiggKey() {
        StringBuilder sb = new StringBuilder("COMMENT_DIGG");
        Aweme aweme2 = this.aweme;
        sb.append(aweme2 != null ? aweme2.aid : null);
        return sb.toString();
    }

    @Override
    public final void bind(ItemComparable recFeedItem) {
        // The cast assumes only AdCommentItem rows reach this holder; any other item type throws
        // ClassCastException.
        AdCommentItem adCommentItem = (AdCommentItem) recFeedItem;
        // One listener serves all these views and onClick tells them apart by id. Of the views
        // registered here, the content view and the divider match no id there, so tapping them
        // does nothing.
        this.likeContainer.setOnClickListener(this);
        this.avatarView.setOnClickListener(this);
        this.nicknameView.setOnClickListener(this);
        this.ctaContainer.setOnClickListener(this);
        this.linkContainer.setOnClickListener(this);
        this.contentView.setOnClickListener(this);
        this.divider.setOnClickListener(this);
        this.extraLabel.setOnClickListener(this);
        this.nameLabel.setOnClickListener(this);
        // Announces on the app event bus that a comment row was shown, before any row data is
        // applied.
        AppEventCenter.Companion.getBus().dispatchEvent(new KeyValuePair("comment_shown", null));
        this.commentStruct = adCommentItem.commentStruct;
        // Border width and colour are each applied only when the avatar has a hierarchy with
        // rounding parameters; otherwise those steps are skipped.
        DraweeHierarchy hierarchy = this.avatarView.getHierarchy();
        if (hierarchy != null) {
            RoundingConfig roundingParams = hierarchy.roundingParams;
            if (roundingParams != null) {
                roundingParams.setBorderWidth(RoundedDpUtils.dpToPx(0.5d));
            }
        }
        DraweeHierarchy hierarchy2 = this.avatarView.getHierarchy();
        if (hierarchy2 != null) {
            RoundingConfig roundingParams2 = hierarchy2.roundingParams;
            if (roundingParams2 != null) {
                roundingParams2.borderColor = resolveColor(R.attr.a5l, R.color.oi);
            }
        }
        ViewGroup.LayoutParams layoutParams = this.avatarView.getLayoutParams();
        DisplayMetrics displayMetrics = this.itemView.getContext().getResources().getDisplayMetrics();
        // avatar side scales with screen width on a 750px design grid
        int i = (int) ((((float) (displayMetrics != null ? displayMetrics.widthPixels : 0)) / 750.0f) * 64.0f);
        // The same size i is used for width, height and the image request. On a 1080 px wide
        // screen: 1080 / 750 * 64 = 92.16, truncated to 92 px. Missing display metrics give a size
        // of 0.
        layoutParams.width = i;
        layoutParams.height = i;
        this.avatarView.setLayoutParams(layoutParams);
        CommentStruct avatarStruct = this.commentStruct;
        UrlModel urlModel;
        // The avatar URL is requested only when the comment has an avatar model with a non-empty
        // URL list; otherwise the drawable fallback is posted.
        if (avatarStruct != null && (urlModel = avatarStruct.avatarIcon) != null && urlModel.urlList != null && !urlModel.urlList.isEmpty()) {
            DraweeImageView imageView = this.avatarView;
            ImageLoadListener<ImageInfo> loadListener = imageView.imageHolder;
            ImageLoader.runOnMainThread(new ImageModelLoadRunnable(imageView, urlModel, i, i, null, loadListener));
        } else {
            ImageLoader.postFallbackResource(this.avatarView, R.drawable.abw);
        }
        // The text is built only when the bound comment has non-empty text and the captured ad is
        // an ad with its own comment struct. The text and spans then come from that ad's struct,
        // not from the bound commentStruct. When the condition fails, the content view keeps the
        // text it already had.
        CommentStruct commentStruct2 = this.commentStruct;
        String str = commentStruct2 != null ? commentStruct2.commentInfo : null;
        Aweme aweme2 = this.aweme;
        if (aweme2 != null && !TextUtils.isEmpty(str) && aweme2.isAd() && aweme2.getAdCommentStruct() != null) {
            CommentStruct adCommentStruct = aweme2.getAdCommentStruct();
            if (adCommentStruct != null) {
                Context context2 = this.itemView.getContext();
                AwemeRawAd awemeRawAd = aweme2.awemeRawAd;
                Function0<Unit> function0 = this.clickAction;
                ArrayList<TextExtraStruct> arrayList = new ArrayList<>();
                // The placeholder starts one character past the comment text, skipping the space
                // before "[label]".
                int length = adCommentStruct.commentInfo.length() + 1;
                // covers the "[label]" placeholder appended after the comment text
                int length2 = length + 7;
                CallbackClickableSpan callbackClickableSpan = new CallbackClickableSpan(function0);
                TextExtraStruct textExtraStruct = new TextExtraStruct();
                textExtraStruct.type = 65281;
                textExtraStruct.customSpan = callbackClickableSpan;
                textExtraStruct.start = length;
                textExtraStruct.end = length2;
                // The button-text tag span is added first and covers the same range as the click
                // span added after it. Without button text, only the click span covers that range.
                if (awemeRawAd != null && awemeRawAd.buttonText != null) {
                    TextExtraStruct textExtraStruct2 = new TextExtraStruct();
                    textExtraStruct2.type = 65281;
                    int textSize = RoundedDpUtils.dpToPxInt((int) (AppEnvironmentHolder.application.getResources().getDisplayMetrics().scaledDensity * 12.0 + 0.5));
                    String tagColor = AdCommentUtils.formatColor(context2, R.attr.a7n, R.color.p7).toString();
                    String tagBackgroundColor = AdCommentUtils.formatColor(context2, R.attr.a1y, R.color.n3).toString();
                    TagSpan tagSpan = new TagSpan(context2, awemeRawAd.buttonText, tagColor, tagColor, tagBackgroundColor, textSize);
                    tagSpan.offsetY = DensityUtils.dpToPx(context2, -2.38f);
                    textExtraStruct2.customSpan = tagSpan;
                    textExtraStruct2.start = length;
                    textExtraStruct2.end = length2;
                    arrayList.add(textExtraStruct2);
                }
                arrayList.add(textExtraStruct);
                // The timestamp span starts after the space that follows "[label]" and runs for
                // the length of the formatted time. Example: comment "Hi" (length 2) with time
                // "1d" gives "Hi [label] 1d", label range 3 to 10 and time range 11 to 13.
                int length3 = length2 + 1;
                int length4 = length3 + AdCommentUtils.formatCommentTime(adCommentStruct).length();
                TextExtraStruct textExtraStruct3 = new TextExtraStruct();
                textExtraStruct3.type = 65281;
                Integer attrColor = AttrResolver.resolveAttr(context2, R.attr.a7n);
                int intValue = attrColor != null ? attrColor.intValue() : ContextCompatUtils.getColor(context2, R.color.p7);
                int dpToPx = RoundedDpUtils.dpToPx(13.0d);
                textExtraStruct3.customSpan = new TextSizeColorSpan(dpToPx, intValue);
                textExtraStruct3.start = length3;
                textExtraStruct3.end = length4;
                arrayList.add(textExtraStruct3);
                TextView textView = this.contentView;
                String commentInfo = adCommentStruct.commentInfo;
                // This string must match the offsets above character for character; changing the
                // placeholder or a separator shifts every span.
                StringBuilder sb = new StringBuilder(commentInfo);
                sb.append(" [label]");
                sb.append(" ");
                sb.append(AdCommentUtils.formatCommentTime(adCommentStruct));
                textView.setText(sb.toString());
                this.contentView.setTextExtras(arrayList);
                // LinkMovementMethod lets taps on the content text reach the clickable span.
                this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                ViewAnimUtils.addTouchFade(this.linkContainer);
            }
        }
        // Visibility is set on every bind rather than taken from the layout.
        this.hiddenLabel.setVisibility(View.GONE);
        this.likeContainer.setVisibility(View.VISIBLE);
        updateLikeIcon();
        CommentStruct commentStruct4 = this.commentStruct;
        // A mockCreator of 1 shows both labels; any other value, or no comment, hides them. The
        // name format string receives one empty-string argument.
        if (commentStruct4 != null && commentStruct4.mockCreator == 1) {
            this.nameLabel.setVisibility(View.VISIBLE);
            TextView textView2 = this.nameLabel;
            String format = String.format(this.itemView.getContext().getResources().getString(R.string.cp2), Arrays.copyOf(new Object[]{""}, 1));
            textView2.setText(format);
            TextView textView3 = this.extraLabel;
            textView3.setVisibility(View.VISIBLE);
            TextView textView4 = this.extraLabel;
            textView4.setText(this.itemView.getContext().getResources().getText(R.string.ch7));
        } else {
            this.nameLabel.setVisibility(View.GONE);
            this.extraLabel.setVisibility(View.GONE);
        }
        TextView textView5 = this.nicknameView;
        CommentStruct commentStruct3 = this.commentStruct;
        textView5.setText(commentStruct3 != null ? commentStruct3.commentNickName : null);
        this.nicknameView.setTuxFont(62);
        this.nicknameView.setTextColor(resolveColor(R.attr.a7e, R.color.p1));
    }

    /**
     * Sends a "click" event tagged with the refer value and fires the ad's click-tracking URLs. It
     * then sends one more event: "click_message" when the open URL's host is "chatting" and its
     * path is "/message", compared ignoring case; otherwise "click_source". A null open URL or a
     * missing ad also leads to "click_source".
     */
    public final void reportClick(String str) {
        Aweme aweme1 = this.aweme;
        AwemeRawAd awemeRawAd;
        String openUrl;
        if (aweme1 != null && (awemeRawAd = aweme1.awemeRawAd) != null) {
            openUrl = awemeRawAd.openUrl;
        } else {
            openUrl = null;
        }
        Aweme aweme2 = this.aweme;
        AdEvent clickEvent = AdEventFactory.create("comment_first_ad", "click", aweme2 != null ? aweme2.awemeRawAd : null);
        clickEvent.addParam("refer", str);
        clickEvent.send();
        Aweme aweme3 = this.aweme;
        AwemeRawAd awemeRawAd1;
        UrlModel clickTrackUrlList;
        if (aweme3 != null && (awemeRawAd1 = aweme3.awemeRawAd) != null) {
            clickTrackUrlList = awemeRawAd1.clickTrackUrlList;
        } else {
            clickTrackUrlList = null;
        }
        Aweme aweme4 = this.aweme;
        AwemeRawAd awemeRawAd2;
        Long creativeId;
        if (aweme4 != null && (awemeRawAd2 = aweme4.awemeRawAd) != null) {
            creativeId = awemeRawAd2.creativeId;
        } else {
            creativeId = null;
        }
        Aweme aweme5 = this.aweme;
        AwemeRawAd awemeRawAd3;
        String logExtra;
        if (aweme5 != null && (awemeRawAd3 = aweme5.awemeRawAd) != null) {
            logExtra = awemeRawAd3.logExtra;
        } else {
            logExtra = null;
        }
        // The click URL list, creative id and log extra are each null when the ad or raw ad is
        // missing.
        UrlTracker.track("click", clickTrackUrlList, creativeId, logExtra);
        if (openUrl != null) {
            Uri parse = Uri.parse(openUrl);
            if ("chatting".equalsIgnoreCase(parse.getHost()) && "/message".equalsIgnoreCase(parse.getPath())) {
                Aweme aweme6 = this.aweme;
                AdEventFactory.create("comment_first_ad", "click_message", aweme6 != null ? aweme6.awemeRawAd : null).send();
                return;
            }
        }
        Aweme aweme7 = this.aweme;
        AdEventFactory.create("comment_first_ad", "click_source", aweme7 != null ? aweme7.awemeRawAd : null).send();
    }

    @Override
    public final void onClick(View view) {
        // Taps are ignored until both the comment and the ad are present.
        if (this.commentStruct != null && this.aweme != null) {
            int id = view.getId();
            // A tap on likeContainer flips the stored like flag and redraws the icon, with no
            // event and no ad opening.
            if (id == R.id.c8p) {
                this.kevaRepo.storeBoolean(getDiggKey(), !this.kevaRepo.getBoolean(getDiggKey(), false));
                updateLikeIcon();
                return;
            }
            // These ids belong to the nickname, avatar, extra label, name label, CTA container and
            // link container.
            if (id == R.id.title || id == R.id.bn3 || id == R.id.btc || id == R.id.btb || id == R.id.bt9
                    || id == R.id.btu) {
                // Refer values: the nickname, extra label and name label send "name"; the CTA and
                // link containers send "title"; the avatar sends "photo". openAd receives 4 for
                // the link container and 35 for every other view, the CTA container included.
                int clickedId = view.getId();
                String str;
                int i;
                if (clickedId != R.id.title && clickedId != R.id.btc && clickedId != R.id.btb) {
                    str = "photo";
                    if (clickedId == R.id.bt9) {
                        str = "title";
                        reportClick(str);
                        i = clickedId == R.id.btu ? 4 : 35;
                        // The ad opens only after the click has been reported.
                        CommercializeAdServiceImpl.getService().openAd(this.itemView.getContext(), this.aweme, i);
                        return;
                    }
                } else {
                    str = "name";
                }
                if (clickedId == R.id.btu) {
                    str = "title";
                }
                reportClick(str);
                i = clickedId == R.id.btu ? 4 : 35;
                CommercializeAdServiceImpl.getService().openAd(this.itemView.getContext(), this.aweme, i);
                return;
            }
        }
    }

    /**
     * The id-to-field mapping set up here is what onClick's id checks refer to.
     */
    public AdFirstCommentViewHolder(ViewGroup viewGroup) {
        super(ThemedInflater.inflateWithTheme(viewGroup, R.layout.a1e));
        this.avatarView = (DraweeImageView) this.itemView.findViewById(R.id.bn3);
        this.nicknameView = (TuxTextView) this.itemView.findViewById(R.id.title);
        this.contentView = (MentionTextView) this.itemView.findViewById(R.id.btp);
        this.likeButton = (TuxIconView) this.itemView.findViewById(R.id.c7d);
        this.likeContainer = (RelativeLayout) this.itemView.findViewById(R.id.c8p);
        this.divider = this.itemView.findViewById(R.id.bt2);
        this.ctaContainer = (LinearLayout) this.itemView.findViewById(R.id.bt9);
        this.linkContainer = (LinearLayout) this.itemView.findViewById(R.id.btu);
        this.hiddenLabel = (TextView) this.itemView.findViewById(R.id.btd);
        this.nameLabel = (TextView) this.itemView.findViewById(R.id.btb);
        this.extraLabel = (TextView) this.itemView.findViewById(R.id.btc);
        // Each holder opens the repo with mode 0. The like flags live there, not in the holder, so
        // they persist across binds.
        this.kevaRepo = KevaImpl.getRepo("ad_comment", 0);
        IGlobalAdInfoHelper globalAdInfoHelper = GlobalAdInfoHelper.getInstance();
        // The helper is read only at construction; later changes to its current ad do not reach
        // this holder.
        this.aweme = globalAdInfoHelper != null ? globalAdInfoHelper.getCurrentAweme() : null;
        // Action handed to the clickable span over the placeholder in bind.
        this.clickAction = new LazyInitializer(this, 61);
    }
}
