// Stand-in for the outside hybrid container (Spark): the schema of a popup. LLF: corner radius;
// LLFF: the popup starts hidden; LLJ: a wrap/match height counts as the measured height;
// LLIIIIIIIIIIIIIIIILF: the height in px used in full mode. height (dp), heightPercent (of the
// screen) and type ("bottom", "center", ...) are what LBL and LB read.
package com.bytedance.lynx.spark.schema.model;

import android.content.Context;

public class SparkPopupSchemaParam extends SparkSchemaParam {
    public float LLF;
    public boolean LLFF;
    public boolean LLJ;
    public int LLIIIIIIIIIIIIIIIILF;
    public int height;
    public int heightPercent;
    public String type = "bottom";
    /** Layout of the popup sheet: its measured and maximum height (px), a custom height, the
     * collapsed height and the offsets of the expanded and half states, whether it sizes itself
     * to its content, has a half state, can be hidden by a swipe, and can be closed. */
    public int measuredHeight;
    public int maxHeight;
    public Integer customHeight;
    public int collapsedHeight;
    public Integer expandedOffset;
    public Integer halfOffset;
    public boolean isSelfAdaptive;
    public boolean hasHalf;
    public boolean hideable;
    public boolean isClosable;

    /** The popup height in px: heightPercent of the screen when set, else height in dp; 0 when neither. */
    public int LBL(Context context) {
        if (context == null) {
            return 0;
        }
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (heightPercent > 0) {
            return metrics.heightPixels * Math.min(heightPercent, 100) / 100;
        }
        return Math.round(height * metrics.density);
    }

    /** Where the popup sits. */
    public String LB(Context context) {
        return type;
    }
}
