/*
 * Builds and logs an analytics event for a tap on an ad's description text. The constructor stores
 * the event name, the ad item and the click details. call() reads the item's id, type and raw-ad
 * fields only when it runs. It puts them in a map with the click fields, copies the usable values
 * into a Bundle and hands the Bundle to AppLogEventTracker under eventName.
 */
package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class AdDescClickEvent<V> implements Callable {
    public String clickArea;
    public Aweme aweme;
    public String downClickArea;
    public String eventName;
    public boolean expanded;
    /**
     * lineCount and maxLineCount are boxed to Integer in call(), so they reach the bundle through
     * putInt.
     */
    public int lineCount;
    public int maxLineCount;
    public String type;

    public AdDescClickEvent(String str, Aweme aweme, String str2, boolean z, int i, int i2, String str3, String str4) {
        this.eventName = str;
        this.aweme = aweme;
        this.type = str2;
        this.expanded = z;
        this.lineCount = i;
        this.maxLineCount = i2;
        this.clickArea = str3;
        this.downClickArea = str4;
    }

    @Override
    public final Object call() {
        // aweme must be non-null here, because its fields are read without a check. When the item
        // has no raw ad, ad_type and system_origin are null, so the bundle ends up with no such
        // keys. is_expand is sent as the string "1" or "0", not as a boolean.
        Map map = MapUtils.mapOf(new Pair("group_id", this.aweme.aid), new Pair("aweme_type", this.aweme.awemeType), new Pair("type", this.type), new Pair("is_expand", this.expanded ? "1" : "0"), new Pair("line_count", this.lineCount), new Pair("max_line_count", this.maxLineCount), new Pair("ad_type", this.aweme.awemeRawAd != null ? this.aweme.awemeRawAd.type : null), new Pair("system_origin", this.aweme.awemeRawAd != null ? Integer.valueOf(this.aweme.awemeRawAd.systemOrigin) : null), new Pair("click_area", this.clickArea), new Pair("down_click_area", this.downClickArea));
        Bundle bundle = new Bundle();
        // Only String, Integer and Long values go into the bundle; null values are skipped
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            } else if (value instanceof Integer) {
                bundle.putInt((String) entry.getKey(), ((Integer) entry.getValue()).intValue());
            } else if (value instanceof Long) {
                bundle.putLong((String) entry.getKey(), ((Long) entry.getValue()).longValue());
            }
        }
        // eventName is passed through unchanged; AdTextAreaEventLogger creates this class with
        // "ad_desc_click".
        AppLogEventTracker.logBundle(this.eventName, bundle);
        // The return value carries no data; the work is done once the bundle has been logged.
        return Unit.INSTANCE;
    }
}
