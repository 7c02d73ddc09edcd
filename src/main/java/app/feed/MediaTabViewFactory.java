/*
 * Builds, in code, a card view for a media cell and returns its root container. Children stack in
 * add order, so later ones draw above earlier ones: a full-size image, a bottom-end text with a
 * shadow, a full-size overlay starting invisible, a full-size rounded border starting gone, and an
 * end-aligned square frame holding a small badge text on top. Each child gets an id so it can be
 * looked up and its visibility or text changed.
 */
package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

public final class MediaTabViewFactory {

  public static final FrameLayout create(Context context) {
    // Sizes converted from dp are cast to int, which drops any fractional pixel; these three are
    // the badge frame side, the badge side and the badge margin.
    int dimensionPixelSize = (int) DensityUtils.dpToPx(context, 44.0F);
    int dimensionPixelSize2 = (int) DensityUtils.dpToPx(context, 24.0F);
    int dimensionPixelSize3 = (int) DensityUtils.dpToPx(context, 6.0F);

    CardContainer cardContainer = new CardContainer(context);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    cardContainer.setLayoutParams(params);

    LazySizeImageView sizeImageView = new LazySizeImageView(context);
    sizeImageView.setId(R.id.c7t);
    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    sizeImageView.setLayoutParams(params);
    sizeImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    sizeImageView.setImageResource(R.drawable.a8o);
    cardContainer.addView(sizeImageView);

    TuxTextView timeTextView = new TuxTextView(context, null, 0, 6);
    timeTextView.setId(R.id.cyq);
    timeTextView.setTuxFont(71);
    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Bottom-end placement with 7 dp side padding and 5 dp bottom padding keeps the text off the
    // card's edges.
    params.gravity = Gravity.BOTTOM | Gravity.END;
    timeTextView.setLayoutParams(params);
    timeTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    int dimensionPixelSize4 = (int) DensityUtils.dpToPx(context, 7.0F);
    timeTextView.setPadding(dimensionPixelSize4, 0, dimensionPixelSize4,
        (int) DensityUtils.dpToPx(context, 5.0F));

    // Shadow with radius 6 and a 3 pixel downward offset, colored from a resource.
    timeTextView.setShadowLayer(6.0F, 0.0F, 3.0F,
        context.getResources().getColor(R.color.nr));
    timeTextView.setTextColor(context.getResources().getColor(R.color.ny));
    cardContainer.addView(timeTextView);

    View badgeView = new View(context);
    badgeView.setId(R.id.d12);
    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    badgeView.setLayoutParams(params);
    badgeView.setBackgroundColor(context.getResources().getColor(R.color.xd));
    // INVISIBLE hides the overlay while it still takes its space; once shown it covers the whole
    // card.
    badgeView.setVisibility(View.INVISIBLE);
    cardContainer.addView(badgeView);

    TuxTextView badgeText = new TuxTextView(context, null, 0, 6);
    badgeText.setId(R.id.cyr);
    badgeText.setTuxFont(61);
    // The badge is 24 dp square, pinned to the end with 6 dp top and end margins.
    params = new FrameLayout.LayoutParams(dimensionPixelSize2, dimensionPixelSize2);
    params.gravity = Gravity.END;
    params.setMarginEnd(dimensionPixelSize3);
    params.rightMargin = dimensionPixelSize3;
    params.topMargin = dimensionPixelSize3;
    badgeText.setLayoutParams(params);

    badgeText.setBackgroundResource(R.drawable.a8r);
    badgeText.setGravity(Gravity.CENTER);
    badgeText.setTextColor(context.getResources().getColor(R.color.nx));
    int strokeWidth = (int) DensityUtils.dpToPx(context, 0.7F);
    int cornerRadius = (int) DensityUtils.dpToPx(context, 4.0F);
    int strokeWidthPx
        = strokeWidth;
    ViewGroup.LayoutParams layoutParams
        = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    View borderView = new View(context);
    borderView.setLayoutParams(layoutParams);
    int strokeColor = context.getResources().getColor(R.color.oq);
    GradientBuilder builder = ShapeBuilderFactory.builder();
    builder.setShape(0);
    // Fill color 0 is fully transparent as an ARGB int, so the border view draws only its outline:
    // a stroke about 0.7 dp wide with 4 dp corners.
    builder.setFillColor(0);
    builder.setStroke(strokeColor, strokeWidthPx);
    builder.setCornerRadius((float) cornerRadius);
    borderView.setBackground(builder.build());

    borderView.setId(R.id.c7s);
    // GONE, unlike INVISIBLE, takes no layout space until the view is shown.
    borderView.setVisibility(View.GONE);
    cardContainer.addView(borderView);

    // The badge text lives inside this 44 dp end-aligned frame, which is added last and so draws
    // above every other child.
    FrameLayout flexDot = new FrameLayout(context);
    flexDot.setId(R.id.c0q);
    params = new FrameLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
    params.gravity = Gravity.END;
    flexDot.setLayoutParams(params);
    flexDot.addView(badgeText);

    cardContainer.addView(flexDot);
    return cardContainer;
  }
}
