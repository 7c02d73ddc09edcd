/*
 * Maps an address to the name of the first rule whose regular expression matches at the very start
 * of the address text. Rules are tried in list order, and each pattern is compiled on first use
 * and cached on its rule.
 */
package app.feed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RuleMatcher implements ExtensionRuleSource {
    public volatile List<UrlRule> rules;

    @Override // app.feed.ExtensionRuleSource
    public final String getConfig() {
        throw new NullPointerException("getConfig");
    }

    public final String findExtensionName(Uri uri) {
        if (this.rules == null) {
            synchronized (this) {
                if (this.rules == null) {
                    this.rules = new ArrayList<>();
                    throw new NullPointerException("getConfig");
                }
            }
        }
        Iterator<UrlRule> iterator = this.rules.iterator();
        // A failing rule is skipped and matching goes on with the next one
        do {
            try {
                while (iterator.hasNext()) {
                    UrlRule urlRule = iterator.next();
                    // A pattern that fails to compile throws, so the rule is skipped for now and
                    // compiling is tried again on the next call.
                    if (urlRule.compiled == null) {
                        urlRule.compiled = Pattern.compile(urlRule.pattern);
                    }
                    Matcher matcher = urlRule.compiled.matcher(uri.toString());
                    while (matcher.find()) {
                        matcher.group();
                        int start = matcher.start();
                        ExtensionNames.prefixName("AddressParam");
                        // Every match is scanned, but only one starting at index 0 counts. The
                        // pattern b on abcb matches at 1 and 3, so the next rule is tried.
                        if (start == 0) {
                            return urlRule.name;
                        }
                    }
                }
            } catch (Exception e) {
                ExtensionNames.prefixName("AddressParam");
            }
        } while (iterator.hasNext());
        return null;
    }
}
