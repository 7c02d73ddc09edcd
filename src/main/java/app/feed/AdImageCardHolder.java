/*
 * Shows one clickable image from the ad's native card info and reports a click on it to the
 * callback as action 19.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.commercialize.model.NativeCardInfo;
import com.zhiliaoapp.musically.tg.R;

public final class AdImageCardHolder extends AdActionViewHolder {
  public AdImageCardHolder(LinearLayout layout, AdCommentSection section) {
    super(layout, section); }

  @Override
  public final void onItemClick(View view) {
    if (view == null) return;
    switch (view.getId()) {
      case R.id.bli: {
        callback.onAction(19);
        return;
      }
    }
  }

  @Override
  public final void onBind() {
    // Nothing is inflated unless both the raw ad and its native card info exist, so the layout
    // stays empty for ads without them.
    if (aweme.awemeRawAd == null) { return; }
    NativeCardInfo info = aweme.awemeRawAd.nativeCardInfo;
    if (info == null) { return; }
    CustomViewBase imgView = (CustomViewBase) inflateInto(layout, R.layout.a2q).findViewById(R.id.bli);
    imgView.setVisibility(View.VISIBLE);
    ImageLoader.loadUrl(imgView, info.image, -1, -1);
    imgView.setOnClickListener(this);
  }
}
