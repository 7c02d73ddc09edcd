/*
 * Measures the light input by keeping the given width and deriving the height from intrinsicWidth.
 */
package com.bytedance.ies.xelement.input;

import app.feed.MeasureMode;
import app.feed.LayoutMeasureUtil;

import com.lynx.tasm.behavior.shadow.LayoutNode;
import com.lynx.tasm.behavior.shadow.text.TextShadowNode;

public class LynxBaseInputLightShadowNode extends TextShadowNode {
  /**
   * Read as the height when measuring; it is 0 until assigned.
   */
  public int intrinsicWidth;

  @Override
  public final long L(LayoutNode node, float width, MeasureMode widthMode, float height,
      MeasureMode heightMode) {

    // UNDEFINED uses intrinsicWidth as the height. AT_MOST caps it, so 48 with a limit of 40 gives
    // 40. EXACTLY keeps the given height.
    if (heightMode == MeasureMode.UNDEFINED) {
      height = intrinsicWidth;
    } else if (heightMode == MeasureMode.AT_MOST) {
      height = Math.min(intrinsicWidth, height);
    }

    return LayoutMeasureUtil.makeMeasureResult(width, height);
  }
}
