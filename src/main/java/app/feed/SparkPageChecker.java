/*
 * Returns true for a null activity, or for a SparkActivity whose page context holds a PageService,
 * and false for everything else.
 */
package app.feed;

import android.app.Activity;

import com.bytedance.hybrid.spark.page.SparkActivity;

public final class SparkPageChecker {
    public static boolean isInSparkPage(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity instanceof SparkActivity) {
            SparkActivity sparkActivity = (SparkActivity) activity;
            PageContext pageContext = sparkActivity.LCCII;
            // A SparkActivity without a page context, or one whose context lacks PageService,
            // counts as not a spark page.
            if (pageContext != null && pageContext.get(PageService.class) != null) {
                return true;
            }
        }
        return false;
    }
}
