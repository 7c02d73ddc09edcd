/*
 * Sizes video views to the screen, choosing a fitting rule by the display's width-to-height ratio.
 * Display sizes are cached in static fields from the activity's real display metrics on first use.
 * fitWithLimit and fitViewToScreen each pick one of three fitters: a 0.625-threshold rule for tall
 * screens, fitInside for wide screens, and a 0.5625-threshold rule between them. The fitters
 * compute the output size, copy it into the optional SizeOutput and apply it through setViewSize.
 * Available height comes from FeedLayoutHolder.state, which LayoutAdjustTask writes.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class ScreenFitter {

    /**
     * Zero means not yet initialized; both entry points check this together with displayWidth.
     */
    public static int fullScreenHeight;

    public static int displayWidth;

    public static int displayHeight;

    /**
     * Read only by initScreenSize, so it must be set before screen size is first initialized to
     * affect fullScreenHeight.
     */
    public static int navigationBarHeight;



    public static void fitWithLimit(Context context, View target, int originWidth, int originHeight, SizeOutput size) {
        // Lazy initialization; the context must be an Activity because initScreenSize casts it.
        if (fullScreenHeight == 0 || displayWidth == 0) {
            initScreenSize(context);
        }
        int renderWidth = displayWidth;
        int renderHeight = fullScreenHeight;

        // If no container height has been recorded yet it is 0, the container ratio becomes
        // infinite, and the fitter takes its width-based branch.
        int availableHeight = FeedLayoutHolder.state.containerHeight;

        // For example, 1080x2400 gives 0.45 and the 0.625 rule; 1080x1920 gives 0.5625 and the
        // middle rule; 1200x1600 gives 0.75 and fitInside.
        if ((double) renderWidth / renderHeight <= 0.5) {
            fitByRatio0625(target, originWidth, originHeight, availableHeight, renderWidth, size);
        } else if ((double) renderWidth / renderHeight >= 2.0 / 3.0) {
            fitInside(target, originWidth, originHeight, renderWidth, renderHeight, size);
        } else {
            fitByRatio05625(target, originWidth, originHeight, availableHeight, renderWidth, size);
        }
    }

    /**
     * Fills the container height and scales the width only when the source ratio is within [0.47,
     * 0.625] and the container ratio is at most 0.625; otherwise it fills the width and scales the
     * height. For example, a 720x1280 source in a 1080x2000 container yields 1125 by 2000.
     * Non-positive source sizes give a square of the chosen side.
     */
    public static void fitByRatio0625(View target, int originWidth, int originHeight, int containerHeight, int containerWidth, SizeOutput size) {
        double originRatio = (double) originWidth / originHeight;
        int outputWidth;
        int outputHeight;

        if (!(originRatio > 0.625) && !((double) containerWidth / containerHeight > 0.625) && !(originRatio < 0.4699999988079071)) {
               if (originWidth > 0 && originHeight > 0) {
                   outputWidth = originWidth * containerHeight / originHeight;
                   outputHeight = containerHeight;
               } else {
                   outputWidth = containerHeight;
                   outputHeight = containerHeight;
               }

        } else {
            if (originWidth > 0 && originHeight > 0) {
                outputHeight = originHeight * containerWidth / originWidth;
                outputWidth = containerWidth;
            } else {
                outputHeight = containerWidth;
                outputWidth = containerWidth;
            }
        }

        if (size != null) {
            size.width = outputWidth;
            size.height = outputHeight;
        }

        if (target != null) {
            // setViewSize takes height before width.
            setViewSize(target, outputHeight, outputWidth);
        }

    }

    /**
     * Here outputWidth holds the final height and outputHeight the final width, as the SizeOutput
     * and setViewSize calls show. A landscape source fills the container width: 1920x1080 in
     * 1200x1600 gives 1200 wide by 675 high. Other sources fill the container height with the
     * width scaled.
     */
    public static void fitInside(View target, int originWidth, int originHeight, int containerWidth, int containerHeight, SizeOutput size) {
        double originRatio = (double) originWidth / originHeight;
        int outputWidth;
        int outputHeight;

        if (originRatio > 1.0D) {

            if (originWidth > 0 && originHeight > 0) {
                outputWidth = originHeight * containerWidth / originWidth;
                outputHeight = containerWidth;
            } else {
                outputWidth = containerWidth;
                outputHeight = containerWidth;
            }
        } else  if (originWidth > 0 && originHeight > 0) {
            outputHeight = originWidth * containerHeight / originHeight;
            outputWidth = containerHeight;
        } else {
            outputHeight = containerHeight;
            outputWidth = containerHeight;
        }

        if (size != null) {
            size.width = outputHeight;
            size.height = outputWidth;
        }

        setViewSize(target, outputWidth, outputHeight);
    }

    /**
     * Same as fitByRatio0625 with 0.5625 as the bound. For example, a 1920-high, 1080-wide
     * container and a 540x1000 source fill the height, giving width 540*1920/1000 = 1036.
     */
    public static void fitByRatio05625(View target, int originWidth, int originHeight, int containerHeight, int containerWidth, SizeOutput size) {
        double originRatio = (double) originWidth / originHeight;
        int outputWidth;
        int outputHeight;

        if (!(originRatio > 0.5625) && !((double) containerWidth / containerHeight > 0.5625) && !(originRatio < 0.4699999988079071)) {

               if (originWidth > 0 && originHeight > 0) {
                   outputWidth = originWidth * containerHeight / originHeight;
                   outputHeight = containerHeight;
               } else {
                   outputWidth = containerHeight;
                   outputHeight = containerHeight;
               }

        } else {
            if (originWidth > 0 && originHeight > 0) {
                outputHeight = originHeight * containerWidth / originWidth;
                outputWidth = containerWidth;
            } else {
                outputHeight = containerWidth;
                outputWidth = containerWidth;
            }
        }

        if (size != null) {
            size.width = outputWidth;
            size.height = outputHeight;
        }

        if (target != null) {
            setViewSize(target, outputHeight, outputWidth);
        }
    }

    /**
     * Returns the height including navigationBarHeight only on API 28+ with notch support flagged;
     * both values stay 0 until initScreenSize runs.
     */
    public static int getScreenHeight() {

        if (Build.VERSION.SDK_INT >= 28 && FeedLayoutHolder.state.notchSupported) {
               return fullScreenHeight;
        } else return displayHeight;
    }
    /**
     * Like fitWithLimit, but derives the available height from scroll, tab and mode state rather
     * than only the recorded container height.
     */
    public static void fitViewToScreen(Context context, View target, int originWidth, int originHeight, SizeOutput size) {
        if (fullScreenHeight == 0 || displayWidth == 0) {
            initScreenSize(context);
        }
        int renderWidth = displayWidth;
        int renderHeight = fullScreenHeight;
        int validHeight = 0;
        if ((double) renderWidth / renderHeight <= 0.5) {

            int availableHeight;

            // In mode 0, full-screen subtracts the tab height and recorded offset, and otherwise
            // scrollY. Other modes use the recorded container height and return, falling back to
            // screen height minus scrollY when it is 0.
            if (FeedLayoutHolder.state.layoutMode == 0) {
                if (FeedLayoutHolder.state.fullScreen) {
                    availableHeight = getScreenHeight() - RoundedDpUtils.toPx(TabHeightUtils.getTabHeight()) - FeedLayoutHolder.state.offset;

                } else {
                    availableHeight = getScreenHeight() - FeedLayoutHolder.state.scrollY;
                }
            } else {
                availableHeight = FeedLayoutHolder.state.containerHeight;
                if (availableHeight != 0) {
                    fitByRatio0625(target, originWidth, originHeight, availableHeight, displayWidth, size);
                    return;
                } else {
                    availableHeight = getScreenHeight() - FeedLayoutHolder.state.scrollY;
                }
            }

            // When not expanded, the numeric layoutMode is subtracted as pixels; in mode 0 this
            // changes nothing.
            if (!FeedLayoutHolder.state.expanded)
                availableHeight -= FeedLayoutHolder.state.layoutMode;

            fitByRatio0625(target, originWidth, originHeight, availableHeight, displayWidth, size);


        } else if ((double) renderWidth / renderHeight >= 2.0 / 3.0) {
            fitInside(target, originWidth, originHeight, renderWidth, renderHeight, size);
        } else {

            int availableHeight;

            if (FeedLayoutHolder.state.fullScreen) {
                // Middle-ratio screens start from displayHeight rather than getScreenHeight and
                // subtract scrollY in both cases; validHeight stays 0.
                availableHeight = displayHeight - RoundedDpUtils.toPx(TabHeightUtils.getTabHeight()) - FeedLayoutHolder.state.scrollY;
            } else {
                availableHeight = displayHeight - validHeight - FeedLayoutHolder.state.scrollY;
            }

            fitByRatio05625(target, originWidth, originHeight, availableHeight, displayWidth, size);
        }
    }

    /**
     * A non-Activity context throws ClassCastException. Real metrics give the full display size;
     * e.g. height 2400 with navigationBarHeight 130 gives fullScreenHeight 2530.
     */
    public static void initScreenSize(Context context) {
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        displayHeight = displayMetrics.heightPixels;
        fullScreenHeight=displayMetrics.heightPixels+navigationBarHeight;
        displayWidth = displayMetrics.widthPixels;
    }


    /**
     * -1 is MATCH_PARENT. Missing params are replaced with a 0x0 placeholder so the fields can be
     * set, and requestLayout runs only when a dimension changes.
     */
    public static void matchParent(View target) {
        if (target.getLayoutParams() == null) {
            target.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        }

        if (target.getLayoutParams().width != -1 || target.getLayoutParams().height != -1) {
            target.getLayoutParams().width = -1;
            target.getLayoutParams().height = -1;
            target.requestLayout();
        }
    }



    /**
     * VR items fill their parent and other items are sized from their video. A null aweme is
     * logged rather than thrown, and a non-VR item without video is left unchanged.
     */
    public final  void applyAwemeLayout(Context context, Aweme aweme, View target, View secondTarget) {
        if (aweme != null) {
            if (aweme.isVr) {
                   matchParent(target);
                   matchParent(secondTarget);
               } else if (aweme.video != null) {
                   applyVideoLayout(context, aweme.video, target, secondTarget);
               }
        } else {
            ExceptionLogger.log(new NullPointerException(""));
        }

    }

    public final  void applyVideoLayout(Context context, Video video, View target, View secondTarget) {
        if (video == null) return;
        // The simple layout uses only the recorded container height; otherwise scroll and tab
        // state are applied.
        if (FeedLayoutState.useSimpleLayout) {

            fitWithLimit(context, target, video.width, video.height, (SizeOutput) null);
            fitWithLimit(context, secondTarget, video.width, video.height, (SizeOutput) null);
        } else {

            fitViewToScreen(context, target, video.width, video.height, (SizeOutput) null);
            fitViewToScreen(context, secondTarget, video.width, video.height, (SizeOutput) null);
        }

    }


    /**
     * Parameter order is height then width. The params must be MarginLayoutParams, and they are
     * updated, with rotation reset, only when a dimension differs.
     */
    public static void setViewSize(View view, int viewLayoutHeight, int viewLayoutWidth) {
        if (view == null) {
               return;
           }

           ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
           if (params.width != viewLayoutWidth || params.height != viewLayoutHeight) {
               params.width = viewLayoutWidth;
               params.height = viewLayoutHeight;
               view.setLayoutParams(params);
               view.setRotation(0.0F);
           }
    }


}
