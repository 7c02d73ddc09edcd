/*
 * Runs once after the seek bar is laid out. When the bar's layout is right-to-left it mirrors the
 * bar's horizontal padding and applies it, then unregisters itself.
 */
package com.ss.android.ugc.tools.view.widget;

import app.feed.DensityUtil;
import app.feed.ValueSeekBar;

import android.view.ViewTreeObserver;

public final class SeekBarRtlPaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public ValueSeekBar seekBar;

  public SeekBarRtlPaddingLayoutListener(ValueSeekBar paramValueSeekBar) {
    this.seekBar = paramValueSeekBar;
  }
  
  @Override
  public final void onGlobalLayout() {
    // Swap left and right padding for right-to-left layouts.
    if (DensityUtil.isLayoutRtl(this.seekBar)) {
      float f = this.seekBar.paddingLeft;
      ValueSeekBar valueSeekBar = this.seekBar;
      valueSeekBar.paddingLeft = valueSeekBar.paddingRight;
      this.seekBar.paddingRight = f;
      valueSeekBar = this.seekBar;
      // The stored float paddings are cast to int here, so fractions are dropped; for example,
      // 12.7 becomes 12.
      valueSeekBar.setPadding((int)valueSeekBar.paddingLeft, (int)this.seekBar.paddingTop, (int)this.seekBar.paddingRight, (int)this.seekBar.paddingBottom);
    } 
    // Without this removal, each later layout pass would swap the paddings back again.
    this.seekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
