/*
 * Sets up a DataSink for a URL that is reported as coming from cache. open sets option 203 to 0,
 * passes the URL to the sink and keeps it, so that addParams can later report it.
 */
package app.feed;

import android.text.TextUtils;

import java.util.Map;

public final class LocalUrlDataSource implements PlayerDataSource {
    public String currentUrl;

    @Override
    public final void open(DataSink dataSink, String str, Map<String, Object> map) {
        dataSink.setInt(203, 0);
        dataSink.setUrl(str);
        this.currentUrl = str;
    }

    @Override
    public final String toString() {
        return "LocalUrlDataSource";
    }

    @Override
    public final void addParams(Map<String, String> map) {
        // is_from_cache is always "1" for this source.
        map.put("is_from_cache", "1");
        String str = this.currentUrl;
        if (!TextUtils.isEmpty(str)) {
            // URLs longer than 1024 characters are cut, so a 1500-character URL is reported as its
            // first 1024; a null or empty URL adds no current_url entry.
            if (str.length() > 1024) {
                map.put("current_url", str.substring(0, 1024));
            } else {
                map.put("current_url", str);
            }
        }
    }
}
