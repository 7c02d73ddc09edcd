package app.feed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A parsed Content-Type header value: "type/subtype; name=value; ...". Parameter names are
 * matched case-insensitively; quotes around values are removed.
 */
public final class ContentType {
    public final String type;
    public final String subtype;
    public final Map<String, String> params = new LinkedHashMap<>();

    public ContentType(String value) {
        String[] parts = value.split(";");
        String base = parts[0].trim();
        int slash = base.indexOf('/');
        if (slash < 0) {
            throw new IllegalArgumentException("Invalid content type: " + value);
        }
        this.type = base.substring(0, slash).trim();
        this.subtype = base.substring(slash + 1).trim();
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i];
            int eq = part.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = part.substring(0, eq).trim().toLowerCase(Locale.US);
            String paramValue = part.substring(eq + 1).trim();
            if (paramValue.length() >= 2 && paramValue.startsWith("\"") && paramValue.endsWith("\"")) {
                paramValue = paramValue.substring(1, paramValue.length() - 1);
            }
            params.put(name, paramValue);
        }
    }

    public String subtype() {
        return subtype;
    }

    /** The parameter's value, or null when the header does not carry it. */
    public String getParam(String name) {
        return params.get(name.toLowerCase(Locale.US));
    }
}
