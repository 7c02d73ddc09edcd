/*
 * Turns a page address into boolean settings for the host's keyed extensions. processUrl takes a
 * JSON parameter string from the first RuleMatcher in the manager's rule set that names one, or
 * else from the bdwk_extension query parameter. ParamSet splits that string into creation values
 * and per-address values. Creation values build up in createParams across mode 0 calls, while
 * per-address values are rebuilt on every call and filled in from createParams. The merged set
 * then assigns each keyed BaseExtension its value.
 */
package app.feed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AddressProcessor {

    /**
     * True once a parameter has decided an extension's value. A later address with no parameters
     * restores the defaults only while this is true, and then clears it.
     */
    public boolean overridden;

    /**
     * Added to on each mode 0 call and never cleared here; a key seen again replaces its earlier
     * entry.
     */
    public ParamSet createParams;

    public ParamSet currentParams;
    public ExtensionHost host;
    public String lastUrl;
    public Uri currentUri;

    public AddressProcessor(ExtensionHost extensionHost) {
        this.host = extensionHost;
    }

    public final void processUrl(String str, int i) {
        String extensionParam;
        // Consecutive calls with the same address are ignored, as are null strings and strings not
        // starting with http.
        if (str == null || !str.startsWith("http") || str.equals(this.lastUrl)) {
            return;
        }
        // Stored before parsing, so an address that fails to parse is not tried again when the
        // same string arrives next.
        this.lastUrl = str;
        try {
            this.currentUri = Uri.parse(str);
        } catch (Exception e) {
            ExtensionNames.prefixName("AddressProcessor");
            return;
        }
        // HashSet order is unspecified, so when several matchers name a rule, which one wins is
        // not fixed. A matcher that throws ends the search with no result.
        HashSet<RuleMatcher> hashSet = this.host.getManager().ruleSet;
        Uri uri = this.currentUri;
        try {
            if (hashSet != null) {
                Iterator<RuleMatcher> it = hashSet.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        extensionParam = null;
                        break;
                    }
                    extensionParam = it.next().findExtensionName(uri);
                    if (extensionParam != null) {
                        break;
                    }
                }
            } else {
                extensionParam = null;
            }
        } catch (Exception e) {
            ExtensionNames.prefixName("AddressParam");
            extensionParam = null;
        }
        if (extensionParam == null) {
            extensionParam = this.currentUri.getQueryParameter("bdwk_extension");
        }
        // Only mode 0 calls add creation values, so createParams stays null until the first such
        // call.
        if (i == 0) {
            List<ParamEntry> parse = ParamSet.parse(0, extensionParam);
            if (this.createParams == null) {
                this.createParams = new ParamSet();
            }
            for (ParamEntry paramEntry : parse) {
                this.createParams.put(paramEntry);
            }
        }
        // Without any earlier mode 0 call there is nothing to merge, so the address is dropped
        // after being stored as lastUrl.
        if (this.createParams == null) {
            ExtensionNames.prefixName("AddressProcessor");
            return;
        }
        List<ParamEntry> currentEntries = ParamSet.parse(1, extensionParam);
        if (this.currentParams == null) {
            this.currentParams = new ParamSet();
        } else {
            this.currentParams.params.clear();
        }
        for (ParamEntry currentEntry : currentEntries) {
            this.currentParams.put(currentEntry);
        }
        ParamSet paramSet = this.currentParams;
        // Per-address values take precedence. With creation values a=1, b=0 and address value b=1,
        // the merged set is a=1, b=1.
        for (Map.Entry<String, ParamEntry> entry : this.createParams.params.entrySet()) {
            if (!paramSet.params.containsKey(entry.getKey())) {
                paramSet.params.put(entry.getKey(), entry.getValue());
            }
        }
        ParamSet mergedParams = this.currentParams;
        if (mergedParams != null && !mergedParams.params.isEmpty()) {
            Iterator<ClientDelegate> extensionIterator = this.host.extensionIterator();
            while (extensionIterator.hasNext()) {
                ClientDelegate next = extensionIterator.next();
                // Only BaseExtension entries with a key take part, and every keyed one is
                // reassigned. One whose key is absent or has a null value goes back to its
                // default.
                if (next instanceof BaseExtension) {
                    BaseExtension baseExtension = (BaseExtension) next;
                    if (baseExtension.hasKey()) {
                        ParamEntry param = mergedParams.params.get(baseExtension.key);
                        if (param == null || param.value == null) {
                            baseExtension.value = baseExtension.defaultValue;
                        } else {
                            String flag = param.value;
                            Boolean bool = false;
                            // A value of 1 gives true, and any other string, 0 included, gives
                            // false; either way the flag records that parameters decided a value.
                            if (!flag.equals("0")) {
                                if (flag.equals("1")) {
                                    bool = true;
                                }
                            }
                            if (bool == null) {
                                baseExtension.value = baseExtension.defaultValue;
                            } else {
                                baseExtension.value = bool.booleanValue();
                                this.overridden = true;
                            }
                        }
                    }
                }
            }
        } else if (this.overridden) {
            Iterator<ClientDelegate> resetIterator = this.host.extensionIterator();
            while (resetIterator.hasNext()) {
                ClientDelegate delegate = resetIterator.next();
                if (delegate instanceof BaseExtension) {
                    BaseExtension resetExtension = (BaseExtension) delegate;
                    if (resetExtension.hasKey()) {
                        resetExtension.value = resetExtension.defaultValue;
                    }
                }
            }
            this.overridden = false;
        }
    }
}
