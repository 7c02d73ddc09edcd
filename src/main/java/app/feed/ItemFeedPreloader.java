/*
 * Inflates the item_feed layout once per process, guarded by a static flag.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

public final class ItemFeedPreloader {

    public static boolean preloadedA = false;
    public static boolean preloadedB = false;
    public static boolean preloadedC = false;
    public static boolean itemFeedInflated = false;
    public static boolean appLayoutsPreloaded = false;

    public static void inflateItemFeed(Activity activity){
        if(!itemFeedInflated){
            // The flag is set before inflating, so an inflate that throws is not retried.
            itemFeedInflated = true;
            ToolConfigHolder.inflate((Context) activity,R.layout.item_feed);
        }
    }

}
