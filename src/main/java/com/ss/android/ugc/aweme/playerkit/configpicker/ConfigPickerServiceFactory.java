/*
 * Looks up a ParserFactory through ServiceLocator by version. A version of 2 gets the service
 * registered under the v2 implementation name, and every other value, including 0 and negatives,
 * gets the first one.
 */
package com.ss.android.ugc.aweme.playerkit.configpicker;

import app.feed.ParserFactory;
import app.feed.ServiceLocator;

public final class ConfigPickerServiceFactory {
    public static ParserFactory getProvider(int version) {
        if (version != 2) {
            return (ParserFactory) ServiceLocator.getService("com.ss.android.ugc.aweme.playerkit.configpickerimpl.ConfigPickerService");
        }
        return (ParserFactory) ServiceLocator.getService("com.ss.android.ugc.aweme.playerkit.configpickerimplv2.ConfigPickerService");
    }
}
