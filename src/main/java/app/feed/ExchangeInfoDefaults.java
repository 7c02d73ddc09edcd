package app.feed;

import java.util.Collections;
import java.util.Map;

/**
 * Fallback of the "exchange_info_config" setting (event key -> package name checked for install).
 * With no setting there is nothing to check, and the daily event is not sent.
 */
public final class ExchangeInfoDefaults {
    public static final Map<String, String> defaultConfig = Collections.emptyMap();

    private ExchangeInfoDefaults() {
    }
}
