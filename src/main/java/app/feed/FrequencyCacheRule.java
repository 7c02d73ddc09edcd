/*
 * Cache rule that drops a push message once any of its popup limits, or its ban strategy, is over
 * limit in LocalPrefs.
 */
package app.feed;

import java.util.Iterator;

public final class FrequencyCacheRule extends BaseCacheRule {

    public FrequencyCacheRule() {
        super(PushDecision.BY_FREQUENCY);
    }

    @Override
    public final boolean shouldKeep(InnerPushMessage data, boolean forceMarkRead) {
        PushConfig config = data.config;
        if (config != null) {
            FreqControlStrategy freqStrategy = config.freqControlStrategy;
            if (freqStrategy != null) {
                Iterable popupLimits = freqStrategy.popupLimitStrategies;
                if (popupLimits != null) {
                    PushConfig config2 = data.config;
                    if (config2 != null) {
                        FreqControlStrategy freqStrategy2 = config2.freqControlStrategy;
                        if (freqStrategy2 != null) {
                            CancelBanInfo banInfo = freqStrategy2.banStrategy;
                            if (banInfo != null) {
                                // Every popup limit is checked first, and the first one over limit
                                // returns false; only if none is over does the ban strategy
                                // decide. Example: with limits A and B where B is over, the result
                                // is false and the ban is never checked.
                                Iterator iterator = popupLimits.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        if (LocalPrefs.isOverLimit(banInfo) != true) {
                                            return true;
                                        }
                                        return false;
                                    }
                                } while (LocalPrefs.isOverLimit((PopupLimitStrategy) iterator.next()) != true);
                                return false;
                            }
                        }
                    }
                    // Popup limits without a ban strategy keep the message, and the limits are not
                    // checked at all.
                    return true;
                }
            }
        }
        // A missing config, strategy or limit list keeps the message.
        return true;
    }
}
