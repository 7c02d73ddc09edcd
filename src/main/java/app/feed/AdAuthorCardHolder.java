/*
 * Binds an ad author card: a description with an optional more-string, an avatar and a nickname,
 * each using this holder as click listener. onItemClick maps the clicked view's id to an action
 * code for the callback.
 */
package app.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class AdAuthorCardHolder extends AdActionViewHolder {
  public AdAuthorCardHolder(LinearLayout layout, AdCommentSection section) {
    super(layout, section);
  }

  @Override
  public final void onItemClick(View view) {
    // A null view is ignored, and ids other than the three wired views fall through the switch and
    // send no action.
    if (view == null) return;
    switch (view.getId()) {
      case R.id.bkl:
        callback.onAction(12);
        return;
      case R.id.bku:
        callback.onAction(11);
        return;
      case R.id.bkz:
        callback.onAction(14);
        return;
    }
  }

  @Override
  public final void onBind() {
    View view = inflateInto(layout, R.layout.a2n);
    AdTextView descView = (AdTextView) view.findViewById(R.id.bkl);
    // 文案
    if (!TextUtils.isEmpty(aweme.desc)) {
      descView.setText(aweme.desc);
      // The raw ad is null-checked before reading its more-text, and the more-string is only set
      // when a description was set.
      if (!TextUtils.isEmpty(aweme.awemeRawAd == null ? null : aweme.awemeRawAd.adMoreTextual))
        descView.setMoreString(aweme.awemeRawAd.adMoreTextual);
    }
    descView.setOnClickListener(this);
    // 头像
    CustomViewBase avatarView = (CustomViewBase) view.findViewById(R.id.bku);
    if (aweme.awemeRawAd != null && aweme.awemeRawAd.splashInfo != null && aweme.awemeRawAd.splashInfo.splashFeedType == 2) {
      RoundingConfig params = new RoundingConfig();
      params.roundAsCircle = true;
      avatarView.getHierarchy().setRoundingParams(params);
    }
    if (aweme.author != null && aweme.author.avatarMedium != null) {
      ImageLoader.loadUrlModelSized(avatarView, aweme.author.avatarMedium, -1, -1);
    } else {
      ImageLoader.loadImageSource(avatarView, ImageSource.fromResId(R.drawable.abw));
    }
    avatarView.setOnClickListener(this);
    // Without raw ad data, the nickname view keeps whatever the layout holds and gets no click
    // listener, though the description and avatar are already bound.
    if (aweme.awemeRawAd == null) { return; }
    // 昵称
    TextView nicknameView = (TextView) view.findViewById(R.id.bkz);
    nicknameView.setText(aweme.author == null ? null : aweme.author.nickname);
    nicknameView.setOnClickListener(this);
  }
}
