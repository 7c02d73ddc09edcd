package app.feed;

import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Set;

/**
 * Readable text of a Bundle or an Intent for the logs: every key with its value, nested bundles
 * and intents written out the same way.
 */
public final class DumpUtils {

    /** "Bundle[{key=value, ...}]"; a null bundle gives "null". */
    public static String dumpBundle(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("Bundle[{");
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(key).append('=').append(valueText(bundle.get(key)));
        }
        return sb.append("}]").toString();
    }

    /**
     * Appends the intent's parts in the order Intent's own text uses: action, categories, data,
     * type, flags, package, component, bounds and extras; parts that are unset are left out.
     */
    public static void appendIntent(Intent intent, StringBuilder sb) {
        boolean first = true;
        String action = intent.getAction();
        if (action != null) {
            first = appendPart(sb, first, "act=" + action);
        }
        Set<String> categories = intent.getCategories();
        if (categories != null) {
            first = appendPart(sb, first, "cat=" + categories);
        }
        if (intent.getData() != null) {
            first = appendPart(sb, first, "dat=" + intent.getData());
        }
        if (intent.getType() != null) {
            first = appendPart(sb, first, "typ=" + intent.getType());
        }
        if (intent.getFlags() != 0) {
            first = appendPart(sb, first, "flg=0x" + Integer.toHexString(intent.getFlags()));
        }
        if (intent.getPackage() != null) {
            first = appendPart(sb, first, "pkg=" + intent.getPackage());
        }
        if (intent.getComponent() != null) {
            first = appendPart(sb, first, "cmp=" + intent.getComponent().flattenToShortString());
        }
        if (intent.getSourceBounds() != null) {
            first = appendPart(sb, first, "bnds=" + intent.getSourceBounds().toShortString());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appendPart(sb, first, "extras=" + dumpBundle(extras));
        }
    }

    private static boolean appendPart(StringBuilder sb, boolean first, String part) {
        if (!first) {
            sb.append(' ');
        }
        sb.append(part);
        return false;
    }

    private static String valueText(Object value) {
        if (value instanceof Bundle) {
            return dumpBundle((Bundle) value);
        }
        if (value instanceof Intent) {
            return IntentStringifier.dump((Intent) value);
        }
        if (value instanceof Object[]) {
            return Arrays.deepToString((Object[]) value);
        }
        if (value instanceof int[]) {
            return Arrays.toString((int[]) value);
        }
        if (value instanceof long[]) {
            return Arrays.toString((long[]) value);
        }
        if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        }
        if (value instanceof boolean[]) {
            return Arrays.toString((boolean[]) value);
        }
        if (value instanceof float[]) {
            return Arrays.toString((float[]) value);
        }
        if (value instanceof double[]) {
            return Arrays.toString((double[]) value);
        }
        if (value instanceof char[]) {
            return Arrays.toString((char[]) value);
        }
        if (value instanceof short[]) {
            return Arrays.toString((short[]) value);
        }
        return String.valueOf(value);
    }

    private DumpUtils() {
    }
}
