// Stand-in for the outside hybrid container (Spark): a colour of a page schema that may differ by
// theme. The dark colour applies in the "dark" theme when one was given; otherwise the light one.
package com.bytedance.lynx.spark.schema.model;

import android.content.Context;

public class SparkColor {
    public Integer lightColor;
    public Integer darkColor;

    public SparkColor(Integer lightColor, Integer darkColor) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }

    /** The colour for the theme ("light" or "dark"); a null theme counts as light. */
    public Integer resolve(Context context, String theme) {
        return "dark".equals(theme) && darkColor != null ? darkColor : lightColor;
    }
}
