/*
 * Builds the xasan rule string from a JSON array by appending each entry followed by "#"; for
 * example, ["1","all"] gives "1#all#".
 */
package app.feed;

import org.json.JSONArray;

public final class XasanConfig {
    public String ruleString;
    public boolean enabled;

    public XasanConfig(boolean flag, JSONArray params) {
        if (!flag)
            return;
        // A null array, or one with 10 or more entries, leaves the config disabled with no rule
        // string.
        if (params == null || params.length() >= 10) {
            enabled = false;
            return;
        }
        StringBuffer sb = new StringBuffer("");
        params.optString(0);
        for (int i = 0; i < params.length(); ++i)
            sb.append(params.optString(i) + "#");
        ruleString = sb.toString();
        enabled = flag;
    }
}
