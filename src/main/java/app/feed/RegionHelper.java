package app.feed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The user's region as two-letter upper-case country codes: the SIM's, the mobile network's
 * (carrier), the system locale's, and the region the app works in (the SIM's, else the locale's).
 */
public final class RegionHelper {
    /** The countries of sub-Saharan Africa. */
    public static final Set<String> ssaRegions = new HashSet<>(Arrays.asList(
            "AO", "BF", "BI", "BJ", "BW", "CD", "CF", "CG", "CI", "CM", "CV", "DJ", "ER", "ET", "GA", "GH",
            "GM", "GN", "GQ", "GW", "KE", "KM", "LR", "LS", "MG", "ML", "MR", "MU", "MW", "MZ", "NA", "NE",
            "NG", "RW", "SC", "SD", "SL", "SN", "SO", "SS", "ST", "SZ", "TD", "TG", "TZ", "UG", "ZA", "ZM",
            "ZW"));

    private RegionHelper() {
    }

    public static String getRegion() {
        String sim = getSimRegion();
        return TextUtils.isEmpty(sim) ? getSystemRegion() : sim;
    }

    public static String getRegionCode() {
        return getRegion();
    }

    public static String currentRegion() {
        return getRegion();
    }

    public static String getSimRegion() {
        TelephonyManager tm = telephony();
        return tm == null ? "" : upper(tm.getSimCountryIso());
    }

    public static String simRegion() {
        return getSimRegion();
    }

    public static String getCarrierRegion() {
        TelephonyManager tm = telephony();
        return tm == null ? "" : upper(tm.getNetworkCountryIso());
    }

    public static String getSystemRegion() {
        return upper(Locale.getDefault().getCountry());
    }

    public static String systemRegion() {
        return getSystemRegion();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isChinaRegion() {
        return "CN".equals(getRegion());
    }

    /** Whether the app works in its international region, that is outside mainland China. */
    public static boolean isInTikTokRegion() {
        return !isChinaRegion();
    }

    public static boolean isTiktokRegion() {
        return isInTikTokRegion();
    }

    public static boolean isInRegion() {
        return isInTikTokRegion();
    }

    private static TelephonyManager telephony() {
        Context context = AppEnvironmentHolder.application;
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String upper(String code) {
        return code == null ? "" : code.toUpperCase(Locale.ROOT);
    }
}
