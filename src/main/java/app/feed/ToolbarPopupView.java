/*
 * Builds the content of a sticker toolbar bubble. With the sticker UI option off, it holds a
 * single labelled item. With the option on, it holds a first item, an optional label item and a
 * last item, separated by dividers. createLayoutParams then returns the label item's measured
 * width by 44 dp.
 */
package app.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

public final class ToolbarPopupView extends BaseBubbleTip {
  public Activity activity;
  public final ToolbarPopupCallback callback;
  public boolean showLabels;
  public int toolbarWidth;

  public ToolbarPopupView(View anchor, Activity activity, ToolbarPopupCallback callback, boolean showLabels) {
    super(anchor, activity, callback);
    this.activity = activity;
    this.callback = callback;
    this.showLabels = showLabels;
    // -2 is WRAP_CONTENT and stays so unless createContentView runs with the option on, so
    // createLayoutParams should be called after createContentView.
    this.toolbarWidth = -2;
  }

  @Override public final View createContentView() {
    ViewGroup group = this.createContainerLayout();
    View labelItem = this.createIconTextLayout(R.drawable.a5l, R.string.cvw);
    // Each item gets its own SharedViewClickDispatcher id: 109 for the label item, 110 for the
    // first and 111 for the last.
    labelItem.setOnClickListener(new SharedViewClickDispatcher(this, 109));
    if(!EditStickerUiOptimizeConfig.isEditStickerUiOptimize()) {
      group.addView(labelItem);
      return ((View)group);
    }
    // the measured item width is used as the width of every toolbar item
    labelItem.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
    this.toolbarWidth = labelItem.getMeasuredWidth();
    View firstItem = this.createIconTextLayout(R.drawable.a5k, R.string.efc);
    View lastItem = this.createIconTextLayout(R.drawable.a5i, R.string.d1d);
    group.addView(firstItem);
    group.addView(this.createDivider());
    if(this.showLabels) {
      group.addView(labelItem);
      group.addView(this.createDivider());
    }
    group.addView(lastItem);
    firstItem.setOnClickListener(new SharedViewClickDispatcher(this, 110));
    lastItem.setOnClickListener(new SharedViewClickDispatcher(this, 111));
    return ((View)group);
  }

  @Override public final ViewGroup.LayoutParams createLayoutParams() {
    if(!EditStickerUiOptimizeConfig.isEditStickerUiOptimize()) {
      return super.createLayoutParams();
    }
    int width = this.toolbarWidth;
    int height = (int) DensityUtil.dpToPx(this.activity, 44.0f);
    return ((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(width, height));
  }
}
