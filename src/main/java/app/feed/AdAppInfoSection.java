/*
 * Builds the app-info block of an ad card and routes its clicks back to the host. onBind inflates
 * the layout, then fills in the description, the avatar, the author name, the install count, the
 * rating stars and the tags from the bound ad data, hiding parts that have no usable data. Each
 * filled view uses this object as its click listener. onItemClick turns the clicked view's id into
 * a numeric code and passes it to callback.setProgress. The layout, aweme and callback fields come
 * from AdActionViewHolder, so they must be set before onBind runs.
 */
package app.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;

public final class AdAppInfoSection extends AdActionViewHolder {

    public AdAppInfoSection(LinearLayout container, AdCommentSection parent) {
        super(container, parent);
    }

    @Override
    public void onBind() {
        // The description and avatar below are set up even when the ad has no raw ad data;
        // everything after the early return needs it.
        View root = inflateInto(layout, R.layout.a2m);
        AdTextView descTv = (AdTextView) root.findViewById(R.id.bkl);
        if (!TextUtils.isEmpty(aweme.desc)) {
            descTv.setText(aweme.desc);
            AwemeRawAd rawAd = aweme.awemeRawAd;
            // The "more" suffix is added only when the description itself is non-empty and the raw
            // ad carries non-empty more text.
            if (!TextUtils.isEmpty(rawAd != null ? rawAd.adMoreTextual : null)) {
                descTv.setMoreString(aweme.awemeRawAd.adMoreTextual);
            }
        }
        descTv.setOnClickListener(this);
        AnchorIconView avatarIv = (AnchorIconView) root.findViewById(R.id.bku);
        if (aweme.author != null && aweme.author.avatarMedium != null) {
            ImageLoader.loadUrlModelSized(avatarIv, aweme.author.avatarMedium, -1, -1);
        } else {
            // This fallback drawable is used when there is no author or no medium avatar.
            ImageLoader.loadImageSource(avatarIv, ImageSource.fromResId(R.drawable.abw));
        }
        avatarIv.setOnClickListener(this);
        // Without raw ad data, the author name, stats, stars and tags keep whatever the inflated
        // layout shows by default, and they get no click listener.
        if (aweme.awemeRawAd == null) {
            return;
        }
        TextView authorTv = (TextView) root.findViewById(R.id.bkz);
        authorTv.setText(aweme.author == null ? "" : aweme.author.nickname);
        authorTv.setOnClickListener(this);
        View scoreContainer = root.findViewById(R.id.bky);
        AdRatingView stars = (AdRatingView) root.findViewById(R.id.blb);
        TextView appStat = (TextView) root.findViewById(R.id.bkb);
        View scoreDivider = root.findViewById(R.id.bkx);
        AwemeRawAd ad = aweme.awemeRawAd;
        // The whole score block is hidden only when there is no install text and the rating is
        // below 4.0. For example, no install text with a rating of 4.5 keeps the block, with the
        // stars shown but the divider hidden.
        if (TextUtils.isEmpty(ad != null ? ad.appInstall : null)) {
            AwemeRawAd scoreAd = aweme.awemeRawAd;
            if ((scoreAd != null ? scoreAd.getAppRating() : null) < 4.0f) {
                scoreContainer.setVisibility(View.GONE);
            }
        }
        AwemeRawAd installAd = aweme.awemeRawAd;
        // Empty install text hides both the install stat and the divider between it and the stars.
        if (TextUtils.isEmpty(installAd != null ? installAd.appInstall : null)) {
            appStat.setVisibility(View.GONE);
            scoreDivider.setVisibility(View.GONE);
        } else {
            AwemeRawAd appInfo = aweme.awemeRawAd;
            appStat.setText(appInfo != null ? appInfo.appInstall : null);
        }
        AwemeRawAd rating = aweme.awemeRawAd;
        stars.setRatingProgress(rating != null ? rating.getAppRating() : null);
        AwemeRawAd minRating = aweme.awemeRawAd;
        // The divider can be hidden by either check. It stays visible only when there is install
        // text and the rating is at least 4.0.
        if ((minRating != null ? minRating.getAppRating() : null) < 4.0f) {
            stars.setVisibility(View.GONE);
            scoreDivider.setVisibility(View.GONE);
        }
        scoreContainer.setOnClickListener(this);
        AwemeRawAd ad2 = aweme.awemeRawAd;
        String[] tags = ad2 != null ? ad2.getAppTags() : null;
        // Null tags return before the tag view gets its click listener. An empty array instead
        // hides the view and still attaches the listener.
        if (tags == null) {
            return;
        }
        AdTagView tagView = (AdTagView) root.findViewById(R.id.ble);
        if (tags.length == 0) {
            tagView.setVisibility(View.GONE);
        } else {
            ArrayList<String> filtered = new ArrayList<>();
            for (String s : tags) {
                // Tags longer than six characters are dropped, so ["Game", "Strategy"] becomes
                // ["Game"]. If every tag is dropped, an empty list is set and the view stays
                // visible.
                if (s.length() <= 6) {
                    filtered.add(s);
                }
            }
            tagView.setTagList((String[]) filtered.toArray(new String[0]));
        }
        tagView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View view) {
        // Click codes are 12 for the description, 11 for the avatar, 14 for the author name, 13
        // for the score block and 15 for the tags. A null view or any other id is ignored.
        Integer id = view != null ? view.getId() : null;
        if (id != null) {
            if (id.intValue() == R.id.bkl) {
                callback.setProgress(12);
                return;
            }
            if (id.intValue() == R.id.bku) {
                callback.setProgress(11);
                return;
            }
            if (id.intValue() == R.id.bkz) {
                callback.setProgress(14);
                return;
            }
            if (id.intValue() == R.id.bky) {
                callback.setProgress(13);
                return;
            }
            if (id.intValue() == R.id.ble) {
                callback.setProgress(15);
            }
        }
    }
}
