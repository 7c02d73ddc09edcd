// Stand-in for the outside fast JSON parser the feed cache can read cached videos with: parses
// through the app's Gson.
package app.feed;

import com.ss.android.ugc.aweme.utils.GsonHolder;

public final class FastJsonHolder {
    private static final FastJsonHolder INSTANCE = new FastJsonHolder();

    public static FastJsonHolder getInstance() {
        return INSTANCE;
    }

    public <T> T parse(String json, Class<T> type) {
        return GsonHolder.getInstance().getGson().fromJson(json, type);
    }
}
