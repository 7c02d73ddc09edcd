/*
 * Shadow node that measures an auto-growing text input. It lays out both the editable text and the
 * hint at the current width and takes the taller of the two. Each height is clamped to the
 * editor's min and max height, and an AT_MOST height mode caps the result further. The measure
 * override stores width, height and cap in fields that the measure helpers and isHeightOutOfSync
 * then read, so the helpers rely on an earlier measure call for their width. isHeightOutOfSync
 * compares the view's actual height with the capped content height.
 */
package com.bytedance.ies.xelement.input;

import app.feed.EditorHolder;
import app.feed.LynxValue;
import app.feed.MeasureMode;
import app.feed.LayoutMeasureUtil;
import app.feed.LynxProp;
import app.feed.TextLayoutUtil;
import app.feed.UnitUtils;

import android.util.DisplayMetrics;

import com.lynx.react.bridge.ReadableType;
import com.lynx.tasm.behavior.shadow.LayoutNode;
import com.lynx.tasm.behavior.shadow.text.TextShadowNode;

public class AutoHeightInputShadowNode extends TextShadowNode {
  /**
   * Last measured heights in pixels. Each keeps its previous value when the editor is absent, has
   * a negative min or max height, or has null text or hint.
   */
  public int editableTextHeight = 0;
  public int hintHeight = 0;
  /**
   * Cap from the last AT_MOST measure. It is reset to Float.MAX_VALUE for UNDEFINED height or when
   * both modes are EXACTLY. It is left unchanged when only the height is EXACTLY.
   */
  public float maxHeightLimit = Float.MAX_VALUE;
  public float layoutHeight = Float.MAX_VALUE;
  public float layoutWidth = Float.MAX_VALUE;

  public EditorHolder textView;

  @Override
  public final long L(LayoutNode node, float width, MeasureMode widthMode, float height,
      MeasureMode heightMode) {
    layoutHeight = height;
    layoutWidth = width;
    // With both sizes fixed, the given size is returned without laying out any text.
    if (heightMode == MeasureMode.EXACTLY && widthMode == MeasureMode.EXACTLY) {
      maxHeightLimit = Float.MAX_VALUE;
      return LayoutMeasureUtil.makeMeasureResult(width, height);
    }

    measureEditableTextHeight();
    measureHintHeight();
    // Example: text 40 and hint 60 gives 60; under AT_MOST with a limit of 50 the result becomes
    // 50.
    layoutHeight = Math.max(editableTextHeight, hintHeight);

    // With an EXACTLY height but an inexact width, neither branch runs and the content height is
    // returned instead of the given height.
    if (heightMode == MeasureMode.UNDEFINED) {
      maxHeightLimit = Float.MAX_VALUE;
    } else if (heightMode == MeasureMode.AT_MOST) {
      maxHeightLimit = height;
      layoutHeight = Math.min(layoutHeight, height);
    }

    return LayoutMeasureUtil.makeMeasureResult(width, layoutHeight);
  }

  public final boolean isHeightOutOfSync() {
    if (textView != null && textView.getMaxHeight() >= 0 && textView.getMinHeight() >= 0) {
      // (int) Float.MAX_VALUE saturates to Integer.MAX_VALUE, so with no cap the content height is
      // used as is.
      int viewHeight = Math.min(Math.max(editableTextHeight, hintHeight), (int) maxHeightLimit);
      if (textView.getHeight() != viewHeight) {
        LD();
        return true;
      }
    }

    return false;
  }

  public final void measureHintHeight() {
    if (textView != null && textView.getMaxHeight() >= 0 && textView.getMinHeight() >= 0) {
      if (textView.getHint() == null) {
        return;
      }
      // The width comes from the last measure call. Before any measure it is Float.MAX_VALUE,
      // which casts to Integer.MAX_VALUE.
      hintHeight = TextLayoutUtil.createLayout(
          textView.getHint(), textView, (int) layoutWidth)
                              .getHeight();

      int minHeight = textView.getMinHeight();
      int maxHeight = textView.getMaxHeight();
      // Clamped into [min, max]; for example, a 20px hint with min 30 and max 100 becomes 30. If
      // min exceeds max, max wins.
      hintHeight = Math.max(hintHeight, minHeight);
      hintHeight = Math.min(hintHeight, maxHeight);
    }
  }

  public final void measureEditableTextHeight() {
    if (textView != null && textView.getMaxHeight() >= 0 && textView.getMinHeight() >= 0) {
      if (textView.getEditableText() == null) {
        return;
      }
      editableTextHeight = TextLayoutUtil.createLayout(
          textView.getEditableText(), textView, (int) layoutWidth)
                              .getHeight();

      int minHeight = textView.getMinHeight();
      int maxHeight = textView.getMaxHeight();
      // Same clamp as the hint, so both heights stay comparable when the taller one is picked.
      editableTextHeight = Math.max(editableTextHeight, minHeight);
      editableTextHeight = Math.min(editableTextHeight, maxHeight);
    }
  }

  @LynxProp(name = "font-size")
  public final void setFontTextSize(LynxValue fontSize) {
    // A null value falls back to 14px, converted to pixels through unit parsing.
    if (fontSize == null) {
      String fontSizeString = "14px";
      DisplayMetrics displayMetrics = LF != null ? LF.displayMetrics : null;
      setFontSize(UnitUtils.toPx(fontSizeString, 0, 0, 0, 0, displayMetrics));
      return;
    }

    ReadableType type = fontSize.getType();
    if (type == null) {
      return;
    }
    // Strings go through unit conversion and numbers are passed straight through as floats. Any
    // other type, or a null type, leaves the font size unchanged.
    switch (type) {
      case String:
        DisplayMetrics displayMetrics = LF != null ? LF.displayMetrics : null;
        setFontSize(UnitUtils.toPx(fontSize.getString(), 0, 0, 0, 0, displayMetrics));
        break;
      case Number:
        setFontSize((float) fontSize.asNumber());
        break;
      default:
        break;
    }
  }
}
