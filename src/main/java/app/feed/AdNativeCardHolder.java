/*
 * Fills a native ad card from the ad's native card info: an image, a title, a feature label, a
 * rating row built from the feedback rate, price and service text, and a button. Four views use
 * this holder as click listener, and onItemClick turns each one's id into an action code for the
 * callback. onBind does nothing when the raw ad or its card info is missing.
 */
package app.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commercialize.model.NativeCardInfo;
import com.zhiliaoapp.musically.tg.R;

public final class AdNativeCardHolder extends AdActionViewHolder {
  public AdNativeCardHolder(LinearLayout layout, AdCommentSection section) {
    super(layout, section);
  }

  @Override
  public final void onItemClick(View view) {
    if (view == null) return;
    switch (view.getId()) {
      case R.id.bkv: {
        callback.onAction(19);
        return;
      }
      case R.id.blg: {
        callback.onAction(20);
        return;
      }
      case R.id.bky: {
        callback.onAction(13);
        return;
      }
      case R.id.bl9: {
        callback.onAction(21);
        return;
      }
    }
  }

  @Override
  public final void onBind() {
    if (aweme.awemeRawAd == null) { return; }
    NativeCardInfo info = aweme.awemeRawAd.nativeCardInfo;
    if (info == null) { return; }
    View view = inflateInto(layout, R.layout.a2p);
    // 图片
    CustomViewBase imgView = (CustomViewBase) view.findViewById(R.id.bkv);
    // An empty image url shows a drawable with the placeholder scale type instead of loading an
    // image.
    if (TextUtils.isEmpty(info.imageUrl)) {
      imgView.getHierarchy().setScaleType(ScaleType.PLACEHOLDER);
      ImageLoader.loadImageSource(imgView, ImageSource.fromResId(R.drawable.ac_));
    } else {
      imgView.getHierarchy().setScaleType(ScaleType.IMAGE);
      ImageLoader.loadUrl(imgView, info.imageUrl, -1, -1);
    }
    imgView.setOnClickListener(this);
    // 标题
    TextView textView = (TextView) view.findViewById(R.id.blf);
    // An empty title or feature label hides its view instead of showing blank text.
    if (TextUtils.isEmpty(info.title)) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setText(info.title);
    }
    // 简介
    TextView descView = (TextView) view.findViewById(R.id.bkw);
    if (TextUtils.isEmpty(info.featureLabel)) {
      descView.setVisibility(View.GONE);
    } else {
      descView.setText(info.featureLabel);
    }
    view.findViewById(R.id.blg).setOnClickListener(this);
    // 用户好评率
    View feedbackBtn = view.findViewById(R.id.bky);
    AdRatingView ratingView = (AdRatingView) view.findViewById(R.id.blb);
    TextView feedbackView = (TextView) view.findViewById(R.id.bkb);
    // The feedback rate picks the row. Below 80 hides it; 80 to 89 shows 4 stars, so 85 gives 4.0
    // and the text 85 plus the suffix string; 90 to 100 shows 5 stars; above 100 shows 5 stars
    // with the text capped at 100.
    if (info.feedbackRate < 80) {
      feedbackBtn.setVisibility(View.GONE);
    } else if (info.feedbackRate < 90) {
      ratingView.setRatingProgress(4.0F);
      feedbackView.setText(String.valueOf(info.feedbackRate) + context.getString(R.string.da5));
    } else if (info.feedbackRate <= 100) {
      ratingView.setRatingProgress(5.0F);
      feedbackView.setText(String.valueOf(info.feedbackRate) + context.getString(R.string.da5));
    } else {
      ratingView.setRatingProgress(5.0F);
      feedbackView.setText("100" + context.getString(R.string.da5));
    }
    feedbackBtn.setOnClickListener(this);
    // 价格+服务
    TextView priceView = (TextView) view.findViewById(R.id.bl8);
    TextView serviceView = (TextView) view.findViewById(R.id.blc);
    // Price and service text are set even when empty.
    priceView.setText(info.originPrice);
    serviceView.setText(info.service);
    // 按钮
    view.findViewById(R.id.bl9).setOnClickListener(this);
  }
}
