package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The store region of the network layer: the region (and its source and sec uid) the server set
 * through its region cookie on the tracked paths, kept in the "ttnet_store_region" preferences
 * (the ones RegionStore reads), and sent back as headers on matching hosts (NetClientManager,
 * TncDomainConfigManager). Tracking is switched on by the server's TNC config; until a config turns it
 * on (enabled), requests go out unchanged and no cookie is read.
 */
public final class RegionManager {
    private static volatile RegionManager instance;

    public final Context context;
    public final Store store;
    public volatile boolean enabled;
    /** Whether TNC requests ask the server to answer with a region cookie. */
    public volatile boolean storeRegionCookie;
    public final List<String> hostPatterns = new ArrayList<>();
    public final List<String> urlPatterns = new ArrayList<>();
    public String storeRegion = "";
    public String storeRegionSrc = "";
    public String storeSecUid = "";
    public String updateRegionInfo = "";
    /** The region the app was first started in, sent once (x-tt-app-init-region); "" when unknown. */
    public String initRegion = "";
    public boolean initRegionUsed;
    /** Used for the region header while no region has been stored. */
    public String fallbackRegion = "";
    /** The region the stored values last stood for; "" before one was stored. */
    public volatile String region = "";

    private RegionManager(Context context) {
        this.context = context;
        this.store = new Store();
        refresh();
    }

    public static RegionManager getInstance() {
        if (instance == null) {
            synchronized (RegionManager.class) {
                if (instance == null) {
                    Context context = NetClientManager.appContext != null ? NetClientManager.appContext : AppEnvironmentHolder.application;
                    instance = new RegionManager(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return ConfigPrefs.get(this.context, "ttnet_store_region", 0);
    }

    /** Reads the stored values back, e.g. after a new TNC config was applied. */
    public final synchronized void refresh() {
        if (this.context == null) {
            return;
        }
        SharedPreferences prefs = prefs();
        this.storeRegion = prefs.getString("store_region", "");
        this.storeRegionSrc = prefs.getString("store_region_src", "");
        this.storeSecUid = prefs.getString("store_sec_uid", "");
        this.updateRegionInfo = prefs.getString("update_region_info", "");
        this.region = this.storeRegion;
    }

    /** Whether the path is one whose answers carry the region cookie. */
    public final boolean matchesPath(String path) {
        for (String pattern : this.urlPatterns) {
            if (UrlUtils.matchPattern(path, pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The region and its source from the answer's Set-Cookie values ("store-country-code" and
     * "store-country-code-src"); null when no region cookie is among them.
     */
    public static Pair<String, String> parseCookie(List<String> setCookies) {
        if (setCookies == null) {
            return null;
        }
        String region = null;
        String source = "";
        for (String cookie : setCookies) {
            if (cookie == null) {
                continue;
            }
            for (String part : cookie.split(";")) {
                String item = part.trim();
                if (item.startsWith("store-country-code-src=")) {
                    source = item.substring("store-country-code-src=".length());
                } else if (item.startsWith("store-country-code=")) {
                    region = item.substring("store-country-code=".length());
                }
            }
        }
        return region == null ? null : new Pair<>(region, source);
    }

    /** The data center the answer came from (x-tt-store-idc), or "" when it does not say. */
    public final String buildRegion(HttpClientResponse response, String url, boolean tncUpdated) {
        String idc = response != null ? response.header("x-tt-store-idc") : null;
        return idc == null ? "" : idc;
    }

    /** Adds the stored region headers to a TNC request. */
    public final void fillHeaders(Map<String, String> headers) {
        String region = !TextUtils.isEmpty(this.storeRegion) ? this.storeRegion : this.fallbackRegion;
        if (!TextUtils.isEmpty(region)) {
            headers.put("x-tt-store-region", region);
        }
        if (!TextUtils.isEmpty(this.storeRegionSrc)) {
            headers.put("x-tt-store-region-src", this.storeRegionSrc);
        }
    }

    /** Writes what a region answer brought into the region preferences. */
    public final class Store {
        /**
         * Keeps the TNC data that came with a region answer, with its etag and A/B test values.
         * True when there was data to keep.
         */
        public final boolean update(JSONObject tncData, String etag, String abTest, boolean regionChanged) {
            if (tncData == null) {
                return false;
            }
            prefs().edit()
                    .putString("tnc_data", tncData.toString())
                    .putString("tnc_etag", etag == null ? "" : etag)
                    .putString("tnc_abtest", abTest == null ? "" : abTest)
                    .putBoolean("tnc_region_changed", regionChanged)
                    .apply();
            return true;
        }

        /** Stores one value under its key. */
        public final void put(String value, String key) {
            prefs().edit().putString(key, value == null ? "" : value).apply();
        }

        /** Stores the last region change: data center, region, source, sec uid and log id. */
        public final void put(String idc, String region, String source, String secUid, String logId) {
            JSONObject json = new JSONObject();
            try {
                json.put("store_idc", idc);
                json.put("store_region", region);
                json.put("store_region_src", source);
                json.put("store_sec_uid", secUid);
                json.put("log_id", logId);
            } catch (JSONException e) {
                return;
            }
            prefs().edit().putString("last_region_change", json.toString()).apply();
        }
    }
}
