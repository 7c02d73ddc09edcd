/*
 * Gathers shared ScaleType singletons as interface constants, each the INSTANCE of its own scale
 * type class.
 */
package app.feed;

public interface ScaleTypes extends ScaleType {
  ScaleType FIT_CENTER = FitCenterScaleType.INSTANCE;
  ScaleType FIT_START = FitStartScaleType.INSTANCE;
  ScaleType FIT_END = FitEndScaleType.INSTANCE;
  ScaleType FOCUS_CROP = FocusCropScaleType.INSTANCE;
}
