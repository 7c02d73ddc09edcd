/*
 * Carries an int, two strings and a kind code; call() runs one of three reporting bodies. Kind 0
 * reports a database open error through the IM reporter with caching, kind 1 gathers bandwidth,
 * request speed, connection type and carrier name into a network quality event, and kind 2 logs an
 * in-app push impression tagged with the region. Any other kind returns null.
 */
package Y;

import app.feed.PlayerKitAppContext;
import app.feed.AppEventLogger;
import app.feed.EventParams;
import app.feed.ImEventReporter;
import app.feed.NetworkQualityHolder;
import app.feed.NetworkTypeNames;
import app.feed.NetworkTypeResolver;
import app.feed.RegionProvider;

import android.telephony.TelephonyManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS0S2001000_1 implements Callable {

    public final int kind;
    public int number;
    public String first;
    public String second;

    public ACallableS0S2001000_1(int number, String first, String second, int kind) {
        this.kind = kind;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    public static final Object logImdbOpenError(ACallableS0S2001000_1 callable) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("available_space", callable.first);
        // number is turned into a decimal string for error_count, while available_space and
        // error_msg are passed through from the strings.
        map.put("error_count", String.valueOf(callable.number));
        map.put("error_msg", callable.second);
        ImEventReporter.reportWithCache("imdb_open_error", map);
        return Unit.INSTANCE;
    }

    public static final Object logNetworkQuality(ACallableS0S2001000_1 callable) {
        EventParams params = new EventParams();
        params.put("enter_from", callable.first);
        // The shared bandwidth estimate is cast to int, which drops any fraction;
        // mdl_request_speed is number as passed in.
        params.put("ttnet_request_speed", (int) NetworkQualityHolder.instance.getBandwidth());
        params.put("mdl_request_speed", callable.number);
        params.put("group_id", callable.second);
        params.put("network_access_type", NetworkTypeNames.getNetworkTypeName(NetworkTypeResolver.getNetworkType(PlayerKitAppContext.application)));
        // provider starts as "none" and is replaced only by a non-empty operator name.
        String provider = "none";
        String networkOperatorName;
        try {
            Object systemService = PlayerKitAppContext.application.getSystemService("phone");
            // The service is used only if it really is a TelephonyManager; otherwise it is treated
            // as absent and the name falls back to "none".
            TelephonyManager manager = (TelephonyManager) (!(systemService instanceof TelephonyManager) ? null
                    : systemService);
            if (manager != null) {
                manager.getNetworkOperator();
                manager.getSimOperator();
                manager.getNetworkOperatorName();
                networkOperatorName = manager.getNetworkOperatorName();
                if (networkOperatorName == null) {
                    networkOperatorName = "none";
                }
            } else {
                networkOperatorName = "none";
            }
        } catch (Exception e) {
            params.put("network_access_provider", provider);
            AppEventLogger.logEventV3("network_quality_info", params.map);
            return null;
        }
        try {
            // An empty operator name keeps "none": "" gives "none", while a carrier name is sent
            // as is.
            if (networkOperatorName.length() != 0) {
                provider = networkOperatorName;
            }
        } catch (Exception e) {
            provider = networkOperatorName;
        }
        params.put("network_access_provider", provider);
        AppEventLogger.logEventV3("network_quality_info", params.map);
        // This body returns null, not Unit.INSTANCE.
        return null;
    }

    public static final Object logInAppPushShow(ACallableS0S2001000_1 callable) {
        EventParams params = new EventParams();
        params.put("type", callable.number);
        params.put("name", callable.first);
        params.put("task_id", callable.second);
        // The region is lower-cased with String.toLowerCase(), which follows the default locale.
        params.put("region", RegionProvider.getRegion().toLowerCase());
        AppEventLogger.logEventV3("inapp_push_show", params.map);
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind.
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return logImdbOpenError(this);
            case 1:
                return logNetworkQuality(this);
            case 2:
                return logInAppPushShow(this);
            default:
                return null;
        }
    }
}
