/*
 * Provides tab sizes and backgrounds. The width is one fifth of the screen's shorter side, and the
 * drawable is chosen by a state value.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.zhiliaoapp.musically.tg.R;

/**
 * Tab 尺寸工具类
 */
public final class TabSizeUtils {
    
    /**
     * 获取 Tab 宽度
     */
    public static int getTabWidth(Context context) {
        // When context is null, the width stays 0, so the result is 0 too.
        int screenWidth = 0;
        
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getRealMetrics(metrics);
                
                screenWidth = metrics.widthPixels;
                // Taking the smaller side keeps the width the same in landscape. For a 2340x1080
                // display, the width becomes 1080 and each tab gets 216 pixels.
                if (screenWidth > metrics.heightPixels) {
                    screenWidth = metrics.heightPixels;
                }
                
                // A zero real width falls back to PreviewHeightCalculator, as does a missing
                // window service below.
                if (screenWidth == 0) {
                    screenWidth = PreviewHeightCalculator.getScreenWidth(context);
                }
            } else {
                screenWidth = PreviewHeightCalculator.getScreenWidth(context);
            }
        }
        
        return screenWidth / 5;
    }
    
    /**
     * 获取 Tab 背景 Drawable
     */
    public static Drawable getTabDrawable(Context context, int state) {
        // Only state 1 selects aay; every other value, 0 included, gets aaz.
        int resId = state == 0 || state != 1 
            ? R.drawable.aaz 
            : R.drawable.aay;
        return ContextCompatUtils.getDrawable(context, resId);
    }
}
